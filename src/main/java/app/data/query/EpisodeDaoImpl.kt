package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.EpisodeEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [EpisodeDao]. */
public class EpisodeDaoImpl(
    __db: RoomDatabase,
) : EpisodeDao {
    private val __db: RoomDatabase = __db

    /** The database the query and write lambdas of app.data.dao run on. */
    public val database: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<EpisodeEntity> =
        object : EntityInsertAdapter<EpisodeEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `episodes` (`id`,`episode_id`,`title`,`episode_number`,`season_number`,`stream_url`,`container_extension`,`cover_url`,`plot`,`duration`,`duration_seconds`,`rating`,`release_date`,`series_id`,`provider_id`,`watch_progress`,`last_watched_at`,`is_adult`,`is_user_protected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: EpisodeEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.episodeId)
                statement.bindText(3, entity.title)
                statement.bindLong(4, entity.episodeNumber.toLong())
                statement.bindLong(5, entity.seasonNumber.toLong())
                statement.bindText(6, entity.streamUrl)
                val _tmp7 = entity.containerExtension
                if (_tmp7 == null) statement.bindNull(7) else statement.bindText(7, _tmp7)
                val _tmp8 = entity.coverUrl
                if (_tmp8 == null) statement.bindNull(8) else statement.bindText(8, _tmp8)
                val _tmp9 = entity.plot
                if (_tmp9 == null) statement.bindNull(9) else statement.bindText(9, _tmp9)
                val _tmp10 = entity.duration
                if (_tmp10 == null) statement.bindNull(10) else statement.bindText(10, _tmp10)
                statement.bindLong(11, entity.durationSeconds.toLong())
                statement.bindDouble(12, entity.rating.toDouble())
                val _tmp13 = entity.releaseDate
                if (_tmp13 == null) statement.bindNull(13) else statement.bindText(13, _tmp13)
                statement.bindLong(14, entity.seriesId)
                statement.bindLong(15, entity.providerId)
                statement.bindLong(16, entity.watchProgress)
                statement.bindLong(17, entity.lastWatchedAt)
                statement.bindLong(18, if (entity.isAdult) 1L else 0L)
                statement.bindLong(19, if (entity.isUserProtected) 1L else 0L)
            }
        }

    /** Reads every row of a `SELECT * FROM episodes` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<EpisodeEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "episode_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "title")
        val _c3 = getColumnIndexOrThrow(_stmt, "episode_number")
        val _c4 = getColumnIndexOrThrow(_stmt, "season_number")
        val _c5 = getColumnIndexOrThrow(_stmt, "stream_url")
        val _c6 = getColumnIndexOrThrow(_stmt, "container_extension")
        val _c7 = getColumnIndexOrThrow(_stmt, "cover_url")
        val _c8 = getColumnIndexOrThrow(_stmt, "plot")
        val _c9 = getColumnIndexOrThrow(_stmt, "duration")
        val _c10 = getColumnIndexOrThrow(_stmt, "duration_seconds")
        val _c11 = getColumnIndexOrThrow(_stmt, "rating")
        val _c12 = getColumnIndexOrThrow(_stmt, "release_date")
        val _c13 = getColumnIndexOrThrow(_stmt, "series_id")
        val _c14 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c15 = getColumnIndexOrThrow(_stmt, "watch_progress")
        val _c16 = getColumnIndexOrThrow(_stmt, "last_watched_at")
        val _c17 = getColumnIndexOrThrow(_stmt, "is_adult")
        val _c18 = getColumnIndexOrThrow(_stmt, "is_user_protected")
        val _result = ArrayList<EpisodeEntity>()
        while (_stmt.step()) {
            _result.add(EpisodeEntity(id = _stmt.getLong(_c0), episodeId = _stmt.getLong(_c1), title = _stmt.getText(_c2), episodeNumber = _stmt.getLong(_c3).toInt(), seasonNumber = _stmt.getLong(_c4).toInt(), streamUrl = _stmt.getText(_c5), containerExtension = if (_stmt.isNull(_c6)) null else _stmt.getText(_c6), coverUrl = if (_stmt.isNull(_c7)) null else _stmt.getText(_c7), plot = if (_stmt.isNull(_c8)) null else _stmt.getText(_c8), duration = if (_stmt.isNull(_c9)) null else _stmt.getText(_c9), durationSeconds = _stmt.getLong(_c10).toInt(), rating = _stmt.getDouble(_c11).toFloat(), releaseDate = if (_stmt.isNull(_c12)) null else _stmt.getText(_c12), seriesId = _stmt.getLong(_c13), providerId = _stmt.getLong(_c14), watchProgress = _stmt.getLong(_c15), lastWatchedAt = _stmt.getLong(_c16), isAdult = _stmt.getLong(_c17).toInt() != 0, isUserProtected = _stmt.getLong(_c18).toInt() != 0))
        }
        return _result
    }

    override suspend fun insert(entity: EpisodeEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun insertAll(entities: List<EpisodeEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): EpisodeEntity? {
        val _sql = "SELECT * FROM episodes WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun getByProvider(providerId: Long): List<EpisodeEntity> {
        val _sql = "SELECT * FROM episodes WHERE provider_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override fun observeByProvider(providerId: Long): Flow<List<EpisodeEntity>> {
        val _sql = "SELECT * FROM episodes WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("episodes")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteByProvider(providerId: Long) {
        val _sql = "DELETE FROM episodes WHERE provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM episodes WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }

    override suspend fun getBySeries(seriesId: Long): List<EpisodeEntity> {
        val _sql = "SELECT * FROM episodes WHERE series_id = ? ORDER BY season_number ASC, episode_number ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, seriesId)
                readRows(_stmt)
            }
        }
    }

    override fun observeBySeries(seriesId: Long): Flow<List<EpisodeEntity>> {
        val _sql = "SELECT * FROM episodes WHERE series_id = ? ORDER BY season_number ASC, episode_number ASC"
        return createFlow(__db, false, arrayOf("episodes")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, seriesId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteOrphans(): Int {
        val _sql = "DELETE FROM episodes WHERE series_id NOT IN (SELECT id FROM series)"
        return performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->

                _stmt.step()
            }
            getTotalChangedRows(_connection)
        }
    }
}
