package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.PlaybackHistoryEntity
import kotlinx.coroutines.flow.Flow
import storage.sqlite.ContentTypeConverter

/** Room implementation of [PlaybackHistoryDao]. */
public class PlaybackHistoryDaoImpl(
    __db: RoomDatabase,
) : PlaybackHistoryDao {
    private val __db: RoomDatabase = __db

    /** The content-type converters [CombinedEntityInsertAdapter] reads from its owner. */
    public val playbackHistoryDaos: ContentTypeConverter = ContentTypeConverter()

    /** The given multi-table insert adapter; table 2 binds this DAO's entity. */
    internal val __insertAdapter: EntityInsertAdapter<Any> = CombinedEntityInsertAdapter(2, this)

    /** Reads every row of a `SELECT * FROM playback_history` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<PlaybackHistoryEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "content_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "content_type")
        val _c3 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c4 = getColumnIndexOrThrow(_stmt, "title")
        val _c5 = getColumnIndexOrThrow(_stmt, "poster_url")
        val _c6 = getColumnIndexOrThrow(_stmt, "stream_url")
        val _c7 = getColumnIndexOrThrow(_stmt, "resume_position_ms")
        val _c8 = getColumnIndexOrThrow(_stmt, "total_duration_ms")
        val _c9 = getColumnIndexOrThrow(_stmt, "last_watched_at")
        val _c10 = getColumnIndexOrThrow(_stmt, "watch_count")
        val _c11 = getColumnIndexOrThrow(_stmt, "watched_status")
        val _c12 = getColumnIndexOrThrow(_stmt, "series_id")
        val _c13 = getColumnIndexOrThrow(_stmt, "season_number")
        val _c14 = getColumnIndexOrThrow(_stmt, "episode_number")
        val _result = ArrayList<PlaybackHistoryEntity>()
        while (_stmt.step()) {
            _result.add(PlaybackHistoryEntity(id = _stmt.getLong(_c0), contentId = _stmt.getLong(_c1), contentType = ContentTypeConverter.toContentType(_stmt.getText(_c2))!!, providerId = _stmt.getLong(_c3), title = _stmt.getText(_c4), posterUrl = if (_stmt.isNull(_c5)) null else _stmt.getText(_c5), streamUrl = _stmt.getText(_c6), resumePositionMs = _stmt.getLong(_c7), totalDurationMs = _stmt.getLong(_c8), lastWatchedAt = _stmt.getLong(_c9), watchCount = _stmt.getLong(_c10).toInt(), watchedStatus = _stmt.getText(_c11), seriesId = if (_stmt.isNull(_c12)) null else _stmt.getLong(_c12), seasonNumber = if (_stmt.isNull(_c13)) null else _stmt.getLong(_c13).toInt(), episodeNumber = if (_stmt.isNull(_c14)) null else _stmt.getLong(_c14).toInt()))
        }
        return _result
    }

    override suspend fun insert(entity: PlaybackHistoryEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun insertAll(entities: List<PlaybackHistoryEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): PlaybackHistoryEntity? {
        val _sql = "SELECT * FROM playback_history WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun getByProvider(providerId: Long): List<PlaybackHistoryEntity> {
        val _sql = "SELECT * FROM playback_history WHERE provider_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override fun observeByProvider(providerId: Long): Flow<List<PlaybackHistoryEntity>> {
        val _sql = "SELECT * FROM playback_history WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("playback_history")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteByProvider(providerId: Long) {
        val _sql = "DELETE FROM playback_history WHERE provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM playback_history WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }

    override fun observeRecent(providerId: Long, limit: Int): Flow<List<PlaybackHistoryEntity>> {
        val _sql = "SELECT * FROM playback_history WHERE provider_id = ? ORDER BY last_watched_at DESC LIMIT ?"
        return createFlow(__db, false, arrayOf("playback_history")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, limit.toLong())
                readRows(_stmt)
            }
        }
    }

    override suspend fun getByContent(providerId: Long, contentId: Long, contentType: String): PlaybackHistoryEntity? {
        val _sql = "SELECT * FROM playback_history WHERE provider_id = ? AND content_id = ? AND content_type = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, contentId)
                _stmt.bindText(3, contentType)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun clearAll() {
        val _sql = "DELETE FROM playback_history"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->

                _stmt.step()
            }
        }
    }

    override suspend fun getAllHistory(): List<PlaybackHistoryEntity> {
        val _sql = "SELECT * FROM playback_history"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt) }
        }
    }

    override fun observeRecentHistory(limit: Int): Flow<List<PlaybackHistoryEntity>> {
        val _sql = "SELECT * FROM playback_history ORDER BY last_watched_at DESC LIMIT ?"
        return createFlow(__db, false, arrayOf("playback_history")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, limit.toLong())
                readRows(_stmt)
            }
        }
    }
}
