package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.State;

import app.playback.Media3PlayerEngine;
import app.playback.PlayerCallbacks;

/**
 * Copies the keep-screen-on flag onto the current player's playback monitor each time it runs.
 */
public final class PlayerPlaybackFlagSync extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ State $keepScreenOnFlow;
    public final /* synthetic */ State $playerStateFlow;

    public PlayerPlaybackFlagSync(State playerStateFlow, State keepScreenOnFlow, Continuation continuation) {
        super(2, continuation);
        this.$playerStateFlow = playerStateFlow;
        this.$keepScreenOnFlow = keepScreenOnFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PlayerPlaybackFlagSync(this.$playerStateFlow, this.$keepScreenOnFlow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PlayerPlaybackFlagSync) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The player state must hold a Media3PlayerEngine; any other PlayerCallbacks
        // implementation fails with ClassCastException here.
        Media3PlayerEngine media3PlayerEngine = (Media3PlayerEngine) ((PlayerCallbacks) this.$playerStateFlow.getValue());
        boolean keepScreenOn = ((Boolean) this.$keepScreenOnFlow.getValue()).booleanValue();
        // Only the monitor flag is written here; this body does nothing else with the screen.
        media3PlayerEngine.playbackMonitor.keepScreenOn = keepScreenOn;
        return Unit.INSTANCE;
    }
}
