package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.SyncMetadataEntity

/** The sync_metadata row writer of the sync metadata DAO (`ChannelSync.syncMetadataAdapter`). */
class SyncMetadataInsertAdapter : EntityInsertAdapter<SyncMetadataEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `sync_metadata` (`provider_id`,`last_live_sync`,`last_live_success`,`last_movie_sync`,`last_series_sync`,`last_series_success`,`last_epg_sync`,`last_epg_success`,`last_movie_attempt`,`last_movie_success`,`last_movie_partial`,`live_count`,`movie_count`,`series_count`,`epg_count`,`last_sync_status`,`movie_sync_mode`,`movie_warnings_count`,`movie_catalog_stale`,`live_avoid_full_until`,`movie_avoid_full_until`,`series_avoid_full_until`,`live_sequential_failures_remembered`,`live_healthy_sync_streak`,`movie_parallel_failures_remembered`,`movie_healthy_sync_streak`,`series_sequential_failures_remembered`,`series_healthy_sync_streak`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SyncMetadataEntity) {
        statement.bindLong(1, entity.providerId)
        statement.bindLong(2, entity.lastLiveSync)
        statement.bindLong(3, entity.lastLiveSuccess)
        statement.bindLong(4, entity.lastMovieSync)
        statement.bindLong(5, entity.lastSeriesSync)
        statement.bindLong(6, entity.lastSeriesSuccess)
        statement.bindLong(7, entity.lastEpgSync)
        statement.bindLong(8, entity.lastEpgSuccess)
        statement.bindLong(9, entity.lastMovieAttempt)
        statement.bindLong(10, entity.lastMovieSuccess)
        statement.bindLong(11, entity.lastMoviePartial)
        statement.bindLong(12, entity.liveCount.toLong())
        statement.bindLong(13, entity.movieCount.toLong())
        statement.bindLong(14, entity.seriesCount.toLong())
        statement.bindLong(15, entity.epgCount.toLong())
        statement.bindText(16, entity.lastSyncStatus)
        statement.bindText(17, entity.movieSyncMode)
        statement.bindLong(18, entity.movieWarningsCount.toLong())
        statement.bindLong(19, if (entity.movieCatalogStale) 1L else 0L)
        statement.bindLong(20, entity.liveAvoidFullUntil)
        statement.bindLong(21, entity.movieAvoidFullUntil)
        statement.bindLong(22, entity.seriesAvoidFullUntil)
        statement.bindLong(23, if (entity.liveSequentialFailuresRemembered) 1L else 0L)
        statement.bindLong(24, entity.liveHealthySyncStreak.toLong())
        statement.bindLong(25, if (entity.movieParallelFailuresRemembered) 1L else 0L)
        statement.bindLong(26, entity.movieHealthySyncStreak.toLong())
        statement.bindLong(27, if (entity.seriesSequentialFailuresRemembered) 1L else 0L)
        statement.bindLong(28, entity.seriesHealthySyncStreak.toLong())
    }
}

/** Reads every row of a `SELECT * FROM sync_metadata` statement. */
internal fun readSyncMetadataRows(_stmt: SQLiteStatement): List<SyncMetadataEntity> {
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
    val _result = ArrayList<SyncMetadataEntity>()
    while (_stmt.step()) {
        _result.add(SyncMetadataEntity(providerId = _stmt.getLong(_c0), lastLiveSync = _stmt.getLong(_c1), lastLiveSuccess = _stmt.getLong(_c2), lastMovieSync = _stmt.getLong(_c3), lastSeriesSync = _stmt.getLong(_c4), lastSeriesSuccess = _stmt.getLong(_c5), lastEpgSync = _stmt.getLong(_c6), lastEpgSuccess = _stmt.getLong(_c7), lastMovieAttempt = _stmt.getLong(_c8), lastMovieSuccess = _stmt.getLong(_c9), lastMoviePartial = _stmt.getLong(_c10), liveCount = _stmt.getLong(_c11).toInt(), movieCount = _stmt.getLong(_c12).toInt(), seriesCount = _stmt.getLong(_c13).toInt(), epgCount = _stmt.getLong(_c14).toInt(), lastSyncStatus = _stmt.getText(_c15), movieSyncMode = _stmt.getText(_c16), movieWarningsCount = _stmt.getLong(_c17).toInt(), movieCatalogStale = _stmt.getLong(_c18).toInt() != 0, liveAvoidFullUntil = _stmt.getLong(_c19), movieAvoidFullUntil = _stmt.getLong(_c20), seriesAvoidFullUntil = _stmt.getLong(_c21), liveSequentialFailuresRemembered = _stmt.getLong(_c22).toInt() != 0, liveHealthySyncStreak = _stmt.getLong(_c23).toInt(), movieParallelFailuresRemembered = _stmt.getLong(_c24).toInt() != 0, movieHealthySyncStreak = _stmt.getLong(_c25).toInt(), seriesSequentialFailuresRemembered = _stmt.getLong(_c26).toInt() != 0, seriesHealthySyncStreak = _stmt.getLong(_c27).toInt()))
    }
    return _result
}
