/*
 * Runs one of four category actions on a SeriesViewModel, chosen by caseIndex, for the category
 * captured at construction. Case 0 and the default launch work in the view model's coroutine scope
 * and return at once; cases 1 and 2 write straight into uiState. invoke always returns Unit.
 */
package app.ui.series;

import com.bririro.app.ui.screens.series.SeriesViewModel;
import com.bririro.domain.model.Category;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class SeriesCategoryAction implements Function0 {
    public final int caseIndex;
    public final Category category;
    public final SeriesViewModel viewModel;

    public SeriesCategoryAction(SeriesViewModel seriesViewModel, Category category, int i) {
        this.caseIndex = i;
        this.viewModel = seriesViewModel;
        this.category = category;
    }

    public final Object invoke() {
        SeriesViewModel seriesViewModel;
        Category category;
        MutableStateFlow stateFlowImpl;
        Object value;
        Unit unit = kotlin.Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                seriesViewModel = viewModel;
                category = this.category;
                // Only non-virtual categories launch CategoryEnsureAction; virtual ones return
                // Unit with no effect.
                if (!category.isVirtual()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(seriesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CategoryEnsureAction(seriesViewModel, category, null));
                }
                return unit;
            case 1:
                seriesViewModel = viewModel;
                category = this.category;
                // Applies only to virtual categories whose id is not -999; any other category
                // leaves uiState untouched.
                if (category.isVirtual() && category.getId() != -999) {
                    // Reads the current state and builds a copy that sets true and the category in
                    // one pair of argument slots. It retries whenever compareAndSet finds uiState
                    // changed since the read, so a concurrent update is never overwritten.
                    do {
                        stateFlowImpl = seriesViewModel.uiState;
                        value = stateFlowImpl.getValue();
                    } while (!stateFlowImpl.compareAndSet(value, SeriesUiState.copy((SeriesUiState) value, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, null, false, false, false, false, false, 0, null, false, null, null, null, null, null, null, true, category, null, false, null, false, null, null, null, -1, 2017)));
                }
                return unit;
            case 2:
                seriesViewModel = viewModel;
                category = this.category;
                if (category.isVirtual() && category.getId() != -999) {
                    do {
                        stateFlowImpl = seriesViewModel.uiState;
                        value = stateFlowImpl.getValue();
                    } while (!stateFlowImpl.compareAndSet(value, SeriesUiState.copy((SeriesUiState) value, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, null, false, false, false, false, false, 0, null, false, null, null, null, null, null, null, false, null, null, true, category, false, null, null, null, -1, 1949)));
                }
                return unit;
            default:
                seriesViewModel = viewModel;
                category = this.category;
                // dismissCategoryOptions is called before LoadCategorySeriesAction is launched;
                // this default branch serves any caseIndex other than 0, 1 or 2.
                seriesViewModel.dismissCategoryOptions();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(seriesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCategorySeriesAction(seriesViewModel, category, null));
                return unit;
        }
    }
}
