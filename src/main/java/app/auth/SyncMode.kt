package app.auth

/**
 * How a library sync with the media-sync service runs, in the order FavoritesSyncService.syncWithMode dispatches them;
 * [value] is what the settings store (first-sync mode).
 */
enum class SyncMode(val value: String) {
    /** Send the local favourites and recents, keep nothing from the service. */
    UPLOAD("upload"),
    /** Add the service's favourites and recents to the local ones. */
    DOWNLOAD("download"),
    /** Both ways: merge, store the merged set remotely, then apply the remote entries locally. */
    MERGE("merge"),
    /** Clear local favourites and history, then take the service's copy. */
    REPLACE("replace"),
}
