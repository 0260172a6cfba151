/*
 * Runs a coroutine that moves focus to a captured requester only while the multiview state has no
 * picker target and holds at least one tile. create copies the state and requester into a fresh
 * instance per start. invoke then runs the body synchronously, because the body contains no
 * suspending call.
 */
package app.multiview;

import androidx.compose.runtime.State;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Requests the focus only when no picker target is set and the tile list is not empty.
 */
public final class RetryIfNoEpgCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final State state;
    public final FocusRequester action;

    public RetryIfNoEpgCoroutine(State state, FocusRequester analytics, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.action = analytics;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps the stored scope separate between runs.
        RetryIfNoEpgCoroutine retryIfNoEpgCoroutine = new RetryIfNoEpgCoroutine(this.state, this.action, continuation);
        retryIfNoEpgCoroutine.scope = obj;
        return retryIfNoEpgCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke returns Unit without looking at the value from
        // invokeSuspend.
        RetryIfNoEpgCoroutine retryIfNoEpgCoroutine = (RetryIfNoEpgCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        retryIfNoEpgCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        State state = this.state;
        // Both conditions read the current state value. Example: pickerTargetIndex null with three
        // tiles requests focus. A set picker target, or an empty tile list, returns Unit without
        // touching focus.
        if (((DynamicMultiViewState) state.getValue()).pickerTargetIndex == null && !((DynamicMultiViewState) state.getValue()).tiles.isEmpty()) {
            FocusRequester analytics = this.action;
            try {
                // Any exception from requestFocus is swallowed, so a failure does not cancel the calling
                // scope.
                FocusRequestsKt.requestFocusOf(analytics);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
