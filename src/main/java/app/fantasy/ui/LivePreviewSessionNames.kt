package app.fantasy.ui

import app.livepreview.LivePreviewPlayer
import app.playback.PlayerEngine
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.StateFlow

// The preview session's members under the names the live video background (LiveVideoBackgroundScreen.kt) calls.

/** Sets the session's active flag (the background clears it before it resumes or restarts the preview). */
internal fun LivePreviewPlayer.setActive(active: Boolean) {
    isActive = active
}

/** The session's engine. */
internal val LivePreviewPlayer.playerState: StateFlow<PlayerEngine?> get() = engineState

/** The channel the session plays. */
internal val LivePreviewPlayer.isPlayingChannel: StateFlow<Channel?> get() = channelState
