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

import k0.n_2;
import k0.p1_2;

import k8.c_2;

/** k8.f_2 for settings content and library filter rows. */
public final class SettingsFilterLambda implements k8.f_2 {
    /**
     * The fields are generic slots whose contents depend on kind. The ordinal names do not follow
     * constructor parameter order.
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
     * The caller's kind must be 1 or 2. fifth must be a MovieCardConfig for 1 and a SeriesUiState
     * for 2. Passing 0 or 3 here would make invoke cast these fields to the wrong types.
     */
    public SettingsFilterLambda(LibraryFilterType first, LibrarySortBy second,
                                c_2 seventh, k0.g0_2 third,
                                k0.g0_2 fourth, Object fifth,
                                k8.a_2 sixth, k0.g0_2 eighth, int kind) {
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
     * This form sets kind 0. epgSourceOptions goes into fifth and providers into sixth, matching
     * the order renderHomeStatus reads them.
     */
    public SettingsFilterLambda(String xtreamSyncMode, List epgSourceOptions,
                                String epgSourceId,
                                c_2 playlistSourceId, String playlistSourceId2,
                                List providers,
                                String epgSyncMode, c_2 onPlaylistSourceChange) {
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
     * This form sets kind 3, which invoke handles in the default branch.
     */
    public SettingsFilterLambda(SettingsViewModel viewModel,
                                e.m_2 launcher,
                                k0.g0_2 onSortOptionChange,
                                k0.g0_2 onHideLeadingEpisodeNumbersChange,
                                k0.g0_2 isFilterVisible,
                                k0.g0_2 onAiringTodayOnlyChange,
                                k0.g0_2 onHideUnratedChange,
                                p1_2 genres) {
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
        // Each branch casts the slots back to the types its constructor stored, so a slot's type
        // is only meaningful together with kind.
        switch (kind) {
            case 0: {
                return HomeStateMapper.renderHomeStatus((String) first, (List) fifth, (String) second, (c_2) seventh,
                        (String) third, (List) sixth, (String) fourth, (c_2) eighth, (H.G_2) p1, (n_2) p2, (Integer) p3);
            }
            case 1: {
                return FilterFactory.createFilter(
                        (LibraryFilterType) first,
                        (LibrarySortBy) second,
                        (c_2) seventh, (k0.g0_2) third, (k0.g0_2) fourth,
                        (MovieCardConfig) fifth, (k8.a_2) sixth, (k0.g0_2) eighth,
                        (K.s_2) p1, (n_2) p2, (Integer) p3);
            }
            case 2: {
                return SeriesFilterFactory.createSeriesFilter(
                        (LibraryFilterType) first,
                        (LibrarySortBy) second,
                        (c_2) seventh, (k0.g0_2) third, (k0.g0_2) fourth,
                        (SeriesUiState) fifth, (k8.a_2) sixth,
                        (k0.g0_2) eighth, (K.s_2) p1,
                        (n_2) p2, (Integer) p3);
            }
            // Any kind above 2 ends here and assumes the SettingsViewModel form of the
            // constructor.
            default: {
                return SettingsScreenContent.composeDropdownItem((SettingsViewModel) first,
                        (e.m_2) second, (k0.g0_2) third, (k0.g0_2) fourth,
                        (k0.g0_2) fifth, (k0.g0_2) sixth,
                        (k0.g0_2) seventh, (p1_2) eighth, (J.f_2) p1, (n_2) p2, (Integer) p3);
            }
        }
    }
}
