package app.guide

/** Which channels the guide lists: all, the favourites, or those that have programmes. */
enum class EpgChannelMode {
    ALL,
    FAVORITES,
    SCHEDULED,
}
