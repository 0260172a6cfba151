/*
 * Holds a progress value and an active flag. Inside a box layout, it forwards them to one of two
 * row-content functions chosen by variant. Each constructor fixes the variant, and the order of
 * their arguments tells them apart.
 */
package app.fantasy.ui2;

import app.ui.player.PlayerControlsOverlayKt;

public final class ContentLambda implements kotlin.jvm.functions.Function3 {
    // 0 forwards to ChannelOverlayState, 1 to PlayerControlsOverlayKt.
    public final int variant;
    public final float progress;
    public final boolean active;

    /**
     * Taking the float first selects variant 0, the ChannelOverlayState.rowContent path.
     */
    public ContentLambda(float f, boolean z) {
        this.variant = 0;
        this.progress = f;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // The change flags go through to either callee unchanged.
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return ChannelOverlayState.rowContent(this.progress, this.active, scope, composer, intValue);
            default:
                boolean z = this.active;
                return PlayerControlsOverlayKt.overlayRowContent(this.progress, z, scope, composer, intValue);
        }
    }

    /**
     * Taking the boolean first selects variant 1, the PlayerControlsOverlayKt path.
     */
    public ContentLambda(boolean z, float f) {
        this.variant = 1;
        this.active = z;
        this.progress = f;
    }
}
