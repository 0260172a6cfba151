/*
 * Coroutine body that records one event: it hands the captured FocusRequester to EventLogger.log
 * together with the fixed strings "TuneCountdown" and "Cancel button". invoke creates a copy bound
 * to the continuation and runs the body straight away; nothing suspends, so Unit is returned.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;
import app.ui.theme.EventLogger;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
public final class CancelTuneCountdownAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $cancelPressed;

    public CancelTuneCountdownAction(FocusRequester analytics, Continuation continuation) {
        super(2, continuation);
        this.$cancelPressed = analytics;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance carrying the same FocusRequester, so one event is logged
        // per invoke call.
        return new CancelTuneCountdownAction(this.$cancelPressed, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CancelTuneCountdownAction action = (CancelTuneCountdownAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both strings are literals, so every run logs the same event names.
        EventLogger.log(this.$cancelPressed, "TuneCountdown", "Cancel button");
        return Unit.INSTANCE;
    }
}
