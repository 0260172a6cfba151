/*
 * Sets or clears the window's keep-screen-on flag from three Compose states each time the effect
 * runs. create copies the window and the three states into a new instance bound to the given
 * continuation, and invoke runs that instance at once without suspending. The states are read only
 * inside invokeSuspend, so each launch acts on their values at that moment.
 */
package app.player.coroutines;

import kotlin.ResultKt;

import android.view.Window;

import androidx.compose.runtime.State;

import app.playback.PlayerState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class KeepScreenOnEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Window window;
    public final State keepOn;
    public final State paused;
    public final State playbackState;

    public KeepScreenOnEffect(Window window, State state, State state2, State state3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.window = window;
        keepOn = state;
        paused = state2;
        playbackState = state3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Window window = this.window;
        State state = keepOn;
        State state2 = paused;
        State state3 = playbackState;
        return new KeepScreenOnEffect(window, state, state2, state3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws, even though create
        // ignores it. The result of invokeSuspend is dropped and Unit is returned.
        KeepScreenOnEffect keepScreenOnEffect = (KeepScreenOnEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        keepScreenOnEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        if (((Boolean) keepOn.getValue()).booleanValue()) {
            Window window2 = this.window;
            // With a null window every branch does nothing, but the states are still read.
            if (window2 != null) {
                window2.addFlags(128);
            }
        } else if (((Boolean) paused.getValue()).booleanValue() || (PlayerState) playbackState.getValue() == PlayerState.BUFFERING) {
            Window window3 = this.window;
            if (window3 != null) {
                window3.addFlags(128);
            }
        } else {
            Window window4 = this.window;
            if (window4 != null) {
                window4.clearFlags(128);
            }
        }
        return Unit.INSTANCE;
    }
}
