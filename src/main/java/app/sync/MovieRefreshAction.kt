/*
 * Saves the snapshot and records a MOVIE sync only when a snapshot exists, while finishSync runs
 * on every call, even for null.
 */
package app.sync

import com.bririro.domain.model.Movie

suspend fun movieRefreshAction(snapshot: List<Movie>?, repository: CatalogRepository, windowEnd: Long, startMs: Long) {
    if (snapshot != null) {
        repository.saveCatalog(windowEnd, startMs, snapshot)
    }
    if (snapshot != null) {
        repository.recordSync(windowEnd, startMs, "MOVIE")
    }
    repository.finishSync(windowEnd, startMs)
}
