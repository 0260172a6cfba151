/*
 * Same dispatch scheme as the four-argument binding, but with five captured objects. invoke()
 * casts the Composer, checks the incoming integer only by unboxing it, forces bit 0 of the
 * captured changed mask through updateChangedFlags, and calls the composable chosen by kind with
 * the captured objects and defaults. One constructor takes kind from the caller. The other five
 * each fix it (1, 4, 5, 6 or 7) and list their parameters in their target's call order, so the
 * typed overloads line up each kind's arguments with its casts.
 */
package app.ui.bindings;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.window.PopupPositionProvider;

import androidx.navigation.NavHostController;

import androidx.navigation.compose.NavHostKt;

import app.fantasy.ui.PlayerRenderer;

import app.playback.PlayerCallbacks;
import app.playback.PlayerRenderState;
import app.playback.SurfaceType;

import app.player.TvInputSetupKt;

import app.sports.redzone.RedZoneComposables;
import app.sports.redzone.RedZoneScreenKt;

import app.ui.compose.VodClassicComponents;

import app.ui.provider.ProviderSetupComponents;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel;
import com.bririro.app.fantasy.yahoo.YahooTeamPayload;
import com.bririro.app.tvinput.TvInputSetupViewModel;
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel;
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for screen-level composables; {@code kind} selects the target.
 */
public final class ScreenRouteLambda implements Function2 {
    /**
     * Cases 0 to 6 are explicit. Kind 7, set by the RedZoneScreen constructor, and any other value
     * reach default.
     */
    public final int kind;
    /**
     * first can be a PopupPositionProvider, a Function0, PlayerCallbacks, a NavHostController, a
     * String, a YahooTeamPayload or a RedZoneViewModel. fourth ranges from a Function0 to a Pair
     * or a view model. Only the casts in invoke() fix what each field holds.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the extra argument this class adds over the four-field binding: ContextMenuColors, a
     * TV input view model, a SurfaceType, a String, a List or a sports preview view model.
     */
    public final Object fifth;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind 6 and takes the fields in RedZoneRosterStage's own order: first, second, third,
     * fourth, fifth.
     */
    public ScreenRouteLambda(YahooTeamPayload first, Function1 second, Modifier third, Pair fourth, List fifth,
            int changed, int defaults) {
        kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Example: a captured changed of 0 reaches updateChangedFlags as 1, and one of
                    // 9 stays 9.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ContextMenuUiKt.ContextMenuPopup((PopupPositionProvider) first, (Function0) this.fourth,
                            (Modifier) third, (ContextMenuColors) fifth, (Function1) second, composer, flags,
                            this.defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int defaults = this.defaults;
                    // TvInputSetupContent takes fourth before first, which is why the kind-1
                    // constructor lists fourth first.
                    TvInputSetupKt.TvInputSetupContent((Function0) this.fourth, (Function0) first, (Function1) second,
                            (Function0) third, (TvInputSetupViewModel) fifth, composer, changed, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    PlayerRenderer.PlayerRenderView((PlayerCallbacks) first, (PlayerRenderState) this.fourth,
                            (Modifier) third, (SurfaceType) fifth, (Function1) second, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // NavHost receives two Strings, fourth then fifth. Swapping them in the
                    // general constructor would still pass both casts.
                    NavHostKt.NavHost((NavHostController) first, (String) this.fourth, (Modifier) third,
                            (String) fifth, (Function1) second, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    VodClassicComponents.VodClassicContentHeader((String) first, (String) this.fourth, (List) fifth,
                            (String) second, (Modifier) third, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // third is cast to a boxed Long, so a captured null reaches
                    // ProviderSetupScreen as null rather than failing at the cast.
                    ProviderSetupComponents.ProviderSetupScreen((Function0) this.fourth, (Function0) first,
                            (Long) third, (String) fifth, (ProviderSetupViewModel) second, composer, flags,
                            this.defaults);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    RedZoneComposables.RedZoneRosterStage((YahooTeamPayload) first, (Function1) second,
                            (Modifier) third, (Pair) this.fourth, (List) fifth, composer, flags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // RedZoneScreen takes second and third ahead of first, matching the kind-7
                    // constructor's order. View models fill first, fourth and fifth.
                    RedZoneScreenKt.RedZoneScreen((Function1) second, (Modifier) third, (RedZoneViewModel) first,
                            (YahooFantasyViewModel) this.fourth, (SportsLivePreviewViewModel) fifth, composer, flags,
                            this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The only constructor that accepts kind. Its typed slots (Modifier third, Function1 second)
     * fit kinds 0, 2 and 3, which no other constructor builds, and kind 6 as well.
     */
    public ScreenRouteLambda(Object first, Object fourth, Modifier third, Object fifth, Function1 second,
            int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 4 and takes arguments in VodClassicContentHeader's order: first, fourth, fifth,
     * second, third.
     */
    public ScreenRouteLambda(String first, String fourth, List fifth, String second, Modifier third, int changed,
            int defaults) {
        kind = 4;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 5 in ProviderSetupScreen's order and types third as the Long that invoke() casts
     * it to.
     */
    public ScreenRouteLambda(Function0 fourth, Function0 first, Long third, String fifth,
            ProviderSetupViewModel second, int changed, int defaults) {
        kind = 5;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ScreenRouteLambda(Function0 fourth, Function0 first, Function1 second, Function0 third,
            TvInputSetupViewModel fifth, int changed, int defaults) {
        kind = 1;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 7, which has no case of its own and so reaches default.
     */
    public ScreenRouteLambda(Function1 second, Modifier third, RedZoneViewModel first, YahooFantasyViewModel fourth,
            SportsLivePreviewViewModel fifth, int changed, int defaults) {
        kind = 7;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }
}
