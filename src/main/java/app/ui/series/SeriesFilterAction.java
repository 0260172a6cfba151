/*
 * Bundles eleven view-model actions behind one Function0, picked by caseIndex. They cover clearing
 * the category selection, three uiState rewrites, deleting or editing the pending category,
 * dismissing dialogs and options, and three library shortcuts. The state rewrites use a
 * compare-and-set retry loop on uiState. The delete and edit cases read uiState once and launch
 * coroutines in the view model's scope without waiting. invoke always returns Unit.
 */
package app.ui.series;

import com.bririro.app.ui.screens.series.SeriesViewModel;
import com.bririro.domain.model.Category;
import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class SeriesFilterAction implements Function0 {
    public final int caseIndex;
    public final SeriesViewModel viewModel;

    public SeriesFilterAction(SeriesViewModel seriesViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = seriesViewModel;
    }

    public final Object invoke() {
        SeriesViewModel seriesViewModel;
        MutableStateFlow stateFlowImpl;
        Object value;
        Unit unit = kotlin.Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                viewModel.selectCategory(null);
                return unit;
            case 1:
                seriesViewModel = viewModel;
                // The two trailing masks choose which fields keep their current value.
                do {
                    // Reads the current value, builds its copy and retries whenever compareAndSet
                    // fails because another writer changed uiState in between; apart from the
                    // masks, every copy slot is null, 0 or false.
                    stateFlowImpl = seriesViewModel.uiState;
                    value = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value, SeriesUiState.copy((SeriesUiState) value, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, null, false, false, false, false, false, 0, null, false, null, null, null, null, null, null, false, null, null, false, null, false, null, null, null, -1, 1951)));
                return unit;
            case 2:
                seriesViewModel = viewModel;
                // Nothing happens unless categoryToDelete is set; the launched
                // DeleteCategoryAction gets the category from this one read, so later changes to
                // uiState do not alter which one is deleted.
                Category category = ((SeriesUiState) seriesViewModel.uiState.getValue()).categoryToDelete;
                if (category != null) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(seriesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteCategoryAction(seriesViewModel, category, null));
                }
                return unit;
            case 3:
                viewModel.dismissCategoryOptions();
                return unit;
            case 4:
                seriesViewModel = viewModel;
                do {
                    stateFlowImpl = seriesViewModel.uiState;
                    value = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value, SeriesUiState.copy((SeriesUiState) value, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, null, false, false, false, false, false, 0, null, false, null, null, null, null, null, null, false, null, null, false, null, false, null, null, null, -1, 2019)));
                return unit;
            case 5:
                seriesViewModel = viewModel;
                do {
                    stateFlowImpl = seriesViewModel.uiState;
                    value = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value, SeriesUiState.copy((SeriesUiState) value, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, null, false, false, false, false, false, 0, null, false, null, null, null, null, null, null, false, null, null, false, null, false, null, null, null, -402653185, 2047)));
                return unit;
            case 6:
                seriesViewModel = viewModel;
                // State is read once, so the category and editValue passed on come from the same
                // snapshot. The dialog is dismissed before SeriesCategoryRefresher is launched,
                // and nothing happens when categoryToEdit is null.
                SeriesUiState seriesUiState = (SeriesUiState) seriesViewModel.uiState.getValue();
                Category category2 = seriesUiState.categoryToEdit;
                if (category2 != null) {
                    seriesViewModel.dismissCategoryDialog();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(seriesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SeriesCategoryRefresher(seriesViewModel, category2, seriesUiState.editValue, null));
                }
                return unit;
            case 7:
                LibraryFilterType libraryFilterType = LibraryFilterType.IN_PROGRESS;
                seriesViewModel = viewModel;
                // Each shortcut sets filter and sort first, so both already hold their new values
                // when selectCategory runs with the full-library key. The pairs are IN_PROGRESS
                // with LIBRARY here, TOP_RATED with RATING in case 8, and RECENTLY_UPDATED with
                // UPDATED in case 9.
                seriesViewModel.setLibraryFilter(libraryFilterType);
                seriesViewModel.setLibrarySort(LibrarySortBy.LIBRARY);
                seriesViewModel.selectCategory("__full_library__");
                return unit;
            case 8:
                LibraryFilterType libraryFilterType2 = LibraryFilterType.TOP_RATED;
                seriesViewModel = viewModel;
                seriesViewModel.setLibraryFilter(libraryFilterType2);
                seriesViewModel.setLibrarySort(LibrarySortBy.RATING);
                seriesViewModel.selectCategory("__full_library__");
                return unit;
            case 9:
                LibraryFilterType libraryFilterType3 = LibraryFilterType.RECENTLY_UPDATED;
                seriesViewModel = viewModel;
                seriesViewModel.setLibraryFilter(libraryFilterType3);
                seriesViewModel.setLibrarySort(LibrarySortBy.UPDATED);
                seriesViewModel.selectCategory("__full_library__");
                return unit;
            default:
                // Any caseIndex outside 0 to 9 only dismisses the category dialog.
                viewModel.dismissCategoryDialog();
                return unit;
        }
    }
}
