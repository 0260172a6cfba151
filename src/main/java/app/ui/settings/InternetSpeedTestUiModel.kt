/*
 * Holds one measured or estimated speed result with its transport and timestamp.
 */
package app.ui.settings

data class InternetSpeedTestUiModel(val megabitsPerSecond: Double,
    val measuredAtMs: Long,
    val transportLabel: String,
    val recommendedMaxVideoHeight: Int?,
    val isEstimated: Boolean,
)
