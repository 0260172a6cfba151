/*
 * Adapts one of twenty-five composable content functions to a single three-argument lambda type.
 * The constructor captures three values, and kind fixes which function invoke calls and how those
 * values are cast. At invoke time the first argument is the receiver scope (box, column, row, lazy
 * item or animated visibility), the second is the Composer and the third is the changed-flags
 * Integer. Kind and captured values must match: a wrong pairing fails with ClassCastException on
 * the first invoke, not at construction.
 */
package app.autotune;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.BoxScope;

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

import androidx.lifecycle.ViewModel;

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

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.ui.Modifier;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class ScreenContentFactory implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the composable. Values 0 through 23 have their own branch, and every other value,
     * including negatives, falls to the team detail panel.
     */
    public final int kind;
    /**
     * The three fields below are untyped slots whose meaning depends on kind; their names do not
     * describe what each kind stores.
     */
    public final Object context;
    public final Object target;
    public final Object viewModel;

    /**
     * Built with this constructor, context holds the State argument and target holds the ViewModel. Kinds
     * 0, 8, 22 and 23 rely on this layout.
     */
    public ScreenContentFactory(ViewModel target, Object viewModel, State context, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Stores arguments in the order given. A call whose first argument is statically a ViewModel
     * and third a State resolves to the more specific constructor above instead, which stores them
     * in a different order.
     */
    public ScreenContentFactory(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.context = first;
        this.target = second;
        this.viewModel = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return switch (kind) {
            // Kind 0 expects the rearranged layout: the State in context, the reminder view model
            // in target and the FocusRequester in viewModel.
            case 0 ->
                    AutoTuneReminderOverlayKt.renderOverlayContent((State) context, (AutoTuneReminderViewModel) target, (FocusRequester) viewModel, (BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Kind 1 needs three Strings. Their roles are set only by position, so swapping two
            // still compiles and runs, and they simply appear in the wrong places.
            case 1 -> VodComponents.titleDetailsContent((String) context, (String) target, (String) viewModel, (BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 2 ->
                    ChannelComponents.updateNoticeActionsContent((DashboardUpdateNotice) context, (kotlin.jvm.functions.Function0) target, (kotlin.jvm.functions.Function0) viewModel, (BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Kind 3 is the only kind whose viewModel slot holds a DashboardViewModel. Kind 2
            // shares the same notice in context but takes two callbacks instead.
            case 3 ->
                    ChannelComponents.updateNoticeItem((DashboardUpdateNotice) context, (kotlin.jvm.functions.Function1) target, (DashboardViewModel) viewModel, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 4 ->
                    ChannelComponents.actionButtonsContent((Modifier) context, (kotlin.jvm.functions.Function0) target, (kotlin.jvm.functions.Function0) viewModel, (BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 5 ->
                    MatchupSheet.matchupBottomSheetContent((YahooTeamPayload) context, (kotlin.Pair) target, (kotlin.jvm.functions.Function0) viewModel, (ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 6 ->
                    MatchupSheet.matchupHeaderItem((YahooTeamPayload) context, (kotlin.jvm.functions.Function0) target, (FocusRequester) viewModel, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 7 -> ChannelPickerFunctions.channelPickerContent((kotlin.jvm.functions.Function0) context, (HomeViewModel) target, (MutableState) viewModel, (RowScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Kind 8 reads target first and context last. A factory built with the ordered
            // constructor and a PlayerViewModel as its first argument would put the State in the
            // wrong slot.
            case 8 ->
                    PlayerControlsOverlayParts.buildAnimatedPanel((PlayerViewModel) target, (kotlin.jvm.functions.Function1) viewModel, (State) context, (AnimatedVisibilityScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 9 -> PlayerOverlays.overlayListItem((kotlin.jvm.functions.Function0) context, (MutableState) target, (FocusRequester) viewModel, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Kind 10 captures three state objects and no callbacks, so this panel can only
            // display what it is given.
            case 10 -> PlayerOverlays.overlayPanelContent((GuideSearchState) context, (PlayerStats) target, (PlayerTimeshiftUiState) viewModel, (ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 11 ->
                    PlayerDialogs.sleepTimerWarningContent((String) context, (kotlin.jvm.functions.Function0) target, (kotlin.jvm.functions.Function0) viewModel, (BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Kinds 12 and 13 both take a PlayerAudioVideoOffsetUiState, but in different slots:
            // target for 12, context for 13.
            case 12 ->
                    PlayerDialogs.audioVideoOffsetPanelContent((kotlin.jvm.functions.Function1) context, (PlayerAudioVideoOffsetUiState) target, (FocusRequester) viewModel, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 13 ->
                    PlayerDialogs.audioVideoOffsetActionContent((PlayerAudioVideoOffsetUiState) context, (kotlin.jvm.functions.Function0) target, (kotlin.jvm.functions.Function0) viewModel, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 14 ->
                    ProviderSetupComponents.phonePairingDialogContent((SetupAction) context, (kotlin.jvm.functions.Function0) target, (kotlin.jvm.functions.Function0) viewModel, (RowScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 15 ->
                    EpisodeComponents.seasonHeaderItem((Series) context, (Season) target, (kotlin.jvm.functions.Function1) viewModel, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 16 ->
                    EpisodeComponents.episodeListItem((MutableState) context, (Season) target, (List) viewModel, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 17 -> GuideComposables.sortModeOptionsContent((CategorySortMode) context, (kotlin.jvm.functions.Function1) target, (Context) viewModel, (ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Kind 18 carries two CategorySortMode values, in context and viewModel, with the
            // Context in target. Kind 17 keeps the Context in viewModel, so captured values cannot
            // be reused across these two kinds unchanged.
            case 18 -> GuideComposables.sortModeLabelContent((CategorySortMode) context, (Context) target, (CategorySortMode) viewModel, (BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 19 -> GuideFlowComposables.providerOptionsContent((Provider) context, (kotlin.jvm.functions.Function1) target, (Set) viewModel, (ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 20 -> GuideFlowComposables.selectionActionsContent((kotlin.jvm.functions.Function0) context, (kotlin.jvm.functions.Function0) target, (Set) viewModel, (RowScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Kind 21 keeps the SettingsViewModel in viewModel, while kinds 22 and 23 keep it in
            // target with a State in context.
            case 21 -> SettingsScreenDialogsKt.dialogOptionsContent((List) context, (SettingsUiState) target, (SettingsViewModel) viewModel, (ColumnScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 22 -> SettingsScreenContent.settingsPageItem((SettingsViewModel) target, (MutableState) viewModel, (State) context, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            case 23 ->
                    SettingsScreenContent.composeAccountItem((SettingsViewModel) target, (Context) viewModel, (State) context, (androidx.compose.foundation.lazy.LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            // Reached for any kind outside 0–23, so a mistyped kind surfaces as a cast failure
            // against TeamDetailState rather than as a missing branch.
            default ->
                    TeamDetailUi.teamDetailPanelSurfaceContent((TeamDetailState) context, (kotlin.jvm.functions.Function0) target, (kotlin.jvm.functions.Function0) viewModel, (BoxScope) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
        };
    }
}
