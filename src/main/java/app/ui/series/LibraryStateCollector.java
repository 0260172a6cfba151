/*
 * Holds every argument for one of three library composables and, when called with a Composer,
 * calls that composable again with the stored values. The constructor captures the UI state, the
 * current filter, sort and query with their change callbacks, a set of item and action callbacks,
 * a FocusRequester and three integer flag words; caseIndex picks the target. invoke ignores its
 * second argument and always returns Unit.
 */
package app.ui.series;

import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Implements Function2 so it can be handed anywhere a (Composer, Object) callback is expected; all
 * fields are final and set once, so repeated calls rerun the target with identical inputs.
 */
public final class LibraryStateCollector implements Function2 {
    public final int caseIndex;
    public final SeriesUiState state;
    public final LibraryFilterType filterType;
    public final Function1 onFilterType;
    public final LibrarySortBy sortBy;
    public final Function1 onSortBy;
    public final String query;
    public final Function1 onQuery;
    public final Function1 onRefresh;
    public final Function1 onLoadMore;
    public final Function1 onOpen;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function1 onReset;
    public final Function0 onPlay;
    public final Function0 onResume;
    public final Function0 onShare;
    public final Function0 onDownload;
    public final Function0 onDelete;
    public final Function0 onRate;
    public final Function0 onHide;
    public final FocusRequester pagingConfig;
    public final int firstIndex;
    public final int secondIndex;
    public final int thirdIndex;

    /**
     * Parameter order differs from field order: caseIndex arrives last as i4, after the three flag
     * words i, i2 and i3, which land in firstIndex, secondIndex and thirdIndex.
     */
    public LibraryStateCollector(SeriesUiState seriesUiState, LibraryFilterType filterType, Function1 function1, LibrarySortBy sortBy, Function1 function12, String str3, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, FocusRequester pagingConfig, int i, int i2, int i3, int i4) {
        this.caseIndex = i4;
        this.state = seriesUiState;
        this.filterType = filterType;
        this.onFilterType = function1;
        this.sortBy = sortBy;
        this.onSortBy = function12;
        this.query = str3;
        this.onQuery = function13;
        this.onRefresh = function14;
        this.onLoadMore = function15;
        this.onOpen = function16;
        this.onSelect = function17;
        this.onToggle = function18;
        this.onReset = function19;
        this.onPlay = function0;
        this.onResume = function02;
        this.onShare = function03;
        this.onDownload = function04;
        this.onDelete = function05;
        this.onRate = function06;
        this.onHide = function07;
        this.pagingConfig = pagingConfig;
        this.firstIndex = i;
        this.secondIndex = i2;
        this.thirdIndex = i3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        switch (caseIndex) {
            case 0:
                // The first flag word gets bit 0 set before it goes through updateChangedFlags,
                // while the second and third go through unchanged; with firstIndex 4 the value
                // given is 4 | 1 = 5. All three branches share this argument list, so adding a
                // parameter to one composable means changing all three calls.
                SeriesLibraryActions.LibraryContent(state, filterType, onFilterType, sortBy, onSortBy, query, onQuery, onRefresh, onLoadMore, onOpen, onSelect, onToggle, onReset, onPlay, onResume, onShare, onDownload, onDelete, onRate, onHide, pagingConfig, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(firstIndex | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(secondIndex), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(thirdIndex));
                break;
            case 1:
                SeriesLibraryActions.LibraryGrid(state, filterType, onFilterType, sortBy, onSortBy, query, onQuery, onRefresh, onLoadMore, onOpen, onSelect, onToggle, onReset, onPlay, onResume, onShare, onDownload, onDelete, onRate, onHide, pagingConfig, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(firstIndex | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(secondIndex), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(thirdIndex));
                break;
            default:
                SeriesLibraryActions.LibraryList(state, filterType, onFilterType, sortBy, onSortBy, query, onQuery, onRefresh, onLoadMore, onOpen, onSelect, onToggle, onReset, onPlay, onResume, onShare, onDownload, onDelete, onRate, onHide, pagingConfig, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(firstIndex | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(secondIndex), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(thirdIndex));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
