/*
 * Renders row content for one of three action composables. Each gets the same captured action,
 * callback and state, together with the row scope, composer and flags from invoke.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;

public final class ThreeArgDelegate implements kotlin.jvm.functions.Function3 {
    public final int index;
    public final Function0 action;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.runtime.MutableState state;

    public ThreeArgDelegate(Function0 function0, kotlin.jvm.functions.Function1 function1, androidx.compose.runtime.MutableState mutableState, int i) {
        // Index 0 picks primaryActionContent, 1 picks secondaryActionContent, and any other value
        // picks GuideFlowComposables.actionContent.
        this.index = i;
        this.action = function0;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        kotlin.jvm.functions.Function1 function1 = this.callback;
        Function0 function0 = this.action;
        androidx.compose.runtime.MutableState mutableState = this.state;
        // The casts and the unboxing of obj3 happen before the switch, so a first argument that is
        // not a RowScope, or a null third argument, fails whichever index is set.
        androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return GuideComposables.primaryActionContent(function0, function1, mutableState, scope, composer, intValue);
            case 1:
                return GuideComposables.secondaryActionContent(function0, function1, mutableState, scope, composer, intValue);
            default:
                return GuideFlowComposables.actionContent(function0, function1, mutableState, scope, composer, intValue);
        }
    }
}
