package P;

public final class A_2 implements kotlin.jvm.functions.Function2 {
    public final String n;
    public final y0.r_2 o;
    public final j1.O_2 p;
    public final kotlin.jvm.functions.Function1 q;
    public final int r;
    public final boolean s;
    public final int t;
    public final int u;
    public final int v;
    public final int w;

    public A_2(String n, y0.r_2 o, j1.O_2 p, kotlin.jvm.functions.Function1 q, int r, boolean s, int t, int u, int v, int w) {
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
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.n_2 composer = (k0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of v is forced on before forwarding; w goes through unchanged.
        int updatedChanged = k0.t_2.o(v | 1);
        J_2.BasicText_4YKlhWE_2(n, this.o, p, q, r, s, t, u, composer, updatedChanged, w);
        return kotlin.Unit.INSTANCE;
    }
}
