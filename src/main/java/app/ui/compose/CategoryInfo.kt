package app.ui.compose

/** A VOD category chip: its name, item count, and whether it is the one shown and behind the parental lock. */
data class CategoryInfo(
    val name: String,
    val count: Int,
    val isSelected: Boolean,
    val isLocked: Boolean,
)
