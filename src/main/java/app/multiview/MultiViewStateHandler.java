/*
 * Recomposition callback for the tile action dialog. It keeps every argument the dialog was first
 * composed with: the tile, its muted and focused flags and the eight action callbacks. When
 * Compose invokes it with a composer, it calls showTileActionDialog again with those same values.
 */
package app.multiview;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiViewStateHandler implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onFocus;
    public final Function0 onMute;
    public final Function0 onRemove;
    public final Function0 onReorder;
    public final Function0 onRetry;
    public final Function0 onSelect;
    public final Function0 onSwap;
    public final MultiViewTile slot;
    public final boolean isMuted;
    public final boolean isFocused;
    /**
     * Both flag words are fixed here, so every restart derives its flags from the same originals.
     */
    public final int changed;
    public final int defaults;

    public MultiViewStateHandler(MultiViewTile slot, boolean isMuted, boolean isFocused, Function0 onMute, Function0 onReorder, Function0 onRetry, Function0 onSwap, Function0 onFocus, Function0 onRemove, Function0 onSelect, Function0 onDismiss, int changed, int defaults) {
        this.slot = slot;
        this.isMuted = isMuted;
        this.isFocused = isFocused;
        this.onMute = onMute;
        this.onReorder = onReorder;
        this.onRetry = onRetry;
        this.onSwap = onSwap;
        this.onFocus = onFocus;
        this.onRemove = onRemove;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed gets the force bit and defaults, the second changed word, is updated too; they
        // must match the values the dialog was first called with.
        MultiViewScreenKt.showTileActionDialog(this.slot, this.isMuted, this.isFocused, this.onMute, this.onReorder, this.onRetry, this.onSwap, this.onFocus, this.onRemove, this.onSelect, this.onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
