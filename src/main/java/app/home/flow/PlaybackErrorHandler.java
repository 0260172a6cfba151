/*
 * Suspending lambda that copies a player state into the HomeViewModel's UI state for one channel.
 * create binds a new instance to the same view model and channel and stores the incoming
 * PlayerState. invoke then runs the body once with Unit. The body changes state only when this
 * channel is the active one, setting the loading flag and error message inside a compareAndSet
 * retry loop.
 */
package app.home.flow;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.playback.PlayerState;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PlaybackErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the PlayerState passed to create, cast back in invokeSuspend.
     */
    public Object state;
    public final HomeViewModel viewModel;
    public final Channel channel;

    public PlaybackErrorHandler(HomeViewModel homeViewModel, Channel channel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.channel = channel;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        PlaybackErrorHandler playbackErrorHandler = new PlaybackErrorHandler(this.viewModel, this.channel, continuation);
        playbackErrorHandler.state = state;
        return playbackErrorHandler;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // Casts to PlayerState here, so any other argument type fails with ClassCastException
        // before the body runs.
        PlaybackErrorHandler playbackErrorHandler = (PlaybackErrorHandler) create((PlayerState) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        playbackErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlayerState playerState = (PlayerState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HomeViewModel homeViewModel = this.viewModel;
        Long activeChannelId = ((HomeUiState) homeViewModel.uiState.getValue()).activeChannelId;
        long id = channel.getId();
        Unit unit = Unit.INSTANCE;
        // Only the channel that is currently active reflects the player state.
        if (activeChannelId != null && activeChannelId.longValue() == id) {
            MutableStateFlow mutableStateFlow;
            Object value;
            HomeUiState homeUiState;
            boolean loading;
            String string;
            do {
                mutableStateFlow = homeViewModel.uiState;
                value = mutableStateFlow.getValue();
                homeUiState = (HomeUiState) value;
                // Loading is true only for IDLE or BUFFERING; every other state clears it.
                loading = playerState == PlayerState.IDLE || playerState == PlayerState.BUFFERING;
                PlayerState error = PlayerState.ERROR;
                // For ERROR with a null or blank stored message, a string resource from the view
                // model's context is used. Inside a do-while, continue jumps to the while test, so
                // the assignment below is skipped and that text is written.
                if (playerState == error) {
                    String message = homeUiState.playerErrorMessage;
                    if (message == null || StringsKt.isBlank(message)) {
                        string = homeViewModel.context.getString(2131755668);
                        continue;
                    }
                }
                // ERROR with a non-blank message keeps it, and every other state sets the message
                // to null. Example: BUFFERING gives loading = true and a null message.
                string = playerState != error ? null : homeUiState.playerErrorMessage;
            } while (!mutableStateFlow.compareAndSet(value,
                    HomeUiState.copyWithDefaults(homeUiState, null, null, null, false, null, null, false, null, null, null, null, null, null, false,
                    false, false, false, false, null, null, null, false, null, null, null, false, null, null, false,
                    null, 0, null, null, null, false, null, null, null, null, null, null, null, loading, string, null, 0, -1,
                    106495)));
        }
        return unit;
    }
}
