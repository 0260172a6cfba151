package app.dvr;

import com.bririro.domain.model.RecordingItem;

/**
 * Holds six untyped arguments whose real types depend on kind, so each field must match the cast
 * in the matching case.
 */
public final class ComposableGroupWrapper implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final java.lang.Object first;
    public final java.lang.Object second;
    public final java.lang.Object third;
    public final java.lang.Object fourth;
    public final java.lang.Object fifth;
    public final java.lang.Object sixth;
    public final int changed;

    // kind 0: showDvrRow, 1: showMultiViewLayout, 2: s0.e_2.k delegate

    public ComposableGroupWrapper(java.lang.Object first, java.lang.Object second, java.lang.Object third, java.lang.Object fourth, java.lang.Object fifth, java.lang.Object sixth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int kind = this.kind;
        k0.n_2 c = (k0.n_2) composer;
        java.lang.Integer i = (java.lang.Integer) changedArg;
        switch (kind) {
            case 0:
                i.intValue();
                // Kind 0 needs a RecordingItem, a D0.B_2 and four Function0 values; a wrong type
                // fails with ClassCastException only when this runs.
                DvrScreenKt.showDvrRow((RecordingItem) first, (D0.B_2) second, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fourth, (kotlin.jvm.functions.Function0) fifth, (kotlin.jvm.functions.Function0) sixth, c, changed);
                break;
            case 1:
                i.intValue();
                app.multiview.MultiViewScreenKt.showMultiViewLayout((app.multiview.DynamicMultiViewState) first, (D0.B_2) second, (kotlin.jvm.functions.Function1) third, (kotlin.jvm.functions.Function1) fourth, (kotlin.jvm.functions.Function1) fifth, (kotlin.jvm.functions.Function1) sixth, c, changed);
                break;
            default:
                i.intValue();
                // Unlike the other cases, bit 0 is set after k0.t_2.o, not before.
                int lambdaChanged = k0.t_2.o(changed);
                ((s0.e_2) first).k((k0.p1_2) second, (k0.p1_2) third, (k0.p1_2) fourth, (k0.p1_2) fifth, (k0.p1_2) sixth, c, lambdaChanged | 1);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
