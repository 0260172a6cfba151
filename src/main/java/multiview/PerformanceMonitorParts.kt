package multiview

import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import app.playback.PlayerStats
import kotlinx.coroutines.flow.StateFlow

/** A slot engine's decoder diagnostics (its dropped frames), as the given performance monitor reads them. */
val PlayerEngine.decoderCapsFlow: StateFlow<PlayerStats> get() = (this as Media3PlayerEngine).decoderCapsState

/**
 * The telemetry as the given performance monitor measures it: the slots playing and the memory pressure; the slots
 * that neither play nor fail are the ones buffering.
 */
fun MultiViewTelemetryUiModel(
    activeSlotLimit: Int,
    activeSlots: Int,
    standbySlots: Int,
    playingSlots: Int,
    errorSlots: Int,
    droppedFramesDelta: Int,
    totalDroppedFrames: Int,
    sustainedLoadScore: Int,
    thermalStatus: ThermalStatus,
    memoryPressured: Boolean,
    throttledReason: String?,
    recommendation: String,
): MultiViewTelemetryUiModel = MultiViewTelemetryUiModel(
    activeSlotLimit = activeSlotLimit, activeSlots = activeSlots, standbySlots = standbySlots,
    bufferingSlots = (activeSlots - playingSlots - errorSlots).coerceAtLeast(0), errorSlots = errorSlots,
    droppedFramesDelta = droppedFramesDelta, totalDroppedFrames = totalDroppedFrames, sustainedLoadScore = sustainedLoadScore,
    thermalStatus = thermalStatus, isLowMemory = memoryPressured, throttledReason = throttledReason, recommendation = recommendation,
)
