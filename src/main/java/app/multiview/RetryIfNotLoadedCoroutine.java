/*
 * Runs a coroutine that moves focus to a captured requester only while no tile is enlarged and the
 * tile list is not empty. create copies the state and requester into a new instance per start.
 * invoke runs the body synchronously, and the body has no suspending call.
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
 * Requests the focus only when no tile is enlarged and the tile list is not empty.
 */
public final class RetryIfNotLoadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final State state;
    public final FocusRequester action;

    public RetryIfNotLoadedCoroutine(State state, FocusRequester analytics, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.action = analytics;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per start keeps the scope field of different runs apart.
        RetryIfNotLoadedCoroutine retryIfNotLoadedCoroutine = new RetryIfNotLoadedCoroutine(this.state, this.action, continuation);
        retryIfNotLoadedCoroutine.scope = obj;
        return retryIfNotLoadedCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RetryIfNotLoadedCoroutine retryIfNotLoadedCoroutine = (RetryIfNotLoadedCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        retryIfNotLoadedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        State state = this.state;
        // Example: enlargedIndex null with one tile requests focus, while an enlarged tile at
        // index 0 is non-null and skips it.
        if (((DynamicMultiViewState) state.getValue()).enlargedIndex == null && !((DynamicMultiViewState) state.getValue()).tiles.isEmpty()) {
            FocusRequester analytics = this.action;
            try {
                // A failure here is caught and dropped, so the coroutine still completes with
                // Unit.
                FocusRequestsKt.requestFocusOf(analytics);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
