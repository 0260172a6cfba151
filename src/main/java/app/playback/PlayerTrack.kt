package app.playback

/** A track offered by the player, with its type and selection state. */
data class PlayerTrack(
    @JvmField
    val id: String,
    @JvmField
    val name: String,
    @JvmField
    val language: String?,
    @JvmField
    val type: ItemType,
    @JvmField
    val isSelected: Boolean,
)
