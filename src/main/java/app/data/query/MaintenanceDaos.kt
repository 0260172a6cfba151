package app.data.query

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending

/** Deletes the rows of [sql] (one cutoff parameter) and returns how many went. */
private suspend fun deleteBefore(db: RoomDatabase, sql: String, cutoff: Long): Int = performSuspending(db, false, true) { connection ->
    connection.prepare(sql).use { statement ->
        statement.bindLong(1, cutoff)
        statement.step()
    }
    getTotalChangedRows(connection)
}

/** The providers' settings that the daily maintenance reads: how many days of past guide the channels keep. */
class ProviderSettingsDao(private val db: RoomDatabase) {
    /** The longest catch-up window of any channel, in days (0 when none has one). */
    suspend fun getRetentionDays(): Long = performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT MAX(catch_up_days) FROM channels").use { statement ->
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) else 0L
        }
    }
}

/** The XMLTV guide sources' programmes, as the daily maintenance trims them. */
class StreamDao(private val db: RoomDatabase) {
    suspend fun deleteOldUncategorizedMovies(cutoff: Long): Int = deleteBefore(db, "DELETE FROM epg_programmes WHERE end_time < ?", cutoff)
}

/** The programme reminders, as the daily maintenance drops the expired ones. */
class EpgDao(private val db: RoomDatabase) {
    suspend fun purgeExpiredNotifications(cutoff: Long): Int = deleteBefore(db, "DELETE FROM program_reminders WHERE program_end_time < ?", cutoff)
}

/** The recent searches, as the daily maintenance trims the old ones. */
class RecentDao(private val db: RoomDatabase) {
    suspend fun trimRecentEntries(cutoff: Long): Int = deleteBefore(db, "DELETE FROM search_history WHERE timestamp < ?", cutoff)
}
