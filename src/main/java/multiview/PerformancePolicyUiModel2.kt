package multiview

/**
 * The multiview's performance policy as the given MultiViewUpdater builds it from the chosen mode and the device's
 * tier: at most [activeSlotLimit] slots play, each starting [startupStaggerMs] after the one before.
 */
data class PerformancePolicyUiModel(
    val tier: DeviceTier,
    val mode: PerformanceMode,
    val activeSlotLimit: Int,
    val startupStaggerMs: Long,
    val summary: String,
)
