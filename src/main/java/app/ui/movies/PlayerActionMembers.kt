package app.ui.movies

import app.playback.PlayerEngine
import app.player.coroutines.PlayerAudioVideoOffsetUiState
import kotlinx.coroutines.flow.StateFlow

// Members the given PlayerActionReference calls on other parts' types, under its names.

/** The engine's playback position, as the skip action reads it. */
internal val PlayerEngine.currentPosition: StateFlow<Long> get() = positionMs

/** The offset in force (preview, else the channel's own, else the global one). */
internal val PlayerAudioVideoOffsetUiState.offsetMs: Int get() = effectiveOffsetMs
