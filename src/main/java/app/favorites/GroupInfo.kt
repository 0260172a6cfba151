package app.favorites

/**
 * A group of the favourites screen (a virtual group of favourite channels, or all channels): its id, name and
 * description, its members, and whether it has more than one. The callers read the members as [favorites] or
 * [channels].
 */
data class GroupInfo(
    val id: String,
    val name: String,
    val description: String,
    val members: List<*>,
    val hasMembers: Boolean,
) {
    val favorites: List<*> get() = members
    val channels: List<*> get() = members
}
