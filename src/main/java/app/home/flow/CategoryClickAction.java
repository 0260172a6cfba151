/*
 * Handles a click on a category, returning true once it acted and false when it only cleared the
 * local mark. It compares the clicked category by id with the selected one in the HomeUiState held
 * by filterState. A click on a different category records its id, asks the view model to select
 * it, resets loadingState and launches DelayedStoreRefresh. A repeat click clears the local mark
 * and, unless loading is in progress or the channel list is empty, launches DelayedCacheCheck.
 * Both jobs receive the same captured states, scope and map.
 */
package app.home.flow;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Category;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import java.util.Map;

public final class CategoryClickAction implements Function0 {
    public final boolean isClearing;
    public final Category category;
    public final HomeViewModel viewModel;
    /**
     * Scope the follow-up coroutines are launched in; it is also handed to them.
     */
    public final CoroutineScope source;
    /**
     * Holds a category id as a Long, or null when no category is marked.
     */
    public final MutableState selectedCategory;
    public final State filterState;
    public final MutableState loadingState;
    /**
     * A FocusManager, passed unchanged to the launched coroutines.
     */
    public final FocusManager repository;
    public final MutableState channelsState;
    public final MutableState epgState;
    public final MutableState sortState;
    public final MutableState favoritesState;
    public final Map sourceMap;

    public CategoryClickAction(boolean isClearing, Category category, HomeViewModel viewModel, CoroutineScope source, MutableState selectedCategory, State filterState, MutableState loadingState, FocusManager repository, MutableState channelsState, MutableState epgState, MutableState sortState, MutableState favoritesState, Map sourceMap) {
        this.isClearing = isClearing;
        this.category = category;
        this.viewModel = viewModel;
        this.source = source;
        this.selectedCategory = selectedCategory;
        this.filterState = filterState;
        this.loadingState = loadingState;
        this.repository = repository;
        this.channelsState = channelsState;
        this.epgState = epgState;
        this.sortState = sortState;
        this.favoritesState = favoritesState;
        this.sourceMap = sourceMap;
    }

    @Override
    public final Object invoke() {
        if (this.isClearing) {
            this.selectedCategory.setValue(null);
            // Returned as a boxed false; every other path returns true.
            return false;
        }
        Category category = ((HomeUiState)this.filterState.getValue()).selectedCategory;
        // Ids are compared rather than objects, so an equal id on another Category instance still
        // counts as a repeat click.
        if (category != null && category.getId() == this.category.getId()) {
            // A repeat click during loading keeps the id marked and starts nothing.
            if (((HomeUiState)this.filterState.getValue()).isLoading) {
                this.selectedCategory.setValue(this.category.getId());
                return true;
            }
            if (((HomeUiState)this.filterState.getValue()).channels.isEmpty()) {
                this.selectedCategory.setValue(null);
                return true;
            }
            // A repeat click with channels shown unmarks the category before the cache check is
            // launched.
            this.selectedCategory.setValue(null);
            this.loadingState.setValue(false);
            CoroutineScope source = this.source;
            BuildersKt.launch(source, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedCacheCheck(this.repository, source, this.filterState, this.channelsState, this.epgState, this.sortState, this.favoritesState, this.sourceMap, null));
            return true;
        }
        this.selectedCategory.setValue(this.category.getId());
        this.viewModel.selectCategory(this.category);
        this.loadingState.setValue(false);
        CoroutineScope source = this.source;
        // Launched with the empty context and default start in source, so invoke does not wait for
        // it to finish.
        BuildersKt.launch(source, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedStoreRefresh(this.repository, source, this.filterState, this.channelsState, this.epgState, this.sortState, this.favoritesState, this.sourceMap, null));
        return true;
    }
}
