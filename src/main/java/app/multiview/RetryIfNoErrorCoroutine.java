/*
 * Runs a coroutine that moves focus to a captured requester when a nullable Integer state is empty
 * and the multiview state has tiles. create copies the two states and the requester into a fresh
 * instance for each start. invoke runs the body at once, with no suspension point.
 */
package app.multiview;

import androidx.compose.runtime.MutableState;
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
 * Requests the focus once, and only when the int state is null and at least one tile is present.
 */
public final class RetryIfNoErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Holds a nullable Integer; only its being null matters here, not its value.
     */
    public final MutableState mutableState;
    public final State state;
    public final FocusRequester action;

    public RetryIfNoErrorCoroutine(MutableState mutableState, State state, FocusRequester analytics, Continuation continuation) {
        super(2, continuation);
        this.mutableState = mutableState;
        this.state = state;
        this.action = analytics;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        State state = this.state;
        FocusRequester analytics = this.action;
        // Copies all captured references so each started run uses the same states and requester.
        RetryIfNoErrorCoroutine retryIfNoErrorCoroutine = new RetryIfNoErrorCoroutine(this.mutableState, state, analytics, continuation);
        retryIfNoErrorCoroutine.scope = obj;
        return retryIfNoErrorCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Since the body never suspends, invoke can return Unit directly after running it.
        RetryIfNoErrorCoroutine retryIfNoErrorCoroutine = (RetryIfNoErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        retryIfNoErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: the Integer state is null and two tiles are present, so focus is requested. A
        // value such as 0 in the Integer state is non-null and blocks the request just like any
        // other index.
        if (((Integer) this.mutableState.getValue()) == null && !((DynamicMultiViewState) this.state.getValue()).tiles.isEmpty()) {
            FocusRequester analytics = this.action;
            try {
                // Any failure from requestFocus is caught and dropped, so this coroutine always
                // completes normally.
                FocusRequestsKt.requestFocusOf(analytics);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
