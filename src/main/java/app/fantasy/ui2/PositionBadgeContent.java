/*
 * Replays one of three small badge composables from a shared set of captured values: text, active
 * flag, modifier, change flags and default mask. The three constructors differ in argument order
 * and in how the variant is set. Text, modifier, active fixes variant 0; text, active, modifier
 * fixes 3; active, text, modifier takes the variant from its caller. Each callee receives the
 * text, flag and modifier in its own order.
 */
package app.fantasy.ui2;

import app.ui.player.PlayerControlsOverlayKt;

public final class PositionBadgeContent implements kotlin.jvm.functions.Function2 {
    // 0 renders PositionChip, 1 and 2 PlayerResolutionBadge, anything else PlayerAspectRatioToast.
    public final int variant;
    public final int changed;
    public final int defaults;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean active;
    public final String text;

    /**
     * Always variant 0, the PositionChip path.
     */
    public PositionBadgeContent(String str, androidx.compose.ui.Modifier modifier, boolean z, int i, int i2) {
        this.variant = 0;
        this.text = str;
        this.modifier = modifier;
        this.active = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // PositionChip takes the text, then the modifier, then active.
                FantasyUiHelpers.PositionChip(this.text, this.modifier, this.active, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The resolution badge takes active before text; variants 1 and 2 make this same
                // call.
                PlayerControlsOverlayKt.PlayerResolutionBadge(this.active, this.text, this.modifier, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                PlayerControlsOverlayKt.PlayerResolutionBadge(this.active, this.text, this.modifier, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The toast takes text, then active, then modifier.
                PlayerControlsOverlayKt.PlayerAspectRatioToast(this.text, this.active, this.modifier, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The variant comes from the last argument: 0 gives PositionChip, 1 or 2 the resolution badge,
     * and any other value the toast.
     */
    public PositionBadgeContent(boolean z, String str, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.active = z;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Always variant 3, which reaches the default branch.
     */
    public PositionBadgeContent(String str, boolean z, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.variant = 3;
        this.text = str;
        this.active = z;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
