/*
 * Collects a flow in one of two modes, picked by the constructor used. Built for a multi-view
 * tile, it reacts to each READY player state by applying the rule that only the focused tile is
 * audible, then logs the audio state. Built for a single player session, it turns off scrubbing on
 * the engine for every emitted value. It does this only while the channel's stream URL and the
 * session id still name the active session.
 */
package app.multiview;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.playback.Media3PlayerEngine;
import app.playback.PlayerCallbacks;
import app.playback.PlayerState;

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;
import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.domain.model.Channel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AudioFocusCollector implements FlowCollector {
    /**
     * Tile id in the multi-view mode, session id in the player mode.
     */
    public final long id;
    public final int kind;
    public final ViewModel viewModel;
    /**
     * The tile's player engine when kind is 0, the session's channel when kind is 1; emit casts it
     * to match.
     */
    public final Object payload;

    public AudioFocusCollector(DynamicMultiViewViewModel dynamicMultiViewViewModel, long tileId, PlayerCallbacks player, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.viewModel = dynamicMultiViewViewModel;
        this.id = tileId;
        this.payload = player;
    }

    public AudioFocusCollector(PlayerViewModel playerViewModel, long sessionId, Channel channel) {
        this.kind = 1;
        this.viewModel = playerViewModel;
        this.id = sessionId;
        this.payload = channel;
    }

    @Override // FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Any other state leaves the mute setting untouched.
                if (((PlayerState) obj) == PlayerState.READY) {
                    DynamicMultiViewViewModel dynamicMultiViewViewModel = (DynamicMultiViewViewModel) this.viewModel;
                    long tileId = this.id;
                    PlayerCallbacks player = (PlayerCallbacks) this.payload;
                    // Example: with tile 7 focused, shouldMute is false; if the engine's boolean
                    // flow reads true the tile is unmuted and logged, and if it already reads
                    // false nothing is set or logged.
                    boolean shouldMute = !dynamicMultiViewViewModel.isFocusedTile(tileId);
                    StateFlow mutedState = ((Media3PlayerEngine) player).volumeStateFlow;
                    if (((Boolean) mutedState.getValue()).booleanValue() != shouldMute) {
                        Object value = mutedState.getValue();
                        int focusedIndex = ((DynamicMultiViewState) dynamicMultiViewViewModel.uiState.getValue()).focusedIndex;
                        Long sharedTileId = dynamicMultiViewViewModel.getSharedTileId$main();
                        boolean shared = sharedTileId != null && tileId == sharedTileId.longValue();
                        Log.w("MvAudio", "READY-reassert id=" + tileId + " wasMuted=" + value + " -> setMuted=" + shouldMute
                                + " focusedIndex=" + focusedIndex + " shared=" + shared);
                        // A failure from setMuted is caught, so the collector keeps running and
                        // logAudioState below still runs.
                        try {
                            ((Media3PlayerEngine) player).setMuted(shouldMute);
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                    }
                    dynamicMultiViewViewModel.logAudioState("ready id=" + tileId);
                }
                return unit;
            default:
                String streamUrl = ((Channel) this.payload).getStreamUrl();
                PlayerViewModel playerViewModel = (PlayerViewModel) this.viewModel;
                if (playerViewModel.isActiveSession(streamUrl, this.id)) {
                    ((Media3PlayerEngine) playerViewModel.getPlayerEngine()).setScrubbing(false);
                }
                return unit;
        }
    }
}
