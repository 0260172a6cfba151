/*
 * A suspend function of no arguments that does nothing. Each invoke creates and runs a fresh
 * instance, which only rethrows a failed resume value and otherwise returns Unit without
 * suspending.
 */
package app.ui.theme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SuspendNoOpLambda extends SuspendLambda implements Function1<Object, Object> {
    public SuspendNoOpLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Always passes arity 1, whatever arity this instance was built with, to match Function1,
        // whose single parameter is the continuation.
        return new SuspendNoOpLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SuspendNoOpLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
