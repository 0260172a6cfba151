package app.fantasy.ui

/**
 * key must be unique within a list because LazyRowContent uses it as the lazy item key.
 */
data class SelectionChip(
    val key: String,
    val label: String,
    val supportingText: String?,
)

/** The chip under the name the selection chip row (ChipRowSections) and its click (ActionDispatcher, kind 0) use. */
typealias SelectionChipData = SelectionChip
