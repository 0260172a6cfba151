/*
 * Replays one of three composable calls that take six positional values. The values are stored
 * untyped in first to sixth and cast back according to kind. Kinds 0 and 1 pass them to showDvrRow
 * and showMultiViewLayout. Every other kind treats first as a ComposableLambdaImpl and the other
 * five as State values.
 */
package app.dvr;

import com.bririro.domain.model.RecordingItem;

public final class ComposableGroupWrapper implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final java.lang.Object first;
    public final java.lang.Object second;
    public final java.lang.Object third;
    public final java.lang.Object fourth;
    public final java.lang.Object fifth;
    public final java.lang.Object sixth;
    public final int changed;

    // kind 0: showDvrRow, 1: showMultiViewLayout, 2: androidx.compose.runtime.internal.ComposableLambdaImpl.invoke delegate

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
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        java.lang.Integer i = (java.lang.Integer) changedArg;
        switch (kind) {
            case 0:
                i.intValue();
                // Kind 0 needs a RecordingItem, a androidx.compose.ui.focus.FocusRequester and four Function0 values; a wrong type
                // fails with ClassCastException only when this runs.
                DvrScreenKt.showDvrRow((RecordingItem) first, (androidx.compose.ui.focus.FocusRequester) second, (kotlin.jvm.functions.Function0) third, (kotlin.jvm.functions.Function0) fourth, (kotlin.jvm.functions.Function0) fifth, (kotlin.jvm.functions.Function0) sixth, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                i.intValue();
                // Kind 1 casts first to DynamicMultiViewState and third to sixth to Function1, so
                // the same six slots hold different types for each kind.
                app.multiview.MultiViewScreenKt.showMultiViewLayout((app.multiview.DynamicMultiViewState) first, (androidx.compose.ui.focus.FocusRequester) second, (kotlin.jvm.functions.Function1) third, (kotlin.jvm.functions.Function1) fourth, (kotlin.jvm.functions.Function1) fifth, (kotlin.jvm.functions.Function1) sixth, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                i.intValue();
                // Unlike the other cases, bit 0 is set after androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, not before.
                int lambdaChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed);
                ((androidx.compose.runtime.internal.ComposableLambdaImpl) first).invoke((androidx.compose.runtime.State) second, (androidx.compose.runtime.State) third, (androidx.compose.runtime.State) fourth, (androidx.compose.runtime.State) fifth, (androidx.compose.runtime.State) sixth, c, lambdaChanged | 1);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
