package multiview

/**
 * Display state for one preset, addressed by index.
 */
data class MultiViewPresetUiModel(
    val index: Int,
    val label: String,
    val isPopulated: Boolean,
    val channelCount: Int
)
