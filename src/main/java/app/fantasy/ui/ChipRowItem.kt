package app.fantasy.ui

/**
 * key identifies the chip within its row; supportingText may be null when there is no second line.
 */
data class ChipRowItem(
    val key: String,
    val label: String,
    val supportingText: String?,
    @JvmField
    val onClick: () -> Any?
) {
    /** The chip's title and second line, as its surface content (TitleSurfaceContent) reads them. */
    val title: String get() = label
    val subtitle: String? get() = supportingText
}
