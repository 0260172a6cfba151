/*
 * Re-invokable wrapper around ChannelOverlayState.PremiumDialogFooterButton. It keeps the text,
 * the click action, three state flags and the flag words, and invoke replays them with the
 * Composer supplied by the caller.
 */
package app.pin;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PremiumDialogFooterLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final boolean loading;
    public final int changedFlags;
    public final int defaultFlags;

    public PremiumDialogFooterLambda(String text, Function0 onClick, boolean enabled, boolean selected, boolean loading, int changedFlags, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object accent) {
        // The Integer argument is unboxed and dropped, so only its type matters.
        Composer composer2 = (Composer) composer;
        ((Integer) accent).intValue();
        // Bit 0 is forced on before updateChangedFlags, so 4 becomes 5; defaultFlags is not
        // altered.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChannelOverlayState.PremiumDialogFooterButton(this.text, this.onClick, this.enabled, this.selected, this.loading, composer2, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
