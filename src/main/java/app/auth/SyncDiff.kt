package app.auth

/** The favourites and recents the media-sync service holds for the account (GET /api/v1/mediasync/sync). */
data class SyncDiff(
    val favorites: List<SyncItem>,
    val recents: List<SyncItem>,
) {
    /** The favourites and recents under the names the given sync steps read. */
    val current: List<SyncItem> get() = favorites
    val incoming: List<SyncItem> get() = recents
}
