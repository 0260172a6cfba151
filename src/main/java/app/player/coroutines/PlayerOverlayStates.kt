package app.player.coroutines

import app.playback.PlayerCallbacks
import app.playback.PlayerEngine
import kotlinx.coroutines.flow.StateFlow

/** The controls overlay's timeshift state: the player's [PlayerTimeshiftUiState] under the name the overlay host calls. */
typealias TimeshiftUiState = PlayerTimeshiftUiState

/** The controls overlay's seek preview: the player's [SeekPreviewState] under the name the overlay host calls. */
internal typealias SeekPreviewUiState = SeekPreviewState

/** The engine's buffered position, as the overlay host reads it from the engine it is handed. */
internal val PlayerCallbacks.bufferedPositionFlow: StateFlow<Long>
    get() = (this as PlayerEngine).bufferedPositionMs
