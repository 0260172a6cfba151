package app.fantasy.ui2;

import java.util.List;

/**
 * Restart lambda for a cluster of headshots. maxCount is handed to the callee, which decides how
 * many to draw.
 */
public final class HeadshotClusterContent implements k8.e_2 {
    public final List players;
    public final y0.r_2 modifier;
    public final float size;
    public final int maxCount;
    public final int changed;
    public final int defaults;

    public HeadshotClusterContent(List list, y0.r_2 modifier, float f, int i, int i2, int i3) {
        this.players = list;
        this.modifier = modifier;
        this.size = f;
        this.maxCount = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 forces the cluster to recompose on restart.
        FantasyUiHelpers.HeadshotCluster_942rkJo(this.players, this.modifier, this.size, this.maxCount, composer, k0.t_2.o(this.changed | 1), this.defaults);
        return V7.F_2.a;
    }
}
