package app.ui.theme;

import V7.Unit;
import Z7.Continuation;
import b8.SuspendLambda;
import k8.Function1;

/**
 * A suspend block that does nothing and finishes at once with Unit.
 */
public final class SuspendNoOpLambda extends SuspendLambda implements Function1 {
    public SuspendNoOpLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SuspendNoOpLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invocation builds a fresh instance and runs it straight away.
        return ((SuspendNoOpLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is read but never returned, because this body never suspends.
        a8.CoroutineSingletons coroutineSingletons = a8.CoroutineSingletons.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        return Unit.INSTANCE;
    }
}
