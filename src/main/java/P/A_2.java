/*
 * Captures the arguments of one BasicTexts.basicText call and replays that call later as a
 * two-argument function of a Composer and an Integer, which is how Compose re-runs a composable
 * when it recomposes.
 */
package P;

public final class A_2 implements kotlin.jvm.functions.Function2 {
    public final String n;
    public final androidx.compose.ui.Modifier o;
    public final androidx.compose.ui.text.TextStyle p;
    public final kotlin.jvm.functions.Function1 q;
    public final int r;
    public final boolean s;
    public final int t;
    public final int u;
    public final int v;
    public final int w;

    /**
     * Stores all ten values as given, with no null checks.
     */
    public A_2(String n, androidx.compose.ui.Modifier o, androidx.compose.ui.text.TextStyle p, kotlin.jvm.functions.Function1 q, int r, boolean s, int t, int u, int v, int w) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer passed in is unboxed, which throws on null, and otherwise ignored. The
        // captured v goes through updateChangedFlags with bit 0 forced on, and w is passed
        // unchanged as the last argument.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(v | 1);
        app.ui.theme.packed.BasicTexts.basicText(n, this.o, p, q, r, s, t, u, composer, updatedChanged, w);
        return kotlin.Unit.INSTANCE;
    }
}
