/*
 * Collects values from flows and writes each one into the view model's uiState. kind decides which
 * value type arrives and which part of MovieCardConfig it updates. Kinds 0, 1, 3 and the default
 * copy the current config with, in turn, the received count, movie list, category snapshot or
 * category-name list. Kind 2 applies a whole preview load result and also decides whether the
 * current category selection survives. All paths use the same getValue, copy and compareAndSet
 * retry loop, never suspend, and return Unit once a swap succeeds.
 */
package app.ui.movies;

import com.bririro.app.ui.screens.movies.MoviesViewModel;
import com.bririro.domain.model.Category;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MoviesStateCollector implements FlowCollector {
    public final MoviesViewModel viewModel;
    /**
     * Fixed per instance, so one collector handles one value type; a mismatched value throws
     * ClassCastException in emit.
     */
    public final int kind;

    public MoviesStateCollector(MoviesViewModel moviesViewModel, int kind) {
        this.kind = kind;
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Accepts any Number and truncates it to int.
                int count = ((Number) obj).intValue();
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    MovieCardConfig movieCardConfig = (MovieCardConfig) value;
                    if (mutableStateFlow.compareAndSet(value, MovieCardConfig.copy(movieCardConfig, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, null, false, false, false, false, false, count, null, false, null, null, null, null, null, null, false, null, null, false, null, false, null, null, null, -33554433, 2047))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                List movies = (List) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.uiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    MovieCardConfig movieCardConfig2 = (MovieCardConfig) value2;
                    if (mutableStateFlow2.compareAndSet(value2, MovieCardConfig.copy(movieCardConfig2, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, null, false, false, false, false, false, 0, null, false, null, movies, null, null, null, null, false, null, null, false, null, false, null, null, null, -536870913, 2047))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                PreviewLoadResult previewLoadResult = (PreviewLoadResult) obj;
                MovieCatalogSnapshot snapshot = previewLoadResult.snapshot;
                MoviesViewModel moviesViewModel = this.viewModel;
                // sortFavoritesFirst is read once, before the retry loop. If it changes while the
                // loop retries, the older value still decides whether visibleCategoryIds are kept.
                boolean z = ((MovieCardConfig) moviesViewModel.uiState.getValue()).sortFavoritesFirst;
                MutableStateFlow mutableStateFlow3 = moviesViewModel.uiState;
                String selected = ((MovieCardConfig) mutableStateFlow3.getValue()).categoryName;
                // A blank query such as "   " counts as no search, so the selection is checked
                // against the known categories below. With a query like "war" the selection is
                // kept even if no category matches it.
                boolean searchActive = selected != null && !kotlin.text.StringsKt.isBlank((CharSequence) moviesViewModel.searchQuery.getValue());
                if (selected != null) {
                    Iterable categories = ((MovieCardConfig) mutableStateFlow3.getValue()).categories;
                    // Names from the current categories and from the snapshot's provider
                    // categories are gathered into sets only for the contains checks below.
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    for (Category category : (Iterable<Category>) categories) {
                        linkedHashSet.add(category.getName());
                    }
                    Iterable categories2 = snapshot.providerCategories;
                    LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                    for (Category category : (Iterable<Category>) categories2) {
                        linkedHashSet2.add(category.getName());
                    }
                    // Without an active search, drop a selection that matches no known category
                    if (!searchActive && !selected.equals(((MovieCardConfig) mutableStateFlow3.getValue()).selectedCategory)
                            && !snapshot.categoryNames.contains(selected) && !linkedHashSet2.contains(selected)
                            && !linkedHashSet.contains(selected)) {
                        selected = null;
                    }
                } else {
                    // No selection before the load means none after it.
                    selected = null;
                }
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    MovieCardConfig movieCardConfig3 = (MovieCardConfig) value3;
                    Map map = snapshot.grouped;
                    List emptyList = kotlin.collections.EmptyList.INSTANCE;
                    // When the selection was dropped, the category movie list, its two counts and
                    // the loaded flag are reset to empty, 0, 0 and false. Otherwise they come from
                    // the config read in this pass of the loop. Example: "Drama" with no search
                    // and no matching category becomes null, so categoryMovies turns empty.
                    List list = selected == null ? emptyList : movieCardConfig3.categoryMovies;
                    int i = selected == null ? 0 : movieCardConfig3.categoryCount;
                    int i2 = selected == null ? 0 : movieCardConfig3.categoryTotal;
                    boolean z2 = selected == null ? false : movieCardConfig3.categoryLoaded;
                    // Visible category ids are carried over only while favorites-first sorting is
                    // on; otherwise an empty list is written.
                    List list2 = z ? movieCardConfig3.visibleCategoryIds : emptyList;
                    List categories3 = snapshot.providerCategories;
                    // Grouped movies, category names, category counts and library count come from
                    // the snapshot. The preview-loading and has-more flags come from the load
                    // result itself.
                    if (mutableStateFlow3.compareAndSet(value3, MovieCardConfig.copy(movieCardConfig3, map, snapshot.categoryNames, snapshot.categoryCounts, snapshot.libraryCount, null, null, selected, list, i, i2, z2, false, null, null, null, null, false, null, false, false, false, previewLoadResult.isLoadingPreviewRows, previewLoadResult.hasMorePreviewRows, 0, null, false, null, null, categories3, null, null, null, false, null, null, false, null, false, null, list2, null, -1103109904, 511))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                SelectedMovieCategorySnapshot selectedMovieCategorySnapshot = (SelectedMovieCategorySnapshot) obj;
                MutableStateFlow mutableStateFlow4 = this.viewModel.uiState;
                while (true) {
                    Object value4 = mutableStateFlow4.getValue();
                    MovieCardConfig movieCardConfig4 = (MovieCardConfig) value4;
                    // The snapshot's items, loaded count, total count and canLoadMore flag go in
                    // through one swap, so readers never see items from one snapshot with counts
                    // from another.
                    if (mutableStateFlow4.compareAndSet(value4, MovieCardConfig.copy(movieCardConfig4, null, null, null, 0, null, null, null, selectedMovieCategorySnapshot.items, selectedMovieCategorySnapshot.loadedCount, selectedMovieCategorySnapshot.totalCount, selectedMovieCategorySnapshot.canLoadMore, false, null, null, null, null, false, null, false, false, false, false, false, 0, null, false, null, null, null, null, null, null, false, null, null, false, null, false, null, null, null, -15873, 2047))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                // Any other kind treats the value as a list of category names.
                List categoryNames = (List) obj;
                MutableStateFlow mutableStateFlow5 = this.viewModel.uiState;
                while (true) {
                    Object value5 = mutableStateFlow5.getValue();
                    MovieCardConfig movieCardConfig5 = (MovieCardConfig) value5;
                    if (mutableStateFlow5.compareAndSet(value5, MovieCardConfig.copy(movieCardConfig5, null, null, null, 0, null, null, null, null, 0, 0, false, false, null, null, null, null, false, categoryNames, false, false, false, false, false, 0, null, false, null, null, null, null, null, null, false, null, null, false, null, false, null, null, null, -524289, 2047))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
