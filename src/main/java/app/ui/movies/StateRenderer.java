/*
 * Composable wrapper that calls one of three FilterFactory renderers with a captured
 * MovieCardConfig and the current filter type, sort order and title. It also passes their change
 * handlers and many event callbacks. Kind 0 calls renderMovies, kind 1 renderCategories and any
 * other kind renderSearch. All three receive the same arguments in the same order, followed by the
 * composer and three flag words.
 */
package app.ui.movies;

import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateRenderer implements Function2 {
    public final int kind;
    /**
     * Captured once; every field is final, so a state change shows only after a new StateRenderer
     * is built.
     */
    public final MovieCardConfig state;
    public final LibraryFilterType filterType;
    /**
     * Each change handler comes right after the value it changes: onFilterChange after filterType,
     * onSortChange after sortBy, onTitleChange after title.
     */
    public final Function1 onFilterChange;
    public final LibrarySortBy sortBy;
    public final Function1 onSortChange;
    public final String title;
    public final Function1 onTitleChange;
    public final Function1 onPlay;
    public final Function1 onRefresh;
    public final Function1 onDetails;
    public final Function1 onFavorite;
    public final Function1 onSearch;
    public final Function1 onClose;
    /**
     * The seven Function0 callbacks are forwarded in declaration order, from onLoadMore to
     * onLoadPage.
     */
    public final Function0 onLoadMore;
    public final Function0 onRetry;
    public final Function0 onOpenCategory;
    public final Function0 onOpenSeries;
    public final Function0 onAddFavorite;
    public final Function0 onRemoveFavorite;
    public final Function0 onLoadPage;
    /**
     * A FocusRequester, passed to each renderer right after the last Function0.
     */
    public final androidx.compose.ui.focus.FocusRequester listState;
    /**
     * pageIndex, columnCount and spanCount are used only as inputs to updateChangedFlags, never as
     * layout values in this class.
     */
    public final int pageIndex;
    public final int columnCount;
    public final int spanCount;

    /**
     * The last int is kind; the three before it fill pageIndex, columnCount and spanCount in that
     * order.
     */
    public StateRenderer(MovieCardConfig movieCardConfig, LibraryFilterType libraryFilterType, Function1 function1, LibrarySortBy librarySortBy, Function1 function12, String str, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, androidx.compose.ui.focus.FocusRequester listState, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.state = movieCardConfig;
        this.filterType = libraryFilterType;
        this.onFilterChange = function1;
        this.sortBy = librarySortBy;
        this.onSortChange = function12;
        this.title = str;
        this.onTitleChange = function13;
        this.onPlay = function14;
        this.onRefresh = function15;
        this.onDetails = function16;
        this.onFavorite = function17;
        this.onSearch = function18;
        this.onClose = function19;
        this.onLoadMore = function0;
        this.onRetry = function02;
        this.onOpenCategory = function03;
        this.onOpenSeries = function04;
        this.onAddFavorite = function05;
        this.onRemoveFavorite = function06;
        this.onLoadPage = function07;
        this.listState = listState;
        this.pageIndex = i;
        this.columnCount = i2;
        this.spanCount = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The int passed with the composer is unboxed and discarded; the flags come from
                // the captured fields instead.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // pageIndex has its lowest bit set before updateChangedFlags, while columnCount
                // and spanCount pass through as stored; for example, a stored 4 becomes 5 before
                // the call.
                FilterFactory.renderMovies(this.state, this.filterType, this.onFilterChange, this.sortBy, this.onSortChange, this.title, this.onTitleChange, this.onPlay, this.onRefresh, this.onDetails, this.onFavorite, this.onSearch, this.onClose, this.onLoadMore, this.onRetry, this.onOpenCategory, this.onOpenSeries, this.onAddFavorite, this.onRemoveFavorite, this.onLoadPage, this.listState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pageIndex | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.columnCount), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.spanCount));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                MovieCardConfig movieCardConfig = this.state;
                // Same arguments as kind 0; only the renderer differs.
                FilterFactory.renderCategories(movieCardConfig, this.filterType, this.onFilterChange, this.sortBy, this.onSortChange, this.title, this.onTitleChange, this.onPlay, this.onRefresh, this.onDetails, this.onFavorite, this.onSearch, this.onClose, this.onLoadMore, this.onRetry, this.onOpenCategory, this.onOpenSeries, this.onAddFavorite, this.onRemoveFavorite, this.onLoadPage, this.listState, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pageIndex | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.columnCount), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.spanCount));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                MovieCardConfig movieCardConfig2 = this.state;
                // Any kind other than 0 and 1 lands here.
                FilterFactory.renderSearch(movieCardConfig2, this.filterType, this.onFilterChange, this.sortBy, this.onSortChange, this.title, this.onTitleChange, this.onPlay, this.onRefresh, this.onDetails, this.onFavorite, this.onSearch, this.onClose, this.onLoadMore, this.onRetry, this.onOpenCategory, this.onOpenSeries, this.onAddFavorite, this.onRemoveFavorite, this.onLoadPage, this.listState, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pageIndex | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.columnCount), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.spanCount));
                return Unit.INSTANCE;
        }
    }
}
