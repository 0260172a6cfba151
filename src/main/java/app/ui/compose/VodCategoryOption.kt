package app.ui.compose

/** Data for a VOD category option. */
data class VodCategoryOption(
    val name: String,
    val count: Int,
    val onClick: () -> Unit,
    @JvmField
    val onLongClick: (() -> Unit)?,
    val isLocked: Boolean,
)
