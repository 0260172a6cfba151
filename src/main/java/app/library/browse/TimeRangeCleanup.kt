/*
 * Runs four DAO calls in fixed order: first two using startTime alone, then two applying the full
 * range.
 */
package app.library.browse

internal suspend fun EpgSyncRepository.cleanUpTimeRange(
    startTime: Long,
    endTime: Long
) {
    movieDao.syncMovieCategory(startTime)
    movieBrowseDao.load(startTime)
    movieDao.applyCategoryUpdate(startTime, endTime)
    movieBrowseDao.applyCategoryUpdate(startTime, endTime)
}
