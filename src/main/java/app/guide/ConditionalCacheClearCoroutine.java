/*
 * Coroutine body that calls FocusRequests.requestFocus on the captured FocusRequester when
 * $clearEnabled is true, and otherwise does nothing. In both cases it ends with Unit without
 * suspending.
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
 * Coroutine that calls FocusRequester.a on the captured value only when the clear flag is true.
 */
public final class ConditionalCacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $clearEnabled;
    public final FocusRequester $cache;

    public ConditionalCacheClearCoroutine(boolean z, FocusRequester cache, Continuation continuation) {
        super(2, continuation);
        this.$clearEnabled = z;
        $cache = cache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies both the flag and the requester into the new instance, so the coroutine
        // acts on the flag value it was constructed with.
        return new ConditionalCacheClearCoroutine(this.$clearEnabled, $cache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalCacheClearCoroutine coroutine = (ConditionalCacheClearCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is thrown before the flag is read.
        ResultKt.throwOnFailure(obj);
        // When the flag is false, the body returns Unit after only the failure check.
        if (this.$clearEnabled) {
            app.compose.focus.FocusRequests.requestFocus($cache);
        }
        return Unit.INSTANCE;
    }
}
