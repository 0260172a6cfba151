/*
 * Click actions bound to one category and the movies view model, with kind choosing the effect.
 * Kind 0 starts SelectCategoryLambda in the view model scope for a non-virtual category. Kinds 1
 * and 2 write a virtual category into the shared uiState through a compare-and-set retry loop. Any
 * other kind first calls reset and then starts ApplyCategoryMoviesLambda. Each branch returns Unit
 * whether or not it acted.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import com.bririro.domain.model.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategoryClickAction implements Function0 {
    public final int kind;
    public final MoviesViewModel viewModel;
    public final Category category;

    public CategoryClickAction(MoviesViewModel moviesViewModel, Category category, int i) {
        this.kind = i;
        this.viewModel = moviesViewModel;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        Object value;
        Object value2;
        MovieCardConfig movieCardConfig;
        MovieCardConfig movieCardConfig2;
        switch (this.kind) {
            case 0:
                MoviesViewModel moviesViewModel = this.viewModel;
                Category category = this.category;
                // A virtual category is ignored here, so clicking one with kind 0 does nothing.
                if (!category.isVirtual()) {
                    // launch returns at once; the selection work runs later in viewModelScope and
                    // is cancelled when the view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(moviesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectCategoryLambda(moviesViewModel, category, null));
                }
                return Unit.INSTANCE;
            case 1:
                MoviesViewModel moviesViewModel2 = this.viewModel;
                Category category2 = this.category;
                // -999 marks a virtual category that offers no options
                if (category2.isVirtual() && category2.getId() != -999L) {
                    kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
                    // getValue and compareAndSet are separate steps. If another writer replaced
                    // the state in between, compareAndSet returns false, and the loop rereads and
                    // rebuilds the copy from the newer value instead of overwriting that write.
                    do {
                        mutableStateFlow = moviesViewModel2.uiState;
                        value = mutableStateFlow.getValue();
                        movieCardConfig = (MovieCardConfig) value;
                    } while (!mutableStateFlow.compareAndSet(value,
                            MovieCardConfig.copy(movieCardConfig, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null,
                            null, null, false, null, false, false, false, false, false, 0, null, false, null, null,
                            null, null, null, null, true, category2, null, false, null, false, null, null, null, -1, 2017)));
                }
                return Unit.INSTANCE;
            case 2:
                MoviesViewModel moviesViewModel3 = this.viewModel;
                Category category3 = this.category;
                // Same guard as kind 1, but the copy below puts the category and the true flag in
                // different argument slots, so it updates other fields of the state.
                if (category3.isVirtual() && category3.getId() != -999L) {
                    kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2;
                    do {
                        mutableStateFlow2 = moviesViewModel3.uiState;
                        value2 = mutableStateFlow2.getValue();
                        movieCardConfig2 = (MovieCardConfig) value2;
                    } while (!mutableStateFlow2.compareAndSet(value2,
                            MovieCardConfig.copy(movieCardConfig2, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null,
                            null, null, false, null, false, false, false, false, false, 0, null, false, null, null,
                            null, null, null, null, false, null, null, true, category3, false, null, null, null, -1, 1949)));
                }
                return Unit.INSTANCE;
            default:
                MoviesViewModel moviesViewModel4 = this.viewModel;
                Category category4 = this.category;
                // reset finishes synchronously before the coroutine is launched, so the apply step
                // always starts after it.
                moviesViewModel4.reset();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(moviesViewModel4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyCategoryMoviesLambda(moviesViewModel4, category4, null));
                return Unit.INSTANCE;
        }
    }
}
