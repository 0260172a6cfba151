package app.data.query

import androidx.room.EntityInsertAdapter
import app.data.dao.refreshMovieProgress
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.MovieEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [MovieDao]. */
public class LibraryDatabaseImpl(
    __db: RoomDatabase,
) : MovieDao {
    private val __db: RoomDatabase = __db

    /** The database the movie queries run on. */
    public val database: RoomDatabase get() = __db

    public val roomDatabase: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<MovieEntity> =
        object : EntityInsertAdapter<MovieEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `movies` (`id`,`stream_id`,`name`,`poster_url`,`backdrop_url`,`category_id`,`category_name`,`stream_url`,`container_extension`,`plot`,`cast`,`director`,`genre`,`release_date`,`duration`,`duration_seconds`,`rating`,`year`,`tmdb_id`,`youtube_trailer`,`provider_id`,`watch_progress`,`watch_count`,`last_watched_at`,`is_adult`,`is_user_protected`,`sync_fingerprint`,`added_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: MovieEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.streamId)
                statement.bindText(3, entity.name)
                val _tmp4 = entity.posterUrl
                if (_tmp4 == null) statement.bindNull(4) else statement.bindText(4, _tmp4)
                val _tmp5 = entity.backdropUrl
                if (_tmp5 == null) statement.bindNull(5) else statement.bindText(5, _tmp5)
                val _tmp6 = entity.categoryId
                if (_tmp6 == null) statement.bindNull(6) else statement.bindLong(6, _tmp6)
                val _tmp7 = entity.categoryName
                if (_tmp7 == null) statement.bindNull(7) else statement.bindText(7, _tmp7)
                statement.bindText(8, entity.streamUrl)
                val _tmp9 = entity.containerExtension
                if (_tmp9 == null) statement.bindNull(9) else statement.bindText(9, _tmp9)
                val _tmp10 = entity.plot
                if (_tmp10 == null) statement.bindNull(10) else statement.bindText(10, _tmp10)
                val _tmp11 = entity.cast
                if (_tmp11 == null) statement.bindNull(11) else statement.bindText(11, _tmp11)
                val _tmp12 = entity.director
                if (_tmp12 == null) statement.bindNull(12) else statement.bindText(12, _tmp12)
                val _tmp13 = entity.genre
                if (_tmp13 == null) statement.bindNull(13) else statement.bindText(13, _tmp13)
                val _tmp14 = entity.releaseDate
                if (_tmp14 == null) statement.bindNull(14) else statement.bindText(14, _tmp14)
                val _tmp15 = entity.duration
                if (_tmp15 == null) statement.bindNull(15) else statement.bindText(15, _tmp15)
                statement.bindLong(16, entity.durationSeconds.toLong())
                statement.bindDouble(17, entity.rating.toDouble())
                val _tmp18 = entity.year
                if (_tmp18 == null) statement.bindNull(18) else statement.bindText(18, _tmp18)
                val _tmp19 = entity.tmdbId
                if (_tmp19 == null) statement.bindNull(19) else statement.bindLong(19, _tmp19)
                val _tmp20 = entity.youtubeTrailer
                if (_tmp20 == null) statement.bindNull(20) else statement.bindText(20, _tmp20)
                statement.bindLong(21, entity.providerId)
                statement.bindLong(22, entity.watchProgress)
                statement.bindLong(23, entity.watchCount.toLong())
                statement.bindLong(24, entity.lastWatchedAt)
                statement.bindLong(25, if (entity.isAdult) 1L else 0L)
                statement.bindLong(26, if (entity.isUserProtected) 1L else 0L)
                statement.bindText(27, entity.syncFingerprint)
                statement.bindLong(28, entity.addedAt)
            }
        }

    /** Reads every row of a `SELECT * FROM movies` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<MovieEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "stream_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "name")
        val _c3 = getColumnIndexOrThrow(_stmt, "poster_url")
        val _c4 = getColumnIndexOrThrow(_stmt, "backdrop_url")
        val _c5 = getColumnIndexOrThrow(_stmt, "category_id")
        val _c6 = getColumnIndexOrThrow(_stmt, "category_name")
        val _c7 = getColumnIndexOrThrow(_stmt, "stream_url")
        val _c8 = getColumnIndexOrThrow(_stmt, "container_extension")
        val _c9 = getColumnIndexOrThrow(_stmt, "plot")
        val _c10 = getColumnIndexOrThrow(_stmt, "cast")
        val _c11 = getColumnIndexOrThrow(_stmt, "director")
        val _c12 = getColumnIndexOrThrow(_stmt, "genre")
        val _c13 = getColumnIndexOrThrow(_stmt, "release_date")
        val _c14 = getColumnIndexOrThrow(_stmt, "duration")
        val _c15 = getColumnIndexOrThrow(_stmt, "duration_seconds")
        val _c16 = getColumnIndexOrThrow(_stmt, "rating")
        val _c17 = getColumnIndexOrThrow(_stmt, "year")
        val _c18 = getColumnIndexOrThrow(_stmt, "tmdb_id")
        val _c19 = getColumnIndexOrThrow(_stmt, "youtube_trailer")
        val _c20 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c21 = getColumnIndexOrThrow(_stmt, "watch_progress")
        val _c22 = getColumnIndexOrThrow(_stmt, "watch_count")
        val _c23 = getColumnIndexOrThrow(_stmt, "last_watched_at")
        val _c24 = getColumnIndexOrThrow(_stmt, "is_adult")
        val _c25 = getColumnIndexOrThrow(_stmt, "is_user_protected")
        val _c26 = getColumnIndexOrThrow(_stmt, "sync_fingerprint")
        val _c27 = getColumnIndexOrThrow(_stmt, "added_at")
        val _result = ArrayList<MovieEntity>()
        while (_stmt.step()) {
            _result.add(MovieEntity(id = _stmt.getLong(_c0), streamId = _stmt.getLong(_c1), name = _stmt.getText(_c2), posterUrl = if (_stmt.isNull(_c3)) null else _stmt.getText(_c3), backdropUrl = if (_stmt.isNull(_c4)) null else _stmt.getText(_c4), categoryId = if (_stmt.isNull(_c5)) null else _stmt.getLong(_c5), categoryName = if (_stmt.isNull(_c6)) null else _stmt.getText(_c6), streamUrl = _stmt.getText(_c7), containerExtension = if (_stmt.isNull(_c8)) null else _stmt.getText(_c8), plot = if (_stmt.isNull(_c9)) null else _stmt.getText(_c9), cast = if (_stmt.isNull(_c10)) null else _stmt.getText(_c10), director = if (_stmt.isNull(_c11)) null else _stmt.getText(_c11), genre = if (_stmt.isNull(_c12)) null else _stmt.getText(_c12), releaseDate = if (_stmt.isNull(_c13)) null else _stmt.getText(_c13), duration = if (_stmt.isNull(_c14)) null else _stmt.getText(_c14), durationSeconds = _stmt.getLong(_c15).toInt(), rating = _stmt.getDouble(_c16).toFloat(), year = if (_stmt.isNull(_c17)) null else _stmt.getText(_c17), tmdbId = if (_stmt.isNull(_c18)) null else _stmt.getLong(_c18), youtubeTrailer = if (_stmt.isNull(_c19)) null else _stmt.getText(_c19), providerId = _stmt.getLong(_c20), watchProgress = _stmt.getLong(_c21), watchCount = _stmt.getLong(_c22).toInt(), lastWatchedAt = _stmt.getLong(_c23), isAdult = _stmt.getLong(_c24).toInt() != 0, isUserProtected = _stmt.getLong(_c25).toInt() != 0, syncFingerprint = _stmt.getText(_c26), addedAt = _stmt.getLong(_c27)))
        }
        return _result
    }

    override suspend fun insert(entity: MovieEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun insertAll(entities: List<MovieEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): MovieEntity? {
        val _sql = "SELECT * FROM movies WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun getByProvider(providerId: Long): List<MovieEntity> {
        val _sql = "SELECT * FROM movies WHERE provider_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override fun observeByProvider(providerId: Long): Flow<List<MovieEntity>> {
        val _sql = "SELECT * FROM movies WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("movies")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteByProvider(providerId: Long) {
        val _sql = "DELETE FROM movies WHERE provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM movies WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }

    override suspend fun getByCategory(providerId: Long, categoryId: Long): List<MovieEntity> {
        val _sql = "SELECT * FROM movies WHERE provider_id = ? AND category_id = ? ORDER BY name ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, categoryId)
                readRows(_stmt)
            }
        }
    }

    override fun countByCategory(providerId: Long, categoryId: Long): Flow<Int> {
        val _sql = "SELECT COUNT(*) FROM movies WHERE provider_id = ? AND category_id = ?"
        return createFlow(__db, false, arrayOf("movies")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, categoryId)
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            }
        }
    }

    override fun observeMovieCount(providerId: Long): Flow<Int> {
        val _sql = "SELECT COUNT(*) FROM movies WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("movies")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            }
        }
    }

    override suspend fun getByStreamId(providerId: Long, streamId: Long): MovieEntity? {
        val _sql = "SELECT * FROM movies WHERE provider_id = ? AND stream_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, streamId)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun replaceCategoryMovies(providerId: Long, categoryId: Long, movies: List<MovieEntity>) =
        syncBrowse(providerId, categoryId, movies)

    override suspend fun insertMovies(providerId: Long, movies: List<MovieEntity>) =
        refreshMovieProgress(this, providerId, ArrayList(movies))

    /**
     * Ends a movie sync of [providerId]: written rows carry the provider's values, so the resume
     * position, watch count and last-watched time are copied back from playback_history (0 where
     * no history row exists), as [ProviderSqlQuery] case 28 does for one movie.
     */
    suspend fun finishMovieSync(providerId: Long) {
        val _sql = """
        UPDATE movies
        SET watch_progress = COALESCE((
            SELECT resume_position_ms FROM playback_history
            WHERE playback_history.content_id = movies.id
              AND playback_history.content_type = 'MOVIE'
              AND playback_history.provider_id = movies.provider_id
        ), 0),
            watch_count = COALESCE((
                SELECT watch_count FROM playback_history
                WHERE playback_history.content_id = movies.id
                  AND playback_history.content_type = 'MOVIE'
                  AND playback_history.provider_id = movies.provider_id
            ), 0),
            last_watched_at = COALESCE((
                SELECT last_watched_at FROM playback_history
                WHERE playback_history.content_id = movies.id
                  AND playback_history.content_type = 'MOVIE'
                  AND playback_history.provider_id = movies.provider_id
            ), 0)
        WHERE provider_id = ?
        """
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }
}
