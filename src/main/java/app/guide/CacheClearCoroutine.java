/*
 * Wraps one focus request as a coroutine body. It hands the captured FocusRequester to
 * FocusRequests.requestFocus and then finishes with Unit, without ever suspending.
 */
package app.guide;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that calls FocusRequester.a on the captured value once, without suspending.
 */
public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $cache;

    public CacheClearCoroutine(FocusRequester cache, Continuation continuation) {
        super(2, continuation);
        $cache = cache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheClearCoroutine($cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh coroutine object that holds the same requester and the given
        // continuation, then runs that object's body at once. The result is Unit, not a suspension
        // marker.
        CacheClearCoroutine coroutine = (CacheClearCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any focus work starts.
        ResultKt.throwOnFailure(obj);
        app.compose.focus.FocusRequests.requestFocus($cache);
        return Unit.INSTANCE;
    }
}
