/*
 * Carries one snapshot of multiview load for the UI: slot counts, dropped frames, thermal and
 * memory state, and a recommendation string. The companion invoke takes a playing count instead of
 * a buffering count and derives the buffering count from it.
 */
package multiview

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
) {
    /**
     * Buffering is floored at zero. For example, 4 active, 2 playing and 1 error gives 1, while 3
     * active, 3 playing and 1 error would give -1 and becomes 0. The memoryPressured argument is
     * stored as isLowMemory.
     */
    companion object {
        /**
         * The telemetry as the given performance monitor measures it: the slots playing and the memory pressure; the slots
         * that neither play nor fail are the ones buffering.
         */
        operator fun invoke(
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
    }
}
