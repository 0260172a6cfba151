/*
 * A coroutine body that hands its focus requester to EventLogger.log under the sleep-timer dialog
 * and first-option labels, then ends at once with Unit. invoke builds a new instance through
 * create and runs it immediately. A result that carries a failure is rethrown before the log call.
 */
package app.ui.player;

import app.ui.theme.EventLogger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class SleepTimerEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public SleepTimerEffect(androidx.compose.ui.focus.FocusRequester focusRequester, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies only focusRequester; the scope passed in as obj is not kept.
        return new SleepTimerEffect(this.focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so repeated calls never share coroutine state.
        return ((SleepTimerEffect)create((CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EventLogger.log(this.focusRequester, "PlayerSleepTimerDialog", "First timer option");
        return kotlin.Unit.INSTANCE;
    }
}
