/*
 * Bundles device tier, mode, maximum active slots, per-slot startup stagger and summary text.
 */
package multiview

data class MultiViewPerformancePolicyUiModel(
    val tier: DeviceTier,
    val mode: PerformanceMode,
    val maxActiveSlots: Int,
    val startupDelayMs: Long,
    val summary: String
)
