/*
 * Coroutine body that asks the captured FocusRequester for focus whenever it runs and returns
 * Unit; it has no suspension point.
 */
package app.guide;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $state;

    public StateRefresher(FocusRequester analytics, Continuation continuation) {
        super(2, continuation);
        this.$state = analytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance for every launch, passing along only the requester.
        return new StateRefresher(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateRefresher stateRefresher = (StateRefresher) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is run right away and its result is ignored, which is correct only because
        // it never suspends.
        stateRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown here, so focus is not requested in that case.
        ResultKt.throwOnFailure(obj);
        app.compose.focus.FocusRequests.requestFocus(this.$state);
        return Unit.INSTANCE;
    }
}
