/*
 * Captures every input of a library page, including its change callbacks and two saved int values,
 * and draws that page when called with a Composer. For kind 0 it calls
 * FilterFactory.libraryPageContent with extra as a MovieCardConfig. For any other kind it calls
 * SeriesFilterFactory.libraryPageContent with extra as a SeriesUiState. Both paths answer Unit,
 * whatever the page function returns.
 */
package app.ui.movies;

import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;

import app.ui.series.SeriesFilterFactory;
import app.ui.series.SeriesUiState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LibraryPageAction implements Function2 {
    public final Object extra;
    public final LibraryFilterType filterType;
    public final Function1 onFilterTypeChange;
    public final LibrarySortBy sortBy;
    public final Function1 onSortByChange;
    public final String query;
    public final Function1 onQueryChange;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemFocus;
    public final Function1 onCategoryClick;
    public final Function1 onCategoryLongClick;
    public final Function1 onCategoryFocus;
    public final Function0 onLoadMore;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final Function0 onBack;
    public final Function0 onDismiss;
    public final androidx.compose.ui.focus.FocusRequester navigator;
    /**
     * changed and changed1 are fixed at construction and forwarded as the last two page arguments.
     * The Integer given to invoke is never forwarded.
     */
    public final int changed;
    public final int changed1;
    /**
     * 0 chooses the movie page and any other value the series page; it must agree with the runtime
     * type of extra.
     */
    public final int kind;

    /**
     * The FocusRequester parameter is stored in navigator and passed to the page just before the
     * Composer.
     */
    public LibraryPageAction(Object obj, LibraryFilterType libraryFilterType, Function1 function1, LibrarySortBy librarySortBy, Function1 function12, String str, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, androidx.compose.ui.focus.FocusRequester analytics, int changed, int changed1, int kind) {
        this.kind = kind;
        this.extra = obj;
        this.filterType = libraryFilterType;
        this.onFilterTypeChange = function1;
        this.sortBy = librarySortBy;
        this.onSortByChange = function12;
        this.query = str;
        this.onQueryChange = function13;
        this.onItemClick = function14;
        this.onItemLongClick = function15;
        this.onItemFocus = function16;
        this.onCategoryClick = function17;
        this.onCategoryLongClick = function18;
        this.onCategoryFocus = function19;
        this.onLoadMore = function0;
        this.onRetry = function02;
        this.onRefresh = function03;
        this.onBack = function04;
        this.onDismiss = function05;
        this.navigator = analytics;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        int kind = this.kind;
        Composer $composer = (Composer) p;
        switch (kind) {
            case 0: {
                ((Integer) q).getClass();
                // The cast of q just above only checks that it is a non-null Integer: a null or
                // another type throws. Its value is then dropped in favour of the stored changed
                // values.
                int changed = this.changed;
                int changed1 = this.changed1;
                // The result of libraryPageContent is ignored; this path always answers
                // Unit.INSTANCE.
                FilterFactory.libraryPageContent((MovieCardConfig) this.extra, this.filterType, this.onFilterTypeChange, this.sortBy, this.onSortByChange, this.query, this.onQueryChange, this.onItemClick, this.onItemLongClick, this.onItemFocus, this.onCategoryClick, this.onCategoryLongClick, this.onCategoryFocus, this.onLoadMore, this.onRetry, this.onRefresh, this.onBack, this.onDismiss, this.navigator, $composer, changed, changed1);
                return Unit.INSTANCE;
            }
            // Mirrors case 0 with the series factory; extra must be a SeriesUiState here or the
            // cast throws.
            default: {
                ((Integer) q).getClass();
                int changed = this.changed;
                int changed1 = this.changed1;
                SeriesFilterFactory.libraryPageContent((SeriesUiState) this.extra, this.filterType, this.onFilterTypeChange, this.sortBy, this.onSortByChange, this.query, this.onQueryChange, this.onItemClick, this.onItemLongClick, this.onItemFocus, this.onCategoryClick, this.onCategoryLongClick, this.onCategoryFocus, this.onLoadMore, this.onRetry, this.onRefresh, this.onBack, this.onDismiss, this.navigator, $composer, changed, changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
