package multiview

/**
 * Display state for one preset, addressed by index.
 */
data class MultiViewPresetUiModel(
    val index: Int,
    val label: String,
    val isPopulated: Boolean,
    val channelCount: Int
) {
    /** As the given MultiViewUpdater builds it: the preset's [index], its channel count, label and whether it holds any. */
    constructor(index: Int, channelCount: Int, label: String, isPopulated: Boolean) : this(index, label, isPopulated, channelCount)
}
