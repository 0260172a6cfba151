/*
 * Captures the arguments of a premium-dialog action button so that Compose can call it again.
 * invoke takes the Composer, derives the changed flags and calls
 * ChannelOverlayState.PremiumDialogActionButton with the stored values, then returns Unit.
 */
package app.pin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PremiumDialogButtonLambda implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean primary;
    public final boolean outlined;
    public final String label;
    /**
     * The caller's changed-flag word. invoke never modifies the field; it only passes on a copy
     * with bit 0 set.
     */
    public final int changedFlags;
    /**
     * Forwarded untouched as the last argument.
     */
    public final int defaultFlags;

    public PremiumDialogButtonLambda(String title, Function0 onClick, Modifier modifier, boolean enabled, boolean primary, boolean outlined, String label, int changedFlags, int defaultFlags) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.primary = primary;
        this.outlined = outlined;
        this.label = label;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object accent) {
        // The second argument is unboxed only so that a non-Integer value throws; its value plays
        // no further part.
        Composer composer2 = (Composer) composer;
        ((Integer) accent).intValue();
        // Bit 0 is forced on before androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, so the flags passed on always have that bit set. For
        // example, 6 becomes 7 before the call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments must stay in the target's parameter order, with the Composer and both flag
        // words last.
        ChannelOverlayState.PremiumDialogActionButton(this.title, this.onClick, this.modifier, this.enabled, this.primary, this.outlined, this.label, composer2, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
