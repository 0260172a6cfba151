/*
 * Holds four captured arguments, a changed mask, a defaults mask and a kind code. When called with
 * a Composer, it re-invokes one composable from its switch with those arguments. invoke() casts
 * the Composer, checks the incoming integer only by unboxing it, forces bit 0 of the captured
 * changed mask through updateChangedFlags, and passes the result and the captured defaults to the
 * target chosen by kind. The five constructors differ only in parameter order and static types,
 * and each fills the same seven final fields. Nothing checks that the stored objects match the
 * casts of the chosen kind.
 */
package app.ui.bindings;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.window.PopupPositionProvider;

import androidx.lifecycle.ViewModel;

import app.diagnostics.DiagnosticsSettings;
import app.diagnostics.DiagnosticsState;

import app.dvr.DvrScreenKt;

import app.fantasy.ui2.MatchupSheet;

import androidx.compose.ui.focus.FocusRequester;

import app.guide.EpgUiState;
import app.guide.GuideHeroSectionKt;

import app.playback.PlayerStats;

import app.sports.ui.RankingsUi;
import app.sports.ui.RankingsUiState;
import app.sports.ui.SportsScreenKt;
import app.sports.ui.TeamDetailState;
import app.sports.ui.TeamDetailUi;

import app.ui.compose.BrowseSearchComponents;
import app.ui.compose.ComposeSectionComponents;
import app.ui.compose.VodScreenComponents;

import app.ui.controls.PlayerControlsState;

import app.ui.login.LoginScreenKt;

import app.ui.movies.MoviesScreenKt;

import app.ui.player.DiagnosticsOverlayKt;
import app.ui.player.PlayerOverlays;

import app.ui.series.SeriesScreenKt;

import app.vpn.VpnLoginState;

import com.bririro.app.fantasy.yahoo.YahooTeamPayload;
import com.bririro.app.ui.screens.dvr.DvrViewModel;
import com.bririro.app.ui.screens.movies.MoviesViewModel;
import com.bririro.app.ui.screens.multiview.MultiViewViewModel;
import com.bririro.app.ui.screens.series.SeriesViewModel;
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel;
import com.bririro.app.ui.screens.sports.SportsViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import multiview.MultiViewPlannerKt;

import parentalcontrol.ParentalControlGroupScreenKt;

/**
 * Recomposition callback shared by several composables; {@code kind} selects which one is re-invoked
 * with the captured arguments.
 */
public final class DispatchingComposableLambda implements Function2 {
    /**
     * Values 0 to 17 each have a case. Every other value reaches default and renders
     * TeamDetailPanel.
     */
    public final int kind;
    /**
     * The four captured arguments are stored as Object and cast only in invoke(). A wrong type
     * therefore surfaces as a ClassCastException during recomposition, not at construction. Roles
     * vary by kind: fourth is the Modifier in most kinds, but a DVR, movies, series, sports or
     * parental-control view model, or a Function0 (kind 11), in others.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The mask captured from the enclosing call. invoke() uses it instead of the integer it
     * receives.
     */
    public final int changed;
    /**
     * Passed unchanged as the last int argument of every target.
     */
    public final int defaults;

    /**
     * General form: each argument lands in the field of the same name and the caller picks kind.
     * Any kind can be built here as long as the arguments fit that kind's casts.
     */
    public DispatchingComposableLambda(Object first, Object second, Object third, Object fourth, int changed,
            int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch follows the same steps. Only the target and the order in which fields are
        // passed differ, and field numbering does not follow the callee's parameter order; kind 0,
        // for example, passes first, third, fourth, second.
        switch (kind) {
            case 0:
                {
                    // Unboxing the otherwise ignored integer below means a null or non-Integer
                    // argument fails before anything renders.
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Example: a captured changed of 6 (binary 110) becomes 7 (111) before
                    // updateChangedFlags. A mask with bit 0 already set is left unchanged by the
                    // OR.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ContextMenuUiKt.ContextMenuPopup((PopupPositionProvider) first, (Function0) third,
                            (Modifier) this.fourth, (Function1) second, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kinds 1, 2, 9 and 12 pass the captured changed mask with the force bit
                    // through updateChangedFlags too, so the restarted callee does not skip.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    ComposeSectionComponents.SectionHeader((String) first, (String) third, (String) second,
                            (Modifier) this.fourth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    VodScreenComponents.OptionSelector((String) first, (Function1) second, (Map) third,
                            (Modifier) this.fourth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    BrowseSearchComponents.BrowseSearchLaunchCard((String) first, (String) second, (Function0) third,
                            (Modifier) this.fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Kinds 4 and 5 read the same fields in the same order and differ only in how
                    // second is cast. Here it is a Function2; in kind 5 it is a
                    // LazyLayoutMeasurePolicy, which picks the other LazyLayout overload.
                    LazyLayoutKt.LazyLayout((Function0) third, (Modifier) this.fourth, (LazyLayoutPrefetchState) first,
                            (Function2) second, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    LazyLayoutKt.LazyLayout((Function0) third, (Modifier) this.fourth, (LazyLayoutPrefetchState) first,
                            (LazyLayoutMeasurePolicy) second, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Kinds 6, 10, 14 and 17 share a shape: a Function1 in second and a screen
                    // view model in fourth. first and third swap roles: first is a String for DVR
                    // and sports, and a Function1 for movies and series.
                    DvrScreenKt.DvrScreen((Function1) second, (String) first, (Function1) third,
                            (DvrViewModel) this.fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    GuideHeroSectionKt.GuideHeroSection((EpgUiState) first, (Channel) third, (Program) second,
                            (Modifier) this.fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The Pair sits in second and the Modifier in fourth, but the callee takes the
                    // Modifier before the Pair, the reverse of the field numbering.
                    MatchupSheet.FantasyMatchupSheet((YahooTeamPayload) first, (Function0) third,
                            (Modifier) this.fourth, (Pair) second, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    LoginScreenKt.LoginStatusPanel((VpnLoginState) first, (FocusRequester) second, (Function0) third,
                            (Modifier) this.fourth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    MoviesScreenKt.MoviesScreen((Function1) second, (Function1) first, (String) third,
                            (MoviesViewModel) this.fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Here fourth holds a Function0 and second holds the view model, the reverse
                    // of kinds 6, 10, 14 and 17. Arguments laid out like those kinds would fail
                    // these casts.
                    MultiViewPlannerKt.MultiViewPlannerDialog((Channel) first, (Function0) third,
                            (Function0) this.fourth, (MultiViewViewModel) second, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    PlayerOverlays.OverlayChip((String) first, (Function0) third, (Modifier) this.fourth,
                            (PlayerControlsState) second, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    DiagnosticsOverlayKt.DiagnosticsOverlay((PlayerStats) first, (DiagnosticsState) third,
                            (DiagnosticsSettings) second, (Modifier) this.fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SeriesScreenKt.SeriesScreen((Function1) second, (Function1) first, (String) third,
                            (SeriesViewModel) this.fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ParentalControlGroupScreenKt.ParentalControlGroupScreen((String) first, (Function1) second,
                            (Function0) third, (ParentalControlGroupViewModel) this.fourth, composer, flags,
                            this.defaults);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    RankingsUi.RankingsView((RankingsUiState) first, (Function1) second, (Function0) third,
                            (Modifier) this.fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SportsScreenKt.SportsScreen((Function1) second, (String) first, (Function1) third,
                            (SportsViewModel) this.fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            // second and third are both Function0, so swapping them passes every cast but hands
            // TeamDetailPanel its two callbacks in each other's places.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    TeamDetailUi.TeamDetailPanel((TeamDetailState) first, (Function0) third, (Function0) second,
                            (Modifier) this.fourth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Types fourth as Modifier and leaves the rest open. Its order first, third, second mirrors
     * kinds 1 and 7, whose callees take first, third, second, fourth.
     */
    public DispatchingComposableLambda(Object first, Object third, Object second, Modifier fourth, int changed,
            int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Types third as Function0 and lists fourth before second. This matches kinds 8, 11 and 12,
     * which all pass first, third, fourth, second.
     */
    public DispatchingComposableLambda(Object first, Function0 third, Object fourth, Object second, int changed,
            int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Follows the argument order of both LazyLayout calls (third, fourth, first, second), so one
     * constructor serves kinds 4 and 5. second stays untyped to accept either a Function2 or a
     * LazyLayoutMeasurePolicy.
     */
    public DispatchingComposableLambda(Function0 third, Modifier fourth, LazyLayoutPrefetchState first,
            Object second, int changed, int defaults, int kind) {
        this.kind = kind;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Types second as Function1 and fourth as a ViewModel, the shape of kinds 6, 10, 14, 15 and
     * 17. Its order second, first, third, fourth is the call order of kinds 6, 10, 14 and 17.
     */
    public DispatchingComposableLambda(Function1 second, Object first, Object third, ViewModel fourth, int changed,
            int defaults, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }
}
