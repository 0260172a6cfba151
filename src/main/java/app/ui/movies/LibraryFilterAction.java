/*
 * Holds the arguments for one library filter panel and, when called with a Composer and an
 * Integer, hands them all to the movie or the series library-filter content function. The kind
 * field picks the target. When kind is 0 it uses FilterFactory and treats extra as a
 * MovieCardConfig. Any other value uses SeriesFilterFactory and treats extra as a SeriesUiState.
 * The object keeps no state beyond its final fields, so repeated calls pass the same values.
 */
package app.ui.movies;

import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;

import java.util.List;

import app.ui.series.SeriesFilterFactory;
import app.ui.series.SeriesUiState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LibraryFilterAction implements Function2 {
    /**
     * Typed as Object because it carries a MovieCardConfig or a SeriesUiState depending on kind.
     * If the runtime type does not match kind, invoke throws ClassCastException before any content
     * is built.
     */
    public final Object extra;
    public final LibrarySortBy by;
    public final androidx.compose.runtime.MutableState failure;
    public final LibraryFilterType filterType;
    public final List genres;
    public final String id;
    public final Function0 loadedGroup;
    public final Function1 loadedGroupCallback;
    public final Function0 loadedQuery;
    public final Function1 loadedTag;
    public final androidx.compose.ui.focus.FocusRequester navigator;
    public final String query;
    public final String requested;
    public final androidx.compose.runtime.MutableState selected;
    public final Function1 selection;
    public final Function1 selectionGroup;
    public final Long selectionQuery;
    public final Function1 selectionTag;
    public final androidx.compose.runtime.MutableState selection1;
    /**
     * 0 selects the movie path; every other value, negatives included, falls to the series path.
     */
    public final int kind;
    public final String name;
    public final String timeout;

    /**
     * Arguments are not stored in the order of the field list. For example, the FocusRequester
     * goes to navigator and the first Function0 goes to loadedGroup. invoke passes the fields back
     * in this constructor's argument order, so adding or moving a parameter means changing the
     * constructor and both factory calls together.
     */
    public LibraryFilterAction(LibraryFilterType libraryFilterType, LibrarySortBy librarySortBy, String str, String str2, String str3, String str4, Object obj, List list, String str5, Function1 function1, androidx.compose.ui.focus.FocusRequester analytics, Function0 function0, Function0 function02, Function1 function12, androidx.compose.runtime.MutableState mutableState, Long l, Function1 function13, Function1 function14, Function1 function15, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, int kind) {
        this.kind = kind;
        this.filterType = libraryFilterType;
        this.by = librarySortBy;
        this.query = str;
        this.name = str2;
        this.id = str3;
        this.timeout = str4;
        this.extra = obj;
        this.genres = list;
        this.requested = str5;
        this.loadedTag = function1;
        this.navigator = analytics;
        this.loadedGroup = function0;
        this.loadedQuery = function02;
        this.selectionTag = function12;
        this.selected = mutableState;
        this.selectionQuery = l;
        this.selectionGroup = function13;
        this.loadedGroupCallback = function14;
        this.selection = function15;
        this.selection1 = mutableState2;
        this.failure = mutableState3;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        int kind = this.kind;
        Composer $composer = (Composer) p;
        switch (kind) {
            case 0: {
                // q must be a non-null Integer, or invoke throws here. Its int value is forwarded
                // unchanged as the last argument to the content function.
                int intValue = ((Integer) q).intValue();
                MovieCardConfig config = (MovieCardConfig) this.extra;
                List list = this.genres;
                androidx.compose.runtime.MutableState mutableState = this.selection1;
                androidx.compose.runtime.MutableState mutableState2 = this.failure;
                // The factory's return value is handed back as is, so the caller gets whatever
                // libraryFilterContent returns rather than a fixed Unit.
                return FilterFactory.libraryFilterContent(this.filterType, this.by, this.query, this.name, this.id, this.timeout, config, list, this.requested, this.loadedTag, this.navigator, this.loadedGroup, this.loadedQuery, this.selectionTag, this.selected, this.selectionQuery, this.selectionGroup, this.loadedGroupCallback, this.selection, mutableState, mutableState2, $composer, intValue);
            }
            // Takes the same argument list as case 0 except extra, which is cast to SeriesUiState
            // instead of MovieCardConfig.
            default: {
                int intValue = ((Integer) q).intValue();
                SeriesUiState seriesUiState = (SeriesUiState) this.extra;
                List list2 = this.genres;
                androidx.compose.runtime.MutableState mutableState3 = this.selection1;
                androidx.compose.runtime.MutableState mutableState4 = this.failure;
                return SeriesFilterFactory.libraryFilterContent(this.filterType, this.by, this.query, this.name, this.id, this.timeout, seriesUiState, list2, this.requested, this.loadedTag, this.navigator, this.loadedGroup, this.loadedQuery, this.selectionTag, this.selected, this.selectionQuery, this.selectionGroup, this.loadedGroupCallback, this.selection, mutableState3, mutableState4, $composer, intValue);
            }
        }
    }
}
