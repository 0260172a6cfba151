package app.library.browse

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/**
 * A guide repository whose two programme tables can be trimmed to a time window (the given TimeRangeCleanup's
 * steps): [movieDao] the providers' guide (programs), [movieBrowseDao] the XMLTV sources' guide (epg_programmes).
 */
interface EpgSyncRepository {
    val movieDao: ProgrammeWindowTrim
    val movieBrowseDao: ProgrammeWindowTrim
}

/** One guide programme table ([table], programs or epg_programmes) trimmed to a time window. */
class ProgrammeWindowTrim(private val database: RoomDatabase, private val table: String) {
    /** What ended before a time goes through the database's DAO where it has one: the providers' guide's, the given MovieCategorySyncCore. */
    private val expired: app.data.query.ExpiredProgrammeDao? =
        if (table == "programs") app.data.query.MovieCategorySyncCore(database) else null

    /** The programmes that ended before [start] go. */
    suspend fun syncMovieCategory(start: Long) {
        if (expired != null) expired.syncMovieCategory(start) else delete("DELETE FROM $table WHERE end_time < ?", start)
    }

    /** The programmes that ended before [start] go (the XMLTV sources' guide). */
    suspend fun load(start: Long) = syncMovieCategory(start)

    /** The programmes outside the window from [start] to [end] go. */
    suspend fun applyCategoryUpdate(start: Long, end: Long) {
        delete("DELETE FROM $table WHERE end_time <= ? OR start_time >= ?", start, end)
    }

    private suspend fun delete(sql: String, vararg values: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                values.forEachIndexed { index, value -> statement.bindLong(index + 1, value) }
                statement.step()
            }
        }
    }
}
