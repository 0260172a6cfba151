package app.ui.series;

import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;

import D0.B_2;
import k0.n_2;
import k8.a_2;
import k8.c_2;
import k8.e_2;
import V7.F_2;

public final class LibraryStateCollector implements e_2 {
    public final int caseIndex;
    public final SeriesUiState state;
    public final LibraryFilterType filterType;
    public final c_2 onFilterType;
    public final LibrarySortBy sortBy;
    public final c_2 onSortBy;
    public final String query;
    public final c_2 onQuery;
    public final c_2 onRefresh;
    public final c_2 onLoadMore;
    public final c_2 onOpen;
    public final c_2 onSelect;
    public final c_2 onToggle;
    public final c_2 onReset;
    public final a_2 onPlay;
    public final a_2 onResume;
    public final a_2 onShare;
    public final a_2 onDownload;
    public final a_2 onDelete;
    public final a_2 onRate;
    public final a_2 onHide;
    public final B_2 pagingConfig;
    /**
     * These three ints are passed through unchanged to the composable as its trailing arguments.
     */
    public final int firstIndex;
    public final int secondIndex;
    public final int thirdIndex;

    public LibraryStateCollector(SeriesUiState seriesUiState, LibraryFilterType filterType, c_2 function1, LibrarySortBy sortBy, c_2 function12, String str3, c_2 function13, c_2 function14, c_2 function15, c_2 function16, c_2 function17, c_2 function18, c_2 function19, a_2 function0, a_2 function02, a_2 function03, a_2 function04, a_2 function05, a_2 function06, a_2 function07, B_2 pagingConfig, int i, int i2, int i3, int i4) {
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
        n_2 composer2 = (n_2) composer;
        // Index 0 draws the content, 1 the grid, and any other value the list.
        switch (caseIndex) {
            // LibraryContent receives the collector's stored state and callbacks in the order the
            // constructor took them.
            case 0:
                SeriesLibraryActions.LibraryContent(state, filterType, onFilterType, sortBy, onSortBy, query, onQuery, onRefresh, onLoadMore, onOpen, onSelect, onToggle, onReset, onPlay, onResume, onShare, onDownload, onDelete, onRate, onHide, pagingConfig, composer2, firstIndex, secondIndex, thirdIndex);
                break;
            case 1:
                SeriesLibraryActions.LibraryGrid(state, filterType, onFilterType, sortBy, onSortBy, query, onQuery, onRefresh, onLoadMore, onOpen, onSelect, onToggle, onReset, onPlay, onResume, onShare, onDownload, onDelete, onRate, onHide, pagingConfig, composer2, firstIndex, secondIndex, thirdIndex);
                break;
            default:
                SeriesLibraryActions.LibraryList(state, filterType, onFilterType, sortBy, onSortBy, query, onQuery, onRefresh, onLoadMore, onOpen, onSelect, onToggle, onReset, onPlay, onResume, onShare, onDownload, onDelete, onRate, onHide, pagingConfig, composer2, firstIndex, secondIndex, thirdIndex);
                break;
        }
        return F_2.a;
    }
}
