/*
 * Coroutine body that requests focus on the captured FocusRequester each time it runs and then
 * completes with Unit without suspending.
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

public final class StateClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $state;

    public StateClearer(FocusRequester analytics, Continuation continuation) {
        super(2, continuation);
        this.$state = analytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance that carries only the requester.
        return new StateClearer(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateClearer stateClearer = (StateClearer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs synchronously here and its result is discarded.
        stateClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before focus is requested.
        ResultKt.throwOnFailure(obj);
        app.compose.focus.FocusRequests.requestFocus(this.$state);
        return Unit.INSTANCE;
    }
}
