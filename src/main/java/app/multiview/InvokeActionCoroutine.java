/*
 * Runs a short coroutine that calls FocusRequestsKt.requestFocusOf on a captured focus requester.
 * create builds a fresh instance for each start and stores the scope it receives. invoke then runs
 * the body at once, and the body contains no suspending call, so the whole run completes
 * synchronously.
 */
package app.multiview;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Requests the focus on every run, with no state checks.
 */
public final class InvokeActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FocusRequester action;

    public InvokeActionCoroutine(FocusRequester analytics, Continuation continuation) {
        super(2, continuation);
        this.action = analytics;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so a coroutine started from this lambda never shares
        // the scope field with another run.
        InvokeActionCoroutine invokeActionCoroutine = new InvokeActionCoroutine(this.action, continuation);
        invokeActionCoroutine.scope = obj;
        return invokeActionCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so the value from invokeSuspend is not needed and Unit is
        // returned directly.
        InvokeActionCoroutine invokeActionCoroutine = (InvokeActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invokeActionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result; the Unit passed by invoke
        // never triggers this.
        ResultKt.throwOnFailure(obj);
        FocusRequester analytics = this.action;
        try {
            // Any exception from requestFocus is caught and discarded, so the coroutine always completes
            // with Unit.
            FocusRequestsKt.requestFocusOf(analytics);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
