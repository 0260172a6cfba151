package app.fantasy.ui2;

import app.ui.player.PlayerControlsOverlayKt;

/**
 * Shared restart lambda for several small composables. Variant 0 comes from the first constructor
 * and 3 from the last, while the middle constructor takes the variant from its caller.
 */
public final class PositionBadgeContent implements k8.e_2 {
    // 0 renders PositionChip, 1 and 2 PlayerResolutionBadge, anything else PlayerAspectRatioToast.
    public final int variant;
    public final int changed;
    public final int defaults;
    public final y0.r_2 modifier;
    public final boolean active;
    public final String text;

    public PositionBadgeContent(String str, y0.r_2 modifier, boolean z, int i, int i2) {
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
                k0.n_2 composer = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                // Setting bit 1 in changed forces recomposition of the callee on restart.
                FantasyUiHelpers.PositionChip(this.text, this.modifier, this.active, composer, k0.t_2.o(this.changed | 1), this.defaults);
                return V7.F_2.a;
            case 1:
                k0.n_2 composer2 = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                PlayerControlsOverlayKt.PlayerResolutionBadge(this.active, this.text, this.modifier, composer2, k0.t_2.o(this.changed | 1), this.defaults);
                return V7.F_2.a;
            // Variant 2 calls the same composable as variant 1, so the two can only differ at the
            // call site that built them.
            case 2:
                k0.n_2 composer3 = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                PlayerControlsOverlayKt.PlayerResolutionBadge(this.active, this.text, this.modifier, composer3, k0.t_2.o(this.changed | 1), this.defaults);
                return V7.F_2.a;
            default:
                k0.n_2 composer4 = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                PlayerControlsOverlayKt.PlayerAspectRatioToast(this.text, this.active, this.modifier, composer4, k0.t_2.o(this.changed | 1), this.defaults);
                return V7.F_2.a;
        }
    }

    /**
     * The caller chooses the variant here. Passing 0 or 3 through this constructor still works,
     * but the arguments are then routed to PositionChip or PlayerAspectRatioToast.
     */
    public PositionBadgeContent(boolean z, String str, y0.r_2 modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.active = z;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    public PositionBadgeContent(String str, boolean z, y0.r_2 modifier, int i, int i2) {
        this.variant = 3;
        this.text = str;
        this.active = z;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
