/*
 * A coroutine body that, once started, passes the stored focus requester to
 * EventLogger.requestFocus with a variant-selection dialog tag and a selection message. It has a
 * single step and never suspends.
 */
package app.ui.player;

import app.ui.theme.EventLogger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class VariantSelectionContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public VariantSelectionContinuation(androidx.compose.ui.focus.FocusRequester focusRequester, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.focusRequester = focusRequester;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new VariantSelectionContinuation(focusRequester, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance bound to the given completion and runs it at once with
        // Unit, so the body executes synchronously on the calling thread.
        VariantSelectionContinuation continuation = (VariantSelectionContinuation) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resume is rethrown here, before any focus request is made.
        kotlin.ResultKt.throwOnFailure(result);
        EventLogger.requestFocus(focusRequester, "ChannelVariantSelectionDialog", "Selected channel variant");
        return kotlin.Unit.INSTANCE;
    }
}
