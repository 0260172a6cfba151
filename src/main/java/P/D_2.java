/*
 * Captures every argument of one BasicTextKt.a call, including three changed-flag words, and
 * replays that call as a Function2 of a Composer and an Integer.
 */
package P;

import java.util.Map;

public final class D_2 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier n;
    public final androidx.compose.ui.text.AnnotatedString o;
    public final kotlin.jvm.functions.Function1 p;
    public final boolean q;
    public final Map r;
    public final androidx.compose.ui.text.TextStyle s;
    public final int t;
    public final boolean u;
    public final int v;
    public final int w;
    public final androidx.compose.ui.text.font.FontFamily.Resolver x;
    public final androidx.compose.ui.graphics.ColorProducer y;
    public final kotlin.jvm.functions.Function1 z;
    public final int A;
    public final int B;
    public final int C;

    /**
     * Takes sixteen values. The last three change words are stored in A, B and C in that order.
     */
    public D_2(androidx.compose.ui.Modifier n, androidx.compose.ui.text.AnnotatedString o, kotlin.jvm.functions.Function1 p, boolean q, Map r, androidx.compose.ui.text.TextStyle s, int t, boolean u, int v, int w, androidx.compose.ui.text.font.FontFamily.Resolver x,
            androidx.compose.ui.graphics.ColorProducer y, kotlin.jvm.functions.Function1 z, int changed, int changed1, int changed2) {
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
        this.z = z;
        A = changed;
        B = changed1;
        C = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed1 = B;
        int changed2 = C;
        // Unlike the other text wrappers here, A, B and C are passed exactly as captured, without
        // updateChangedFlags and without forcing bit 0.
        androidx.compose.foundation.text.BasicTextKt.a(n, this.o, p, q, r, s, t, u, v, w, x, y, z, A, changed1, changed2, composer);
        return kotlin.Unit.INSTANCE;
    }
}
