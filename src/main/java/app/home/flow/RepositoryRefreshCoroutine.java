/*
 * Requests focus on the captured FocusRequester once each time the block is launched, then
 * finishes without suspending. create copies the requester onto a fresh instance bound to the
 * given continuation. invoke builds that instance and runs invokeSuspend at once, returning Unit.
 */
package app.home.flow;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RepositoryRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The only captured value; create must pass it on so the new instance targets the same
     * requester.
     */
    public final FocusRequester focusRequester;

    public RepositoryRefreshCoroutine(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new RepositoryRefreshCoroutine(this.focusRequester, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        RepositoryRefreshCoroutine coroutine = (RepositoryRefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any focus call is made.
        ResultKt.throwOnFailure(result);
        // Passes the focus requester to FocusRequester.a once per launch; re-running the effect repeats
        // the call.
        app.compose.focus.FocusRequests.requestFocus(this.focusRequester);
        return Unit.INSTANCE;
    }
}
