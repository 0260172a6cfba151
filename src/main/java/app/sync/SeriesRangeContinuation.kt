/*
 * Fetches the SERIES range only when ids is non-null, then always fetches all.
 */
package app.sync

suspend fun SeriesRangeContinuation(
    ids: List<*>?,
    syncHelper: CatalogRepository,
    rangeStart: Long,
    rangeEnd: Long
) {
    if (ids != null) {
        syncHelper.fetchRange(rangeStart, rangeEnd, "SERIES")
    }
    syncHelper.fetchAll(rangeStart, rangeEnd)
}
