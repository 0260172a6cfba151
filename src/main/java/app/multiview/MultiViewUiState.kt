package app.multiview

import multiview.DeviceTier
import multiview.MultiViewPerformancePolicyUiModel
import multiview.MultiViewSlot
import multiview.PerformanceMode

/**
 * The fixed multiview screen: its slots, the performance policy they start under, the focused slot (it has the audio),
 * and the planner's passing message (a refused assignment; ClearStatusDelay clears it).
 */
data class MultiViewUiState(
    val slots: List<MultiViewSlot> = emptyList(),
    val policy: MultiViewPerformancePolicyUiModel = MultiViewPerformancePolicyUiModel(
        DeviceTier.HIGH, PerformanceMode.AUTO, 4, 220L, "Runs up to 4 active slot(s) on high tier with 220ms startup staggering.",
    ),
    val focusedIndex: Int = 0,
    val statusMessage: String? = null,
    /** A passing notice of the screen (StatusResetTimer clears it after 3.5 s). */
    val noticeMessage: String? = null,
    /** The slots' load and the device's pressure as the given performance monitor last measured them. */
    val telemetry: multiview.MultiViewTelemetryUiModel = multiview.MultiViewTelemetryUiModel(
        activeSlotLimit = policy.maxActiveSlots, activeSlots = 0, standbySlots = 0, bufferingSlots = 0, errorSlots = 0,
        droppedFramesDelta = 0, totalDroppedFrames = 0, sustainedLoadScore = 0, thermalStatus = multiview.ThermalStatus.UNKNOWN,
        isLowMemory = false, throttledReason = null, recommendation = "",
    ),
    /** The saved presets (the given MultiViewUpdater, kind 1). */
    val presets: List<multiview.MultiViewPresetUiModel> = emptyList(),
    /** The policy of the performance mode the settings choose (kind 1). */
    val performancePolicy: multiview.PerformancePolicyUiModel? = null,
    /** The slot the picker fills (kind 3). */
    val selectedSlot: Int = 0,
    /** The channels offered for the slots: the provider's favourites and recent channels not shown yet (kinds 4/5). */
    val availableChannels: List<com.bririro.domain.model.Channel> = emptyList(),
) {
    /** The state with the planner's [message] (AssignChannelAction sets the limit message so). */
    fun withStatusMessage(message: String?) = copy(statusMessage = message)

    companion object {
        /**
         * The state the multiview's exit leaves (ActionDispatcher, kind 22, in its compiled copy call whose arguments
         * are all reset values): no slots, the focus on the first, no messages; the policy stays.
         */
        fun copyWith(state: MultiViewUiState, vararg resetValues: Any?): MultiViewUiState =
            state.copy(slots = emptyList(), focusedIndex = 0, statusMessage = null, noticeMessage = null)
    }
}
