package app.ui.compose

/** A VOD category chip: its name, item count, and whether it is the one shown and behind the parental lock. */
data class CategoryInfo(
    val name: String,
    val count: Int,
    @JvmField
    val isSelected: Boolean,
    val isLocked: Boolean,
    /** The chip's click and long click (ItemRowRenderer hands them to its surface). */
    @JvmField val onClick: () -> Unit,
    @JvmField val onLongClick: (() -> Unit)?,
)
