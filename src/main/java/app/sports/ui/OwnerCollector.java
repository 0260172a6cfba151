/*
 * Coroutine body that asks the captured FocusRequester for focus through
 * FocusRequests.requestFocus and completes with Unit without suspending. create stores the
 * launching scope in value; invokeSuspend reads it back but does not use it further.
 */
package app.sports.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OwnerCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester owner;
    public Object value;

    public OwnerCollector(FocusRequester analytics, Continuation continuation) {
        super(2, continuation);
        this.owner = analytics;
    }

    public Continuation create(Object obj, Continuation continuation) {
        OwnerCollector collector = new OwnerCollector(this.owner, continuation);
        collector.value = obj;
        return collector;
    }

    public Object invoke(Object obj, Object obj2) {
        return ((OwnerCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before focus is requested.
        ResultKt.throwOnFailure(result);
        FocusRequester analytics = this.owner;
        // Any Throwable from the focus request is caught. createFailure builds a failure value
        // that is discarded, so the coroutine completes with Unit whether or not the request
        // threw.
        try {
            app.compose.focus.FocusRequests.requestFocus(analytics);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return Unit.INSTANCE;
        }
    }
}
