package app.fantasy.ui

/** One chip of a selection chip row (ChipRowSections' SelectionChipRow): its [key], [label] and second line. */
data class SelectionChipData(
    val key: String,
    val label: String,
    val supportingText: String? = null,
)
