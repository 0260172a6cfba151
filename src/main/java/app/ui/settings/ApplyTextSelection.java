/*
 * Coroutine body that makes the text held in a TextFieldValue state equal to the stored key
 * string, keeping the cursor and composing region inside the new text. create copies the captured
 * key and state onto a fresh instance bound to the given continuation. invoke builds that instance
 * and runs invokeSuspend once, and invokeSuspend does the work without suspending. When the text
 * already equals the key, the state is left untouched.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import app.util.CategoryFilterHelper;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyTextSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final MutableState valueState;

    public ApplyTextSelection(String str, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.valueState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyTextSelection(this.key, this.valueState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never returns the suspension marker here, so its result is dropped and
        // Unit is returned directly.
        ApplyTextSelection lambda = (ApplyTextSelection) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.valueState;
        String str = ((TextFieldValue) mutableState.getValue()).getText();
        String str2 = this.key;
        // Only a differing text leads to a write; equal text keeps the current selection and
        // composition as they are.
        if (!str2.equals(str)) {
            long j = TextFieldCalls.selection((TextFieldValue) mutableState.getValue());
            // The packed selection holds the start in its high 32 bits and the end in its low 32
            // bits, so a packed value with high half 3 and low half 7 gives start 3 and end 7.
            // Each is then passed to clamp with 0 and the new text's length as limits.
            int clamp = CategoryFilterHelper.clamp((int) (j >> 32), 0, str2.length());
            int clamp2 = CategoryFilterHelper.clamp((int) (TextFieldCalls.selection((TextFieldValue) mutableState.getValue()) & 4294967295L), 0, str2.length());
            TextRange textRange = TextFieldCalls.composition((TextFieldValue) mutableState.getValue());
            TextRange textRange2 = null;
            // A missing composition stays null. A present one is split the same way as the
            // selection and kept only if its clamped start does not exceed its clamped end;
            // otherwise it is dropped to null.
            if (textRange != null) {
                long j2 = TextFieldCalls.packed(textRange);
                int clamp3 = CategoryFilterHelper.clamp((int) (j2 >> 32), 0, str2.length());
                int clamp4 = CategoryFilterHelper.clamp((int) (j2 & 4294967295L), 0, str2.length());
                if (clamp3 <= clamp4) {
                    textRange2 = TextFieldCalls.range(TextRangeKt.TextRange(clamp3, clamp4));
                }
            }
            mutableState.setValue(TextFieldCalls.value(str2, TextRangeKt.TextRange(clamp, clamp2), textRange2));
        }
        return Unit.INSTANCE;
    }
}
