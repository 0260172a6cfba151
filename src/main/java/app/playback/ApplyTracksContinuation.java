/*
 * A coroutine body that stores a given set into the engine's codecFilter field and then finishes
 * without suspending. create copies the captured engine and set into a fresh instance for each
 * launch, and invoke builds that instance and runs invokeSuspend with Unit.
 */
package app.playback;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ApplyTracksContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Media3PlayerEngine this$0;
    public final Set newCodecFilter;

    public ApplyTracksContinuation(Media3PlayerEngine media3PlayerEngine, Set newCodecFilter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = media3PlayerEngine;
        this.newCodecFilter = newCodecFilter;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyTracksContinuation(this.this$0, this.newCodecFilter, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyTracksContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed result that carries a failure is rethrown here, so a failed resume never
        // overwrites the filter.
        ResultKt.throwOnFailure(obj);
        this.this$0.codecFilter = this.newCodecFilter;
        return Unit.INSTANCE;
    }
}
