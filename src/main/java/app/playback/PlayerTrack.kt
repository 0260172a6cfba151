package app.playback

/** A track offered by the player, with its type and selection state. */
data class PlayerTrack(
    val id: String,
    val name: String,
    val language: String?,
    val type: ItemType,
    val isSelected: Boolean,
)
