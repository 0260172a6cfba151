/*
 * Captures the longest BasicTexts.basicText overload used by these wrappers, which adds a Map and
 * a ColorProducer, and replays it as a Function2 of a Composer and an Integer.
 */
package P;

import java.util.Map;

public final class G_2 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.text.AnnotatedString n;
    public final androidx.compose.ui.Modifier o;
    public final androidx.compose.ui.text.TextStyle p;
    public final kotlin.jvm.functions.Function1 q;
    public final int r;
    public final boolean s;
    public final int t;
    public final int u;
    public final Map v;
    public final androidx.compose.ui.graphics.ColorProducer w;
    public final int x;
    public final int y;

    public G_2(androidx.compose.ui.text.AnnotatedString n, androidx.compose.ui.Modifier o, androidx.compose.ui.text.TextStyle p, kotlin.jvm.functions.Function1 q, int r, boolean s, int t, int u, Map v, androidx.compose.ui.graphics.ColorProducer w, int x, int y) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // x has bit 0 forced on through updateChangedFlags. y is passed as captured after the
        // Composer.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(x | 1);
        app.ui.theme.packed.BasicTexts.basicText(n, this.o, p, q, r, s, t, u, v, w, composer, updatedChanged, y);
        return kotlin.Unit.INSTANCE;
    }
}
