/*
 * Runs the captured player engine's resumeAfterFocusLoss step inside a coroutine. create copies
 * the engine into a new instance for each launch, and invoke runs the body at once without
 * suspending.
 */
package app.guide;

import app.playback.Media3PlayerEngine;
import app.playback.PlayerEngine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StopServiceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Declared as PlayerEngine but used as a Media3PlayerEngine, so any other implementation
     * causes a ClassCastException when the body runs.
     */
    public final PlayerEngine $service;

    public StopServiceContinuation(PlayerEngine service, Continuation continuation) {
        super(2, continuation);
        this.$service = service;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopServiceContinuation(this.$service, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Returns Unit only after the engine call has finished, because the body runs to
        // completion inside this call.
        StopServiceContinuation stopServiceContinuation = (StopServiceContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stopServiceContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((Media3PlayerEngine) this.$service).resumeAfterFocusLoss();
        return Unit.INSTANCE;
    }
}
