package com.bririro.app

import android.util.Rational

/**
 * Picture-in-picture state of the player: whether PiP is enabled, whether
 * playback is running and the aspect ratio to use.
 */
internal data class PlayerPictureInPictureState(
    val enabled: Boolean = false,
    val isPlaying: Boolean = false,
    val aspectRatio: Rational? = null
)
