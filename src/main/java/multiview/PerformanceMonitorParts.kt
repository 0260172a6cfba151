package multiview

import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import app.playback.PlayerStats
import kotlinx.coroutines.flow.StateFlow

/** A slot engine's decoder diagnostics (its dropped frames), as the given performance monitor reads them. */
val PlayerEngine.decoderCapsFlow: StateFlow<PlayerStats> get() = (this as Media3PlayerEngine).decoderCapsState
