package P;

import Z.p_2;

public final class F0_2 {
    public o1.D_2 e;
    public W0.x_2 h;
    public j1.g_2 j;
    public R0_2 a;
    public final k0.z0_2 b;
    public final Z0.d1_2 c;
    public final p_2 d;
    public final k0.p0_2 f;
    public final k0.p0_2 g;
    public final k0.p0_2 i;
    public final k0.p0_2 k;
    public final k0.p0_2 l;
    public final k0.p0_2 m;
    public final k0.p0_2 n;
    public final k0.p0_2 o;
    public boolean p;
    public final k0.p0_2 q;
    public final C0_2 r;
    public final k0.p0_2 s;
    public final k0.p0_2 t;
    public kotlin.jvm.functions.Function1 u;
    public final a0_2 v;
    public final a0_2 w;
    public final a0_2 x;
    public final F0.h_2 y;
    public long z;
    public final k0.p0_2 A;
    public final k0.p0_2 B;

    public F0_2(R0_2 a, k0.z0_2 b, Z0.d1_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
        p_2 holder = new p_2(16);
        j1.g_2 text;
        long range;
        // The initial value uses the empty text j1.h_2.a and the range j1.N_2.b; both A and B
        // start from that same range.
        o1.y_2 initialValue = new o1.y_2(text = j1.h_2.a, range = j1.N_2.b, null);
        holder.o = initialValue;
        holder.p = new A3.e_2(text, initialValue.b);
        d = holder;
        Boolean off = Boolean.FALSE;
        f = k0.a1.d(off);
        g = k0.a1.d(new v1.i_2(0));
        i = k0.a1.d(null);
        k = k0.a1.d(t0_2.None);
        l = k0.a1.d(off);
        m = k0.a1.d(off);
        n = k0.a1.d(off);
        o = k0.a1.d(off);
        // p is a plain field, not observable state, so writes to it do not cause recomposition.
        p = true;
        q = k0.a1.d(Boolean.TRUE);
        r = new C0_2(c);
        s = k0.a1.d(off);
        t = k0.a1.d(off);
        u = new dvr.DvrCallback(5);
        v = new a0_2(this, 2);
        w = new a0_2(this, 3);
        x = new a0_2(this, 4);
        y = F0.C_2.g();
        z = F0.t_2.g;
        A = k0.a1.d(new j1.N_2(range));
        B = k0.a1.d(new j1.N_2(range));
    }

    public final t0_2 a() {
        return (t0_2) k.getValue();
    }

    public final boolean b() {
        return (Boolean) f.getValue();
    }

    public final W0.x_2 c() {
        W0.x_2 current = h;
        // Returns h only while u() holds; otherwise it returns null, so callers must handle null.
        if (current != null && current.u()) {
            return current;
        }
        return null;
    }

    public final l1_2 d() {
        return (l1_2) i.getValue();
    }

    public final void e(long value) {
        // e updates B and f updates A; the two are easy to swap.
        j1.N_2 wrapped = new j1.N_2(value);
        B.setValue(wrapped);
    }

    public final void f(long value) {
        j1.N_2 wrapped = new j1.N_2(value);
        A.setValue(wrapped);
    }
}
