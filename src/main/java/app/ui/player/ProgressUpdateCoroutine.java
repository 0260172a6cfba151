/*
 * Coroutine body that sets a progress value once and finishes. When isPlayingState is false, it
 * stores startPosition divided by duration into progressState; when playback is running it leaves
 * progressState alone. It never suspends, so each launch makes one check and one possible write.
 */
package app.ui.player;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long startPosition;
    public final long duration;
    public final MutableState isPlayingState;
    public final MutableState progressState;

    public ProgressUpdateCoroutine(long startPosition, long duration, MutableState isPlayingState, MutableState progressState, Continuation completion) {
        // Arity 2 matches Function2: a CoroutineScope and a continuation.
        super(2, completion);
        this.startPosition = startPosition;
        this.duration = duration;
        this.isPlayingState = isPlayingState;
        this.progressState = progressState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressUpdateCoroutine(this.startPosition, this.duration, this.isPlayingState, this.progressState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        scope = (CoroutineScope) scope;
        completion = (Continuation) completion;
        return ((ProgressUpdateCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any state is read or written.
        ResultKt.throwOnFailure(result);
        // isPlayingState must hold a Boolean; any other value throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        if (!((Boolean) this.isPlayingState.getValue()).booleanValue()) {
            // The zero guard avoids dividing by zero, which would give Infinity or NaN as a float.
            // For example, startPosition 30 and duration 120 give 0.25.
            Float progress = this.duration > 0L ? Float.valueOf((float) this.startPosition / (float) this.duration) : Float.valueOf(0.0f);
            this.progressState.setValue(progress);
        }
        return Unit.INSTANCE;
    }
}
