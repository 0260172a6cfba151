/*
 * Coroutine body that sets the captured MutableState to Boolean.TRUE and returns Unit without
 * suspending. Running it again writes true again.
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

public final class FlagSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;

    public FlagSetCoroutine(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.flag = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagSetCoroutine(this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a new instance bound to the given continuation and runs its body
        // directly, returning Unit rather than a suspension marker.
        FlagSetCoroutine coroutine = (FlagSetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean value = Boolean.TRUE;
        // The write comes only after throwOnFailure passes, so a failed resume leaves the state
        // untouched.
        this.flag.setValue(value);
        return Unit.INSTANCE;
    }
}
