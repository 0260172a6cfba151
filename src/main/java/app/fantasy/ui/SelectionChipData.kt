package app.fantasy.ui

/**
 * key must be unique within a list because LazyRowContent uses it as the lazy item key.
 */
data class SelectionChip(
    val key: String,
    val label: String,
    val supportingText: String?,
)
