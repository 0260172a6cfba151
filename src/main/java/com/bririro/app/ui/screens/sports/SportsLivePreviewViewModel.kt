package com.bririro.app.ui.screens.sports

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livepreview.LivePreviewPlayer
import app.sports.ui.ResumePreviewAction
import app.sports.ui.TunePreviewAction
import app.playback.Media3PlayerEngine
import com.bririro.domain.model.Channel
import com.bririro.domain.model.sports.SportsGame
import kotlinx.coroutines.flow.first
import com.bririro.domain.repository.ChannelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Owner of the Sports dock's mini live-preview video.
 *
 * Tunes the shared live-preview session to a channel and exposes the session's
 * engine and state for the dock.
 */
@HiltViewModel
class SportsLivePreviewViewModel @Inject constructor(
    @JvmField @Suppress("FieldCanBeLocal", "UnusedPrivateMember")
    val livePreviewSession: LivePreviewPlayer,
    internal val channelRepository: ChannelRepository
) : ViewModel() {

    /** The shared session's engine; null when there is none. */
    val engineFlow = livePreviewSession.engineState
    val channelFlow = livePreviewSession.channelState
    val playerStateFlow = livePreviewSession.busyFlag
    val previewStatusFlow = livePreviewSession.errorState

    /** Tunes the shared preview to [channel] unless that channel is already playing. */
    fun tunePreview(channel: Channel) {
        // Same channel on an engine that has not gone IDLE: nothing to do.
        val crossfading = livePreviewSession.channelState.value?.id == channel.id
        val engine = livePreviewSession.engineState.value
        val engineDead = engine?.playbackStateFlow?.value == app.playback.PlayerState.IDLE
        if (crossfading && !engineDead) {
            Log.i("SportsPiP", "tunePreview: ${channel.name} already playing, no-op")
            return
        }
        // Only one tune or revive runs at a time, so a second request while one is active is
        // dropped rather than queued.
        if (reviveJob?.isActive == true) {
            Log.i("SportsPiP", "tunePreview: revive in flight, skip")
            return
        }
        // The suspended flag is cleared before tuning so the session is not left marked suspended
        // while the new channel starts.
        livePreviewSession.isActive = false
        reviveJob = viewModelScope.launch {
            try {
                TunePreviewAction(this@SportsLivePreviewViewModel, channel)
                (livePreviewSession.sharedEngine as? Media3PlayerEngine)?.apply {
                    showController = false
                    attachPlayerView()
                }
            } catch (cancellation: kotlinx.coroutines.CancellationException) {
                throw cancellation
            } catch (_: Exception) {
                // A failed tune must not crash the dock.
            }
        }
    }

    /**
     * Plays [game]'s channel in the preview: the lineup of the provider whose channel the preview holds is searched by
     * the game's teams, and the channel that carries both (the game's own channel), else one that carries either, is
     * tuned. ChannelMatcher, which ranks the detail's watch channel, can't rank here: its patterns are hidden in the
     * given code (blank), so it fails on every name. With no channel in the preview (no provider known) or no match,
     * the preview stays as it is.
     */
    fun play(game: SportsGame) {
        val providerId = livePreviewSession.channelState.value?.providerId ?: run {
            Log.i("SportsPiP", "play ${game.shortName}: no provider in the preview")
            return
        }
        playJob?.cancel()
        playJob = viewModelScope.launch {
            val found = listOfNotNull(game.home?.displayName, game.away?.displayName).map { team ->
                runCatching { channelRepository.searchChannels(team, providerId).first() }
                    .onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }
                    .getOrDefault(emptyList())
            }
            val best = found.reduceOrNull { both, next -> both.filter { channel -> next.any { it.id == channel.id } } }?.firstOrNull()
                ?: found.flatten().firstOrNull()
            Log.i("SportsPiP", "play ${game.shortName}: ${best?.name ?: "no channel in the lineup"}")
            if (best != null) tunePreview(best)
        }
    }

    private var playJob: Job? = null

    /** Re-binds the shared engine's video output to the surface currently attached. */
    fun refreshRenderSurface() {
        val engine = livePreviewSession.engineState.value
        val state = engine?.playbackStateFlow?.value
        Log.i("SportsPiP", "refreshRenderSurface: reattach shared engine output -> current bound surface (state=$state)")
        // The engine state is read only for the log; reattaching always targets the session's
        // shared engine.
        livePreviewSession.sharedEngine.reattachVideoOutput()
    }

    /** The running tune or revive job, if any. */
    private var reviveJob: Job? = null

    /**
     * Resumes the shared preview. When the engine has gone [PlayerState.IDLE][app.playback.PlayerState.IDLE]
     * the current channel is tuned again; otherwise the shared engine is simply resumed.
     */
    fun resumePreview() {
        val channel = livePreviewSession.channelState.value
        val engine = livePreviewSession.engineState.value
        val state = engine?.playbackStateFlow?.value
        // The log shows the suspended flag before it is cleared on the next line.
        Log.i("SportsPiP", "resumePreview enter: engineNonNull=${engine != null} state=$state channel=${channel?.name} suspended=${livePreviewSession.isActive}")
        livePreviewSession.isActive = false
        if (engine == null) {
            Log.w("SportsPiP", "resumePreview: engine NULL -> nothing to show")
            return
        }
        // An IDLE engine with a known channel is tuned again on the same engine instead of being
        // resumed; with no channel it falls through to a plain resume.
        if (channel != null && state == app.playback.PlayerState.IDLE) {
            if (reviveJob?.isActive == true) {
                Log.i("SportsPiP", "resumePreview: revive already in flight, skip")
                return
            }
            Log.i("SportsPiP", "resumePreview: engine IDLE -> re-tune ${channel.name} (single engine, no 2nd conn)")
            reviveJob = viewModelScope.launch {
                try {
                    ResumePreviewAction(this@SportsLivePreviewViewModel, channel)
                } catch (cancellation: kotlinx.coroutines.CancellationException) {
                    throw cancellation
                } catch (e: Exception) {
                    Log.w("SportsPiP", "resumePreview: re-tune failed - ${e.message}")
                }
            }
        } else {
            Log.i("SportsPiP", "resumePreview: engine live (state=$state) -> resume()/play() channel=${channel?.name}")
            // A live, buffering or paused engine only needs resuming, which avoids opening another
            // stream.
            livePreviewSession.sharedEngine.resumeAfterFocusLoss()
        }
    }
}
