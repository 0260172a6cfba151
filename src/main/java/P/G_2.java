package P;

import java.util.Map;

public final class G_2 implements kotlin.jvm.functions.Function2 {
    public final j1.g_2 n;
    public final y0.r_2 o;
    public final j1.O_2 p;
    public final kotlin.jvm.functions.Function1 q;
    public final int r;
    public final boolean s;
    public final int t;
    public final int u;
    public final Map v;
    public final F0.v_2 w;
    public final int x;
    public final int y;

    public G_2(j1.g_2 n, y0.r_2 o, j1.O_2 p, kotlin.jvm.functions.Function1 q, int r, boolean s, int t, int u, Map v, F0.v_2 w, int x, int y) {
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.n_2 composer = (k0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of x is forced on; y is forwarded unchanged.
        int updatedChanged = k0.t_2.o(x | 1);
        J_2.BasicText_RWo7tUw_2(n, this.o, p, q, r, s, t, u, v, w, composer, updatedChanged, y);
        return kotlin.Unit.INSTANCE;
    }
}
