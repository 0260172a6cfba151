package app.data.query

/**
 * The providers' guide trim by time that the given TimeRangeCleanup runs first (`movieDao.syncMovieCategory(startTime)`):
 * the programmes that ended before [start] go. MovieCategorySyncCore is the database's.
 */
interface ExpiredProgrammeDao {
    suspend fun syncMovieCategory(start: Long)
}
