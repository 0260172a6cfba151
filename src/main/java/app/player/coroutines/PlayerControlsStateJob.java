/*
 * A coroutine body that runs once and decides, from a set of Compose State values, whether the
 * view model's playback job should run. It calls PlayerUtils2.restartPlaybackJob only when playing
 * is true, playbackErrorFlow is null, and every one of the buffering, loading, seeking, locked,
 * controls-visible, pip, subtitle-visible and audio-visible flags is false. Any other combination
 * calls PlayerUtils2.cancelPlaybackJob. Nothing suspends, and Unit is returned.
 */
package app.player.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.playback.ItemType;

import com.bririro.app.ui.screens.player.PlayerViewModel;

public final class PlayerControlsStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ MutableState $isAudioVisibleFlow;
    public final /* synthetic */ MutableState $isBufferingFlow;
    public final /* synthetic */ MutableState $isControlsVisibleFlow;
    public final /* synthetic */ MutableState $isLoadingFlow;
    public final /* synthetic */ MutableState $isLockedFlow;
    public final /* synthetic */ MutableState $isPipFlow;
    /**
     * This is the only read-only State here, and it is read as a Boolean, so it must hold a
     * Boolean or the cast throws.
     */
    public final /* synthetic */ State $isPlayingFlow;
    public final /* synthetic */ MutableState $isSeekingFlow;
    public final /* synthetic */ MutableState $isSubtitleVisibleFlow;
    /**
     * Holds an ItemType or null; any non-null value blocks the restart.
     */
    public final /* synthetic */ MutableState $playbackErrorFlow;
    public final /* synthetic */ PlayerViewModel $viewModel;

    public PlayerControlsStateJob(PlayerViewModel viewModel, State isPlayingFlow, MutableState playbackErrorFlow, MutableState isBufferingFlow, MutableState isLoadingFlow, MutableState isSeekingFlow, MutableState isLockedFlow, MutableState isControlsVisibleFlow, MutableState isPipFlow, MutableState isSubtitleVisibleFlow, MutableState isAudioVisibleFlow, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$isPlayingFlow = isPlayingFlow;
        this.$playbackErrorFlow = playbackErrorFlow;
        this.$isBufferingFlow = isBufferingFlow;
        this.$isLoadingFlow = isLoadingFlow;
        this.$isSeekingFlow = isSeekingFlow;
        this.$isLockedFlow = isLockedFlow;
        this.$isControlsVisibleFlow = isControlsVisibleFlow;
        this.$isPipFlow = isPipFlow;
        this.$isSubtitleVisibleFlow = isSubtitleVisibleFlow;
        this.$isAudioVisibleFlow = isAudioVisibleFlow;
    }

    /**
     * Builds a new instance that shares the same State objects; the scope argument is not kept.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PlayerControlsStateJob(this.$viewModel, this.$isPlayingFlow, this.$playbackErrorFlow, this.$isBufferingFlow, this.$isLoadingFlow, this.$isSeekingFlow, this.$isLockedFlow, this.$isControlsVisibleFlow, this.$isPipFlow, this.$isSubtitleVisibleFlow, this.$isAudioVisibleFlow, continuation);
    }

    /**
     * The arguments are cast to CoroutineScope and Continuation, so other types throw
     * ClassCastException before any work is done.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PlayerControlsStateJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When not playing, the job is cancelled whatever the other flags say.
        if (!((Boolean) this.$isPlayingFlow.getValue()).booleanValue()) {
            PlayerUtils2.cancelPlaybackJob(this.$viewModel);
        } else {
            ItemType itemType = (ItemType) this.$playbackErrorFlow.getValue();
            // All nine conditions must hold. For example, playing with only isControlsVisibleFlow
            // true falls to the else branch and cancels the job.
            if (itemType == null && !((Boolean) this.$isBufferingFlow.getValue()).booleanValue() && !((Boolean) this.$isLoadingFlow.getValue()).booleanValue() && !((Boolean) this.$isSeekingFlow.getValue()).booleanValue() && !((Boolean) this.$isLockedFlow.getValue()).booleanValue() && !((Boolean) this.$isControlsVisibleFlow.getValue()).booleanValue() && !((Boolean) this.$isPipFlow.getValue()).booleanValue() && !((Boolean) this.$isSubtitleVisibleFlow.getValue()).booleanValue() && !((Boolean) this.$isAudioVisibleFlow.getValue()).booleanValue()) {
                PlayerUtils2.restartPlaybackJob(this.$viewModel);
            } else {
                PlayerUtils2.cancelPlaybackJob(this.$viewModel);
            }
        }
        return Unit.INSTANCE;
    }
}
