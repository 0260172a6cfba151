package P;

import java.util.Map;

public final class F_2 implements kotlin.jvm.functions.Function2 {
    public final int n;
    public final Object u;
    public final Object v;
    public final Object w;
    public final kotlin.jvm.functions.Function1 o;
    public final int p;
    public final boolean q;
    public final int r;
    public final Object x;
    public final int s;
    public final int t;

    // kind 0: BasicText_4YKlhWE, 1: LoginFieldEntry
    public F_2(j1.g_2 u, y0.r_2 v, j1.O_2 w, kotlin.jvm.functions.Function1 o, int p, boolean q, int r, Map x, int s, int t) {
        n = 0;
        this.u = u;
        this.v = v;
        this.w = w;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.x = x;
        this.s = s;
        this.t = t;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (n) {
            case 0:
                {
                    k0.n_2 composer = (k0.n_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kind 0 forces bit 0 of s; kind 1 passes s and t unchanged.
                    int updatedChanged = k0.t_2.o(this.s | 1);
                    J_2.BasicText_4YKlhWE((j1.g_2) u, (y0.r_2) v, (j1.O_2) w, this.o, p, q, r, (Map) x, composer, updatedChanged, this.t);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    k0.n_2 composer = (k0.n_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int s = this.s;
                    int t = this.t;
                    login.LoginScreenKt.LoginFieldEntry((o1.y_2) u, this.o, (String) v, p, q, (D0.B_2) w, r, (D0_2) x, composer, s, t);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 puts LoginFieldEntry arguments into the same fields, so casts in invoke rely on n.
     */
    public F_2(o1.y_2 u, kotlin.jvm.functions.Function1 o, String v, int p, boolean q, D0.B_2 w, int r, D0_2 x, int s, int t) {
        n = 1;
        this.u = u;
        this.o = o;
        this.v = v;
        this.p = p;
        this.q = q;
        this.w = w;
        this.r = r;
        this.x = x;
        this.s = s;
        this.t = t;
    }
}
