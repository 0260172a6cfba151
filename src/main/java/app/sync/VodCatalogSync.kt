package app.sync

/**
 * Syncs the movie catalog when movies were supplied, then the complete catalog.
 */
internal suspend fun VodSyncService.synchronizeAllVodCatalogs(
    movies: List<*>?,
    startTimestamp: Long,
    providerId: Long
) {
    // A null list skips the movie category pass; an empty list still runs it.
    if (movies != null) {
        // Sync base movies
        synchronizeCatalogByCategoryType(startTimestamp, providerId, "MOVIE")
    }
    // Runs whether or not movies were supplied, and always after the movie category sync.
    synchronizeCompleteCatalog(startTimestamp, providerId)
}
