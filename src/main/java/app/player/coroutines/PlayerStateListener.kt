package app.player.coroutines

import app.playback.ErrorEvent
import com.bririro.domain.model.RecordingItem
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The player's flow collector: each collecting job hands its values to the view model through the
 * case ([kind]) that it names.
 */
class PlayerStateListener(private val viewModel: PlayerViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Whether any player overlay is on (PlayerStateObserver2).
            0 -> viewModel.overlaysEnabled.value = value as Boolean
            // The controls timeout set in the settings (PlayerConfigCollector), 2 to 60 seconds.
            1 -> (value as Int?)?.let { viewModel.overlayTimeoutMs = it.coerceIn(2, 60) * 1000L }
            // The stored mute (PlayerFlowCollector's collectPlayerState).
            4 -> viewModel.applyStoredMute(value as Boolean)
            // The format of the video playing (PlaybackStateWatchJob).
            8 -> viewModel.currentVideoFormat.value = value as com.bririro.domain.model.VideoFormat
            // The engine's state (PlayerSettingsCollector): buffering or not; the given PlayerStateCollector2's kind 13
            // times each buffering (its start and end, as usage events).
            13 -> {
                viewModel.buffering.value = value == app.playback.PlayerState.BUFFERING
                PlayerStateCollector2(viewModel, 13).emit(value)
            }
            // The stream's audio tracks (PlayerProgressCollector).
            14 -> viewModel.audioTrackList.value = (value as List<*>).filterIsInstance<app.playback.PlayerTrack>()
            // The engine's events (PlayerAudioCollector): the latest kept.
            15 -> viewModel.lastPlayerEvent.value = value as? app.playback.PlayerEvent
            // The engine's status line (PlaybackStatusCollector) when it has one; the player's own line stays otherwise.
            2 -> (value as String?)?.let(viewModel::setPlaybackStatus)
            // The engine's events (PlaybackEventCollector): a failure of the stream playing now goes to recovery.
            3 -> if (value is ErrorEvent && viewModel.currentStreamUrl.isNotEmpty()) {
                viewModel.handleChannelError(viewModel.lastSessionId, viewModel.currentStreamUrl, value)
            }
            // The engine's playback state (LiveStateWatchJob): playing, or at the end.
            11 -> viewModel.onPlaybackStateChanged(value as app.playback.PlayerState)
            // The recordings (ObservePlayerStateCoroutine), through the given PlayerStateCollector2's kind 16: kept for
            // the overlay (the playing channel's), a recording that failed while it ran announced once.
            16 -> PlayerStateCollector2(viewModel, 16).emit((value as List<*>).filterIsInstance<RecordingItem>())
            // The current channel's guide key (ProgramGuideJob): its now and next are loaded, then kept up to date.
            12 -> (value as EpgRequestKey).let { viewModel.loadChannelEpg(it.providerId, it.streamId, it.internalChannelId, it.epgChannelId) }
            // The playing channel's info (LoadChannelInfoJob): its programme on air and its preference.
            17 -> viewModel.applyChannelInfo(value as PlayerChannelInfo)
            // The playing channel's content entries with the startup refresh choice (CombinedStateJob): kept.
            18 -> viewModel.channelContentState.value = value as Pair<*, *>
        }
    }
}
