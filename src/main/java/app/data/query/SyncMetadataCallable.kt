package app.data.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.SyncMetadataEntity

/**
 * A read of the sync_metadata table run inside performSuspending; [kind] picks the query. Kind 29
 * is the row of one provider (null when it has none).
 */
class SyncMetadataCallable(
    private val providerId: Long,
    private val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        29 -> connection.prepare("SELECT * FROM sync_metadata WHERE provider_id = ?").use { statement ->
            statement.bindLong(1, providerId)
            readRow(statement)
        }
        else -> throw IllegalArgumentException("Unknown sync metadata query $kind")
    }

    private fun readRow(_stmt: SQLiteStatement): SyncMetadataEntity? {
        val _c0 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c1 = getColumnIndexOrThrow(_stmt, "last_live_sync")
        val _c2 = getColumnIndexOrThrow(_stmt, "last_live_success")
        val _c3 = getColumnIndexOrThrow(_stmt, "last_movie_sync")
        val _c4 = getColumnIndexOrThrow(_stmt, "last_series_sync")
        val _c5 = getColumnIndexOrThrow(_stmt, "last_series_success")
        val _c6 = getColumnIndexOrThrow(_stmt, "last_epg_sync")
        val _c7 = getColumnIndexOrThrow(_stmt, "last_epg_success")
        val _c8 = getColumnIndexOrThrow(_stmt, "last_movie_attempt")
        val _c9 = getColumnIndexOrThrow(_stmt, "last_movie_success")
        val _c10 = getColumnIndexOrThrow(_stmt, "last_movie_partial")
        val _c11 = getColumnIndexOrThrow(_stmt, "live_count")
        val _c12 = getColumnIndexOrThrow(_stmt, "movie_count")
        val _c13 = getColumnIndexOrThrow(_stmt, "series_count")
        val _c14 = getColumnIndexOrThrow(_stmt, "epg_count")
        val _c15 = getColumnIndexOrThrow(_stmt, "last_sync_status")
        val _c16 = getColumnIndexOrThrow(_stmt, "movie_sync_mode")
        val _c17 = getColumnIndexOrThrow(_stmt, "movie_warnings_count")
        val _c18 = getColumnIndexOrThrow(_stmt, "movie_catalog_stale")
        val _c19 = getColumnIndexOrThrow(_stmt, "live_avoid_full_until")
        val _c20 = getColumnIndexOrThrow(_stmt, "movie_avoid_full_until")
        val _c21 = getColumnIndexOrThrow(_stmt, "series_avoid_full_until")
        val _c22 = getColumnIndexOrThrow(_stmt, "live_sequential_failures_remembered")
        val _c23 = getColumnIndexOrThrow(_stmt, "live_healthy_sync_streak")
        val _c24 = getColumnIndexOrThrow(_stmt, "movie_parallel_failures_remembered")
        val _c25 = getColumnIndexOrThrow(_stmt, "movie_healthy_sync_streak")
        val _c26 = getColumnIndexOrThrow(_stmt, "series_sequential_failures_remembered")
        val _c27 = getColumnIndexOrThrow(_stmt, "series_healthy_sync_streak")
        return if (!_stmt.step()) null else SyncMetadataEntity(providerId = _stmt.getLong(_c0), lastLiveSync = _stmt.getLong(_c1), lastLiveSuccess = _stmt.getLong(_c2), lastMovieSync = _stmt.getLong(_c3), lastSeriesSync = _stmt.getLong(_c4), lastSeriesSuccess = _stmt.getLong(_c5), lastEpgSync = _stmt.getLong(_c6), lastEpgSuccess = _stmt.getLong(_c7), lastMovieAttempt = _stmt.getLong(_c8), lastMovieSuccess = _stmt.getLong(_c9), lastMoviePartial = _stmt.getLong(_c10), liveCount = _stmt.getLong(_c11).toInt(), movieCount = _stmt.getLong(_c12).toInt(), seriesCount = _stmt.getLong(_c13).toInt(), epgCount = _stmt.getLong(_c14).toInt(), lastSyncStatus = _stmt.getText(_c15), movieSyncMode = _stmt.getText(_c16), movieWarningsCount = _stmt.getLong(_c17).toInt(), movieCatalogStale = _stmt.getLong(_c18).toInt() != 0, liveAvoidFullUntil = _stmt.getLong(_c19), movieAvoidFullUntil = _stmt.getLong(_c20), seriesAvoidFullUntil = _stmt.getLong(_c21), liveSequentialFailuresRemembered = _stmt.getLong(_c22).toInt() != 0, liveHealthySyncStreak = _stmt.getLong(_c23).toInt(), movieParallelFailuresRemembered = _stmt.getLong(_c24).toInt() != 0, movieHealthySyncStreak = _stmt.getLong(_c25).toInt(), seriesSequentialFailuresRemembered = _stmt.getLong(_c26).toInt() != 0, seriesHealthySyncStreak = _stmt.getLong(_c27).toInt())
    }
}
