/*
 * A coroutine body that takes a LiveTimeshiftState, ignores it, and calls
 * updatePlaybackStatus(null) on the captured engine, finishing without suspending. invoke casts
 * the first argument, builds a fresh instance through create and runs it with Unit.
 */
package app.playback;

import app.playback.rewind.LiveTimeshiftState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ResetPlayerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Media3PlayerEngine this$0;

    public ResetPlayerContinuation(Media3PlayerEngine media3PlayerEngine, Continuation continuation) {
        super(2, continuation);
        this.this$0 = media3PlayerEngine;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetPlayerContinuation(this.this$0, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a LiveTimeshiftState fails the cast with ClassCastException
        // before anything runs.
        return ((ResetPlayerContinuation) create((LiveTimeshiftState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before the engine is touched.
        ResultKt.throwOnFailure(obj);
        Media3PlayerEngine.Companion.getClass();
        this.this$0.updatePlaybackStatus(null);
        return Unit.INSTANCE;
    }
}
