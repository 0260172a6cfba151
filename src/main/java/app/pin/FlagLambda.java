/*
 * Turns a captured boolean into a three-argument Compose lambda whose branch picks one of thirteen
 * renderers, spread across the pin, channel player, player overlay, settings and sports packages.
 * Each call casts the scope to the type its target expects, then forwards the flag, the scope, the
 * Composer and the unboxed changed integer. The scope cast sits inside each case, so a scope of
 * the wrong type throws only when that case runs.
 */
package app.pin;

import androidx.compose.runtime.Composer;

import app.guide.ChannelPlayerComposable;
import app.sports.ui.SpoilerComposablesKt;
import app.ui.player.PlayerControlsOverlayKt;
import app.ui.player.PlayerOverlays;
import app.ui.settings.AlternateServerCredentialsDialogKt;
import app.ui.settings.GuideComposables;
import app.ui.settings.GuideFlowComposables;
import app.ui.settings.ProviderSetupDialogs;
import app.ui.settings.VpnSettingsKt;

import kotlin.jvm.functions.Function3;

/**
 * Each branch renders one composable from the captured flag and the scope. The scope must be
 * androidx.compose.foundation.layout.RowScope for branches 0 and 6 and androidx.compose.foundation.layout.BoxScope for the rest.
 */
public final class FlagLambda implements Function3 {
    /**
     * Fixed per instance. Values 0 through 11 have dedicated cases, and every other value reaches
     * renderLiveRevealContent.
     */
    public final int branch;
    public final boolean enabled;

    /**
     * Branch comes first here, unlike ActionLambda and ToggleLambda, which take the flag first.
     * Swapping the two at a call site does not compile, because int and boolean do not convert.
     */
    public FlagLambda(int branch, boolean enabled) {
        this.branch = branch;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (branch) {
            case 0:
                // RowScope branch: the scope must come from a Row, or the cast throws
                // ClassCastException.
                return PinStateUtils.pinFlag(enabled, (androidx.compose.foundation.layout.RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // From here through case 11, every branch except case 6 casts the scope to
                // BoxScope.
                return ChannelPlayerComposable.channelPlayerFlag(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                // Cases 2 and 3 share the same argument shape and differ only in the composable
                // they call; the same holds for cases 4 and 5.
                return PlayerControlsOverlayKt.playerControlsOverlay(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return PlayerControlsOverlayKt.playerControlsBadge(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return PlayerOverlays.playerOverlay(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return PlayerOverlays.playerOverlayButton(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                // This branch takes an androidx.compose.foundation.layout.RowScope scope, unlike its neighbours.
                return AlternateServerCredentialsDialogKt.SyncButtonLabel(enabled, (androidx.compose.foundation.layout.RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return GuideComposables.guideRow(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return GuideFlowComposables.guideFlow(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                // Cases 9 and 10 both go to ProviderSetupDialogs and take the same flag.
                return ProviderSetupDialogs.providerSetup(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return ProviderSetupDialogs.providerSetupRow(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return VpnSettingsKt.loginButtonText(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Reached by 12 and by every value outside 0 to 11, including negatives.
                return SpoilerComposablesKt.renderLiveRevealContent(enabled, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
