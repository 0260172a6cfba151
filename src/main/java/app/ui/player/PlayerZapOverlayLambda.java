/*
 * Calls PlayerControlsOverlayKt.PlayerZapOverlay again with the visibility flag, number, title,
 * subtitle and modifier stored at construction. The Composer comes in as the first argument. The
 * stored changed word gets its force bit and passes through updateChangedFlags, and defaults is
 * forwarded unchanged.
 */
package app.ui.player;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PlayerZapOverlayLambda implements Function2 {

    public final boolean visible;

    public final int number;

    public final String title;

    public final String subtitle;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    public PlayerZapOverlayLambda(boolean visible, int number, String title, String subtitle, Modifier modifier, int changed, int defaults) {
        this.visible = visible;
        this.number = number;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 always sets the low bit. For example, a stored 6 becomes 7 before
        // updateChangedFlags.
        PlayerControlsOverlayKt.PlayerZapOverlay(this.visible, this.number, this.title, this.subtitle, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
