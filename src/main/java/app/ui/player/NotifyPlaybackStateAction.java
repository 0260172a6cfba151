/*
 * Coroutine body that reports whether a live mode is set. It passes true to the callback when the
 * mode state holds a LiveMode and false when it holds null. invoke creates an instance bound to
 * the continuation and runs the body immediately, without suspending.
 */
package app.ui.player;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class NotifyPlaybackStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final MutableState $modeState;

    public NotifyPlaybackStateAction(Function1 function1, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$callback = function1;
        this.$modeState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the callback and the mode state are carried over; the scope argument is dropped.
        return new NotifyPlaybackStateAction(this.$callback, this.$modeState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        NotifyPlaybackStateAction action = (NotifyPlaybackStateAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, a null mode sends false and any LiveMode sends true; a value of another
        // type throws ClassCastException at the cast.
        this.$callback.invoke(Boolean.valueOf((LiveMode) this.$modeState.getValue() != null));
        return Unit.INSTANCE;
    }
}
