/*
 * Replays either a BasicTexts.basicText call or a DuckTvLoginScreenKt.DuckTvField call as a
 * Function2 of a Composer and an Integer. The constructor used sets n to 0 or 1. Both constructors
 * store their arguments in the same untyped fields u, v, w and x, so invoke casts them back
 * according to n.
 */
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

    // kind 0: BasicText_4YKlhWE, 1: DuckTvField
    public F_2(androidx.compose.ui.text.AnnotatedString u, androidx.compose.ui.Modifier v, androidx.compose.ui.text.TextStyle w, kotlin.jvm.functions.Function1 o, int p, boolean q, int r, Map x, int s, int t) {
        // With n set to 0, case 0 of invoke casts u, v, w and x to AnnotatedString, Modifier,
        // TextStyle and Map.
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
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Both kinds force bit 0 of s; t passes unchanged.
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.s | 1);
                    app.ui.theme.packed.BasicTexts.basicText((androidx.compose.ui.text.AnnotatedString) u, (androidx.compose.ui.Modifier) v, (androidx.compose.ui.text.TextStyle) w, this.o, p, q, r, (Map) x, composer, updatedChanged, this.t);
                    return kotlin.Unit.INSTANCE;
                }
            // Default handles n of 1. It casts u to TextFieldValue, v to String, w to
            // FocusRequester and x to KeyboardActions.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int s = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.s | 1);
                    int t = this.t;
                    app.ui.login.DuckTvLoginScreenKt.DuckTvField((androidx.compose.ui.text.input.TextFieldValue) u, this.o, (String) v, p, q, (androidx.compose.ui.focus.FocusRequester) w, r, (androidx.compose.foundation.text.KeyboardActions) x, composer, s, t);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 puts DuckTvField arguments into the same fields, so casts in invoke rely on n.
     */
    public F_2(androidx.compose.ui.text.input.TextFieldValue u, kotlin.jvm.functions.Function1 o, String v, int p, boolean q, androidx.compose.ui.focus.FocusRequester w, int r, androidx.compose.foundation.text.KeyboardActions x, int s, int t) {
        // The parameter order differs between the constructors: the Function1 o comes second here
        // but fourth in the kind 0 constructor.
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
