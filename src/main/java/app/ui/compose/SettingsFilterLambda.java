/*
 * Replays one of four content composables for lazy lists or columns as a three-argument function,
 * holding their arguments in eight untyped fields named first to eighth. Each constructor fills
 * those fields in its own order, so which value sits in which field depends on kind. invoke casts
 * them back to match and appends the scope, Composer and changed Integer. kind 0 renders the home
 * status in a ColumnScope, and kinds 1 and 2 build movie and series filter items in a
 * LazyGridItemScope. Any other kind, which the settings constructor sets to 3, builds a dropdown
 * item in a LazyItemScope.
 */
package app.ui.compose;

import app.ui.movies.FilterFactory;

import app.ui.movies.MovieCardConfig;

import app.ui.series.SeriesFilterFactory;
import app.ui.series.SeriesUiState;

import app.ui.settings.SettingsScreenContent;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.LibraryFilterType;
import com.bririro.domain.model.LibrarySortBy;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function3 for settings content and library filter rows. */
public final class SettingsFilterLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Set to 0 or 3 by the named constructors. The first constructor takes it as a parameter, and
     * it must be 1 or 2 for that constructor's arguments to cast cleanly.
     */
    public final int kind;
    public final Object first;
    public final Object seventh;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object sixth;
    public final Object eighth;
    public final Object fifth;

    /**
     * Shared by the movie and series filters; fifth is typed Object because kind 1 reads it as a
     * MovieCardConfig and kind 2 as a SeriesUiState.
     */
    public SettingsFilterLambda(LibraryFilterType first, LibrarySortBy second,
                                Function1 seventh, androidx.compose.runtime.MutableState third,
                                androidx.compose.runtime.MutableState fourth, Object fifth,
                                kotlin.jvm.functions.Function0 sixth, androidx.compose.runtime.MutableState eighth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.seventh = seventh;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.eighth = eighth;
    }

    /**
     * kind 0 stores its arguments out of order: the options list goes to fifth, the providers list
     * to sixth and the last Function1 to eighth. invoke reads them back in that order for
     * renderHomeStatus.
     */
    public SettingsFilterLambda(String xtreamSyncMode, List epgSourceOptions,
                                String epgSourceId,
                                Function1 playlistSourceId, String playlistSourceId2,
                                List providers,
                                String epgSyncMode, Function1 onPlaylistSourceChange) {
        this.kind = 0;
        this.first = xtreamSyncMode;
        this.fifth = epgSourceOptions;
        this.second = epgSourceId;
        this.seventh = playlistSourceId;
        this.third = playlistSourceId2;
        this.sixth = providers;
        this.fourth = epgSyncMode;
        this.eighth = onPlaylistSourceChange;
    }

    /**
     * Each MutableState goes into third to seventh in the order given, and the State into eighth;
     * the default branch reads them back in that same order.
     */
    public SettingsFilterLambda(SettingsViewModel viewModel,
                                androidx.activity.compose.ManagedActivityResultLauncher launcher,
                                androidx.compose.runtime.MutableState onSortOptionChange,
                                androidx.compose.runtime.MutableState onHideLeadingEpisodeNumbersChange,
                                androidx.compose.runtime.MutableState isFilterVisible,
                                androidx.compose.runtime.MutableState onAiringTodayOnlyChange,
                                androidx.compose.runtime.MutableState onHideUnratedChange,
                                State genres) {
        this.kind = 3;
        this.first = viewModel;
        this.second = launcher;
        this.third = onSortOptionChange;
        this.fourth = onHideLeadingEpisodeNumbersChange;
        this.fifth = isFilterVisible;
        this.sixth = onAiringTodayOnlyChange;
        this.seventh = onHideUnratedChange;
        this.eighth = genres;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                // Reads fifth before second, so renderHomeStatus gets the arguments in the order
                // the kind 0 constructor took them.
                return HomeStateMapper.renderHomeStatus((String) first, (List) fifth, (String) second, (Function1) seventh,
                        (String) third, (List) sixth, (String) fourth, (Function1) eighth, (androidx.compose.foundation.layout.ColumnScope) p1, (Composer) p2, (Integer) p3);
            }
            case 1: {
                // Same argument layout as kind 2, except that fifth is cast here to the movie card
                // config.
                return FilterFactory.createFilter(
                        (LibraryFilterType) first,
                        (LibrarySortBy) second,
                        (Function1) seventh, (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.MutableState) fourth,
                        (MovieCardConfig) fifth, (kotlin.jvm.functions.Function0) sixth, (androidx.compose.runtime.MutableState) eighth,
                        (androidx.compose.foundation.lazy.grid.LazyGridItemScope) p1, (Composer) p2, (Integer) p3);
            }
            case 2: {
                return SeriesFilterFactory.createSeriesFilter(
                        (LibraryFilterType) first,
                        (LibrarySortBy) second,
                        (Function1) seventh, (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.MutableState) fourth,
                        (SeriesUiState) fifth, (kotlin.jvm.functions.Function0) sixth,
                        (androidx.compose.runtime.MutableState) eighth, (androidx.compose.foundation.lazy.grid.LazyGridItemScope) p1,
                        (Composer) p2, (Integer) p3);
            }
            default: {
                return SettingsScreenContent.composeDropdownItem((SettingsViewModel) first,
                        (androidx.activity.compose.ManagedActivityResultLauncher) second, (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.MutableState) fourth,
                        (androidx.compose.runtime.MutableState) fifth, (androidx.compose.runtime.MutableState) sixth,
                        (androidx.compose.runtime.MutableState) seventh, (State) eighth, (androidx.compose.foundation.lazy.LazyItemScope) p1, (Composer) p2, (Integer) p3);
            }
        }
    }
}
