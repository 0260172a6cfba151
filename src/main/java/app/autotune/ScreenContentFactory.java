package app.autotune;

import D0.B_2;

import H.G_2;
import H.K0_2;
import H.x_2;

import app.ui.compose.VodComponents;

import app.browse.filter.ChannelComponents;
import app.browse.filter.DashboardUpdateNotice;

import app.home.flow.ChannelPickerFunctions;

import app.player.coroutines.GuideSearchState;
import app.player.coroutines.PlayerAudioVideoOffsetUiState;
import app.player.coroutines.PlayerControlsOverlayParts;
import app.player.coroutines.PlayerTimeshiftUiState;

import app.ui.player.PlayerDialogs;
import app.ui.player.PlayerOverlays;

import app.ui.provider.ProviderSetupComponents;
import app.ui.provider.SetupAction;

import app.ui.series.EpisodeComponents;

import app.ui.settings.GuideComposables;
import app.ui.settings.GuideFlowComposables;
import app.ui.settings.SettingsScreenContent;
import app.ui.settings.SettingsScreenDialogsKt;
import app.ui.settings.SettingsUiState;

import app.fantasy.ui2.MatchupSheet;

import app.playback.PlayerStats;

import app.sports.ui.TeamDetailState;
import app.sports.ui.TeamDetailUi;

import androidx.lifecycle.X_2;

import com.bririro.app.fantasy.yahoo.YahooTeamPayload;
import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel;
import com.bririro.app.ui.screens.dashboard.DashboardViewModel;
import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.CategorySortMode;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.Season;
import com.bririro.domain.model.Series;

import k0.g0_2;
import k0.p1_2;

import w.A_2;

import y0.r_2;

import android.content.Context;

import java.util.List;
import java.util.Set;

/**
 * A single three-argument composable lambda whose kind picks one of 25 content functions. The
 * meaning of each captured field depends on kind.
 */
public final class ScreenContentFactory implements k8.f_2 {
    public final int kind;
    public final Object context;
    public final Object target;
    public final Object viewModel;

    /**
     * Built with this constructor, context holds the p1_2 argument and target holds the X_2. Kinds
     * 0, 8, 22 and 23 rely on this layout.
     */
    public ScreenContentFactory(X_2 target, Object viewModel, p1_2 context, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Built with this constructor, the fields keep the order of the arguments: first becomes
     * context, second target, third viewModel.
     */
    public ScreenContentFactory(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.context = first;
        this.target = second;
        this.viewModel = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch casts the captured fields to fixed types. Pairing a kind with the wrong
        // constructor or arguments causes a ClassCastException when the lambda is invoked, not
        // when it is built.
        return switch (kind) {
            case 0 ->
                    AutoTuneReminderOverlayKt.renderOverlayContent((p1_2) context, (AutoTuneReminderViewModel) target, (B_2) viewModel, (x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 1 -> VodComponents.titleDetailsContent((String) context, (String) target, (String) viewModel, (x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 2 ->
                    ChannelComponents.updateNoticeActionsContent((DashboardUpdateNotice) context, (k8.a_2) target, (k8.a_2) viewModel, (x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 3 ->
                    ChannelComponents.updateNoticeItem((DashboardUpdateNotice) context, (k8.c_2) target, (DashboardViewModel) viewModel, (J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 4 ->
                    ChannelComponents.actionButtonsContent((r_2) context, (k8.a_2) target, (k8.a_2) viewModel, (x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 5 ->
                    MatchupSheet.matchupBottomSheetContent((YahooTeamPayload) context, (V7.l) target, (k8.a_2) viewModel, (G_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 6 ->
                    MatchupSheet.matchupHeaderItem((YahooTeamPayload) context, (k8.a_2) target, (B_2) viewModel, (J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 7 -> ChannelPickerFunctions.channelPickerContent((k8.a_2) context, (HomeViewModel) target, (g0_2) viewModel, (K0_2) obj, (k0.n_2) obj2, (Integer) obj3);
            // Unlike most kinds, the first argument passed here is target, not context.
            case 8 ->
                    PlayerControlsOverlayParts.buildAnimatedPanel((PlayerViewModel) target, (k8.c_2) viewModel, (p1_2) context, (A_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 9 -> PlayerOverlays.overlayListItem((k8.a_2) context, (g0_2) target, (B_2) viewModel, (J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 10 -> PlayerOverlays.overlayPanelContent((GuideSearchState) context, (PlayerStats) target, (PlayerTimeshiftUiState) viewModel, (G_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 11 ->
                    PlayerDialogs.sleepTimerWarningContent((String) context, (k8.a_2) target, (k8.a_2) viewModel, (x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 12 ->
                    PlayerDialogs.audioVideoOffsetPanelContent((k8.c_2) context, (PlayerAudioVideoOffsetUiState) target, (B_2) viewModel, (J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 13 ->
                    PlayerDialogs.audioVideoOffsetActionContent((PlayerAudioVideoOffsetUiState) context, (k8.a_2) target, (k8.a_2) viewModel, (J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 14 ->
                    ProviderSetupComponents.phonePairingDialogContent((SetupAction) context, (k8.a_2) target, (k8.a_2) viewModel, (K0_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 15 ->
                    EpisodeComponents.seasonHeaderItem((Series) context, (Season) target, (k8.c_2) viewModel, (J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 16 ->
                    EpisodeComponents.episodeListItem((g0_2) context, (Season) target, (List) viewModel, (J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 17 -> GuideComposables.sortModeOptionsContent((CategorySortMode) context, (k8.c_2) target, (Context) viewModel, (G_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 18 -> GuideComposables.sortModeLabelContent((CategorySortMode) context, (Context) target, (CategorySortMode) viewModel, (x_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 19 -> GuideFlowComposables.providerOptionsContent((Provider) context, (k8.c_2) target, (Set) viewModel, (G_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 20 -> GuideFlowComposables.selectionActionsContent((k8.a_2) context, (k8.a_2) target, (Set) viewModel, (K0_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 21 -> SettingsScreenDialogsKt.dialogOptionsContent((List) context, (SettingsUiState) target, (SettingsViewModel) viewModel, (G_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 22 -> SettingsScreenContent.settingsPageItem((SettingsViewModel) target, (g0_2) viewModel, (p1_2) context, (J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            case 23 ->
                    SettingsScreenContent.composeAccountItem((SettingsViewModel) target, (Context) viewModel, (p1_2) context, (J.f_2) obj, (k0.n_2) obj2, (Integer) obj3);
            // Any kind above 23 falls through to the team detail panel. A new kind must be given
            // its own case, or it renders that panel.
            default ->
                    TeamDetailUi.teamDetailPanelSurfaceContent((TeamDetailState) context, (k8.a_2) target, (k8.a_2) viewModel, (x_2) obj, (k0.n_2) obj2, (Integer) obj3);
        };
    }
}
