package multiview

/**
 * Snapshot of slot load and device pressure shown to the user.
 */
data class MultiViewTelemetryUiModel(
    val activeSlotLimit: Int,
    val activeSlots: Int,
    val standbySlots: Int,
    val bufferingSlots: Int,
    val errorSlots: Int,
    val droppedFramesDelta: Int,
    val totalDroppedFrames: Int,
    val sustainedLoadScore: Int,
    val thermalStatus: ThermalStatus,
    val isLowMemory: Boolean,
    val throttledReason: String?,
    val recommendation: String
)
