package app.fantasy.ui2;

import Z7.Continuation;
import v8.CoroutineScope;
import a8.CoroutineSingletons;
import b8.SuspendLambda;
import k8.Function2;
import V7.Unit;

/**
 * Coroutine that makes one request through the stored requester when launched.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final D0.B_2 refresher;
    public Object scope;

    public RefreshCoroutine(D0.B_2 requester, Continuation continuation) {
        super(2, continuation);
        this.refresher = requester;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.refresher, continuation);
        // Keeps the coroutine scope passed in so invokeSuspend can read it.
        refreshCoroutine.scope = object;
        return refreshCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (RefreshCoroutine)this.create((CoroutineScope)object, (Continuation)object2);
        object2 = Unit.INSTANCE;
        ((RefreshCoroutine)object).invokeSuspend((Object)object2);
        return object2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l4.u_2.X(object);
        D0.B_2 requester = this.refresher;
        try {
            // Any failure from the request is caught and handed on below rather than thrown out of
            // the coroutine.
            D0.B_2.a(requester);
        } catch (Throwable throwable) {
            l4.u_2.t(throwable);
        }
        return Unit.INSTANCE;
    }
}
