/*
 * Compose content lambda for one multi-view tile cell. It captures the tile, its player and the
 * muted and focused flags. On each call it unpacks the box scope, composer and changed-flags
 * argument and renders the cell with them.
 */
package app.multiview;

import app.playback.PlayerCallbacks;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.BoxScope;

public final class MultiViewCombinedInvoker implements Function3 {
    public final MultiViewTile slot;
    public final PlayerCallbacks player;
    public final boolean isMuted;
    public final boolean isFocused;

    public MultiViewCombinedInvoker(MultiViewTile slot, PlayerCallbacks player, boolean isMuted, boolean isFocused) {
        this.slot = slot;
        this.player = player;
        this.isMuted = isMuted;
        this.isFocused = isFocused;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope composeBoundScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument must be a non-null Integer; unboxing null would throw.
        int changed = (Integer) obj3;
        return MultiViewScreenKt.multiViewTileCellLambda(composeBoundScope, this.slot, this.player, this.isMuted, this.isFocused, composer, changed);
    }
}
