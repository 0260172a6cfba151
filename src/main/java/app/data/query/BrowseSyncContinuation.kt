/*
 * Lets callers run a movie sync for one provider and category directly on this database through
 * syncMovies.
 */
package app.data.query

import app.data.dao.syncMovies
import com.bririro.data.local.entity.MovieEntity

suspend fun LibraryDatabaseImpl.syncBrowse(
    providerId: Long,
    categoryId: Long,
    entities: List<MovieEntity>,
) {
    syncMovies(this, providerId, categoryId, entities)
}
