package app.ui.compose;

import com.bririro.domain.model.Channel;

import k0.n_2;

/**
 * Captures one LiveChannelRowSurface call with all eleven arguments, so it can be drawn again
 * identically. Each field must be passed in the same position.
 */
public final class LiveChannelRowSurfaceLambda implements k8.e_2 {
    public final Channel $channel;
    public final k8.a_2 onClick;
    public final String $epgLine;
    public final y0.r_2 modifier;
    public final k8.a_2 trailing;
    public final boolean $selected;
    public final boolean $focused;
    public final boolean enabled;
    public final float $alpha;
    public final int $$changed;
    public final int $$default;

    public LiveChannelRowSurfaceLambda(Channel channel, k8.a_2 function0, String str, y0.r_2 modifier, k8.a_2 function02, boolean z, boolean z2, boolean z3, float f, int i, int i2) {
        this.$channel = channel;
        this.onClick = function0;
        this.$epgLine = str;
        this.modifier = modifier;
        this.trailing = function02;
        this.$selected = z;
        this.$focused = z2;
        this.enabled = z3;
        this.$alpha = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of changed is forced on here, and the default mask says which arguments fall
        // back to their defaults.
        int flags = k0.t_2.o(this.$$changed | 1);
        LiveChannelComponents.LiveChannelRowSurface_eKw1uXw(this.$channel, this.onClick, this.$epgLine, this.modifier, this.trailing, this.$selected, this.$focused, this.enabled, this.$alpha, composer, flags, this.$$default);
        return V7.F_2.a;
    }
}
