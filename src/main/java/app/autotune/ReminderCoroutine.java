/*
 * Requests focus on a captured FocusRequester once, from a coroutine body with no suspension
 * point. create makes a fresh copy bound to a new continuation and stores the scope argument.
 * invoke builds that copy and runs its body directly, so it never returns COROUTINE_SUSPENDED.
 */
package app.autotune;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * A two-argument suspend lambda that runs FocusRequester.a once on the controller.
 */
public final class ReminderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final FocusRequester controller;

    public ReminderCoroutine(FocusRequester controller, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ReminderCoroutine reminderCoroutine = new ReminderCoroutine(this.controller, continuation);
        // The scope is kept only so invokeSuspend can read it back. The focus request does not
        // depend on it.
        reminderCoroutine.scope = obj;
        return reminderCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReminderCoroutine reminderCoroutine = (ReminderCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = kotlin.Unit.INSTANCE;
        // The return value of invokeSuspend is dropped and Unit is returned regardless of it.
        reminderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before focus is
        // requested.
        kotlin.ResultKt.throwOnFailure(obj);
        FocusRequester controller = this.controller;
        // A throwable from the controller is passed to kotlin.ResultKt.createFailure rather than propagating out of the
        // coroutine.
        try {
            app.compose.focus.FocusRequests.requestFocus(controller);
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
