/*
 * Captures the state of a group dialog's text field and hands it to one of two GroupDialogKt
 * builders: a focus requester, the text state, a keyboard controller, a Function1 callback, a
 * Function0 callback and a second MutableState. invoke casts the Composer, unboxes the int and
 * returns the builder's result. Id 0 calls surfaceContent and any other id calls
 * surfaceWithModifier, with the same field order in both calls.
 */
package app.pin;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

/**
 * Shared lambda for two group dialog bodies; id 0 receives an BoxScope scope and id 1 an Modifier modifier
 * as the first argument, so the caller must pass the matching type or the cast fails.
 */
public final class RouteHandler implements Function3 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState $text$delegate;
    /**
     * Despite its name, this field holds the keyboard controller, which is passed through to
     * GroupDialogKt as received.
     */
    public final /* synthetic */ SoftwareKeyboardController action;
    public final /* synthetic */ Function1 onCancel;
    public final /* synthetic */ Function0 onClear;
    public final /* synthetic */ FocusRequester onConfirm;
    public final /* synthetic */ MutableState onDismiss;

    public /* synthetic */ RouteHandler(FocusRequester onConfirm, MutableState mutableState, SoftwareKeyboardController controller, Function1 function1, Function0 function0, MutableState mutableState2, int i) {
        // The id is the constructor's last argument; every value other than 0 takes the Modifier
        // branch.
        this.$r8$classId = i;
        this.onConfirm = onConfirm;
        this.$text$delegate = mutableState;
        this.action = controller;
        this.onCancel = function1;
        this.onClear = function0;
        this.onDismiss = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                BoxScope scope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws on a null or non-Integer third argument.
                int number = ((Integer) obj3).intValue();
                Function0 function0 = this.onClear;
                return GroupDialogKt.surfaceContent(this.onConfirm, this.$text$delegate, this.action, this.onCancel, function0, this.onDismiss, scope, composer, number);
            default:
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                int number2 = ((Integer) obj3).intValue();
                Function0 function02 = this.onClear;
                return GroupDialogKt.surfaceWithModifier(this.onConfirm, this.$text$delegate, this.action, this.onCancel, function02, this.onDismiss, modifier, composer2, number2);
        }
    }
}
