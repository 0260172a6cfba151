package app.sync

import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.query.CategoryDao
import app.data.query.EpgDao
import app.data.query.EpisodeDao
import app.data.query.FavoriteDao
import app.data.query.ProviderSettingsDao
import app.data.query.RecentDao
import app.data.query.StreamDao
import com.bririro.data.local.BririRoDatabase
import java.io.File

class DatabaseStats(
    @JvmField internal val database: BririRoDatabase,
    internal val providerRepository: ProviderSettingsDao,
    internal val categoryDao: CategoryDao,
    internal val streamDao: StreamDao,
    internal val epgDao: EpgDao,
    internal val recentDao: RecentDao,
    internal val favoriteDao: FavoriteDao,
    internal val episodeDao: EpisodeDao,
    internal val syncManager: SyncManager
) {
    internal fun readDatabaseStats(): DbSizeStats {
        val db = database.openHelper.writableDatabase
        val pageSize = pragmaLong(db, "page_size")
        val pageCount = pragmaLong(db, "page_count")
        val freelistCount = pragmaLong(db, "freelist_count")
        // With no file path, the byte sizes are reported as zero and the page figures are kept.
        val dbPath = db.path ?: return DbSizeStats(pageSize, pageCount, freelistCount, 0L, 0L)
        val dbFile = File(dbPath)
        // The WAL file sits beside the database with a "-wal" suffix and counts as zero bytes when
        // it is absent.
        val walFile = File("$dbPath-wal")
        val dbBytes = dbFile.length()
        val walBytes = if (walFile.exists()) walFile.length() else 0L
        return DbSizeStats(pageSize, pageCount, freelistCount, dbBytes, walBytes)
    }

    // At least one day, negative retention counts as zero days
    internal suspend fun getCacheRetentionMillis(): Long {
        val retentionDays = providerRepository.getRetentionDays()
        // For example, 7 days gives 604,800,000 ms, while 0 or -3 days both give one day,
        // 86,400,000 ms.
        return maxOf(MILLIS_PER_DAY, retentionDays.coerceAtLeast(0) * MILLIS_PER_DAY)
    }

    private fun walCheckpoint(db: SupportSQLiteDatabase, mode: String): Int {
        // Reads the second column of the checkpoint row, which SQLite fills with the WAL's frame
        // count, or 0 when no row comes back.
        return db.query("PRAGMA wal_checkpoint($mode)").use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(1) else 0
        }
    }

    /** The row count of [tableName] (the maintenance report's table figures). */
    internal fun countRows(db: SupportSQLiteDatabase, tableName: String): Long = Companion.countRows(db, tableName)

    /** Runs one statement of the maintenance: VACUUM after the WAL checkpoints let it (VacuumContinuation); returns whether it ran. */
    internal suspend fun executeSimpleStatement(sql: String): Boolean {
        // Any statement other than the exact string "VACUUM", lowercase "vacuum" included, runs at
        // once and always reports true.
        if (sql != "VACUUM") {
            database.openHelper.writableDatabase.execSQL(sql)
            return true
        }
        // The continuation is cast to a suspend lambda and run inside coroutineScope; its result
        // must be a Boolean, or the final cast throws.
        @Suppress("UNCHECKED_CAST")
        val vacuum = VacuumContinuation(this, null) as suspend (kotlinx.coroutines.CoroutineScope) -> Any?
        return kotlinx.coroutines.coroutineScope { vacuum(this) } as Boolean
    }

    companion object {
        private const val MILLIS_PER_DAY = 86_400_000L

        @JvmStatic
        fun walCheckpoint(owner: DatabaseStats, db: SupportSQLiteDatabase, mode: String): Int = owner.walCheckpoint(db, mode)

        @JvmStatic
        suspend fun getCacheRetentionMillis(owner: DatabaseStats): Long = owner.getCacheRetentionMillis()

        private fun pragmaLong(db: SupportSQLiteDatabase, pragma: String): Long {
            return db.query("PRAGMA $pragma").use { cursor ->
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            }
        }

        private fun countRows(db: SupportSQLiteDatabase, tableName: String): Long {
            // tableName goes into the SQL as written; a query that returns no row yields 0.
            return db.query("SELECT COUNT(*) FROM $tableName").use { cursor ->
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            }
        }
    }
}
