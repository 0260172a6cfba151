/*
 * Coroutine body that calls a refresh callback once and finishes; the channel row launches it as
 * an effect near the end of the loaded list. create copies the callback into a new instance bound
 * to the given continuation, and invoke runs that copy, so each launch works on its own instance.
 */
package app.guide;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class EpgRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onRefresh;

    public EpgRefreshAction(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.onRefresh = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EpgRefreshAction(this.onRefresh, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EpgRefreshAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The callback runs synchronously inside the coroutine. Nothing here suspends, so the body
        // completes in one step.
        this.onRefresh.invoke();
        return Unit.INSTANCE;
    }
}
