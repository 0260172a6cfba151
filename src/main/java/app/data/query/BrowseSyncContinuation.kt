package app.data.query

import app.data.dao.syncMovies

/**
 * Forwards browse sync for one provider and category to syncMovies, passing the list through
 * unchanged.
 */
suspend fun LibraryDatabase_Impl.syncBrowse(
    providerId: Long,
    categoryId: Long,
    entities: List<LiveChannelEntity>,
) {
    syncMovies(providerId, categoryId, entities)
}
