/*
 * Coroutine body that copies text into textState only when the state holds a different value, then
 * returns Unit without suspending. Repeated runs with the same text write nothing.
 */
package app.guide;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SearchTextSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final MutableState textState;

    public SearchTextSyncCoroutine(String text, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.textState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchTextSyncCoroutine(text, textState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance bound to the given continuation runs its body at once, so invoke
        // returns Unit unless the body throws.
        SearchTextSyncCoroutine coroutine = (SearchTextSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.ProvidableCompositionLocal localValue = GuideShortcuts.LocalValue;
        MutableState state = this.textState;
        String str = (String) state.getValue();
        String str2 = this.text;
        // The check starts from text, so a null state value counts as different and gets replaced;
        // text itself must be non-null. For example, state "ab" with text "ab" is left alone,
        // while state null with text "ab" becomes "ab".
        if (!str2.equals(str)) {
            state.setValue(str2);
        }
        return Unit.INSTANCE;
    }
}
