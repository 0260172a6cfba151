package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.SeriesEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [SeriesDao]. */
public class SeriesDaoImpl(
    __db: RoomDatabase,
) : SeriesDao, SeriesSource {
    private val __db: RoomDatabase = __db

    /** The database the query and write lambdas of app.data.dao run on. */
    public val database: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<SeriesEntity> =
        object : EntityInsertAdapter<SeriesEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `series` (`id`,`series_id`,`provider_series_id`,`name`,`poster_url`,`backdrop_url`,`category_id`,`category_name`,`plot`,`cast`,`director`,`genre`,`release_date`,`rating`,`tmdb_id`,`youtube_trailer`,`episode_run_time`,`last_modified`,`provider_id`,`is_adult`,`is_user_protected`,`sync_fingerprint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SeriesEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.seriesId)
                val _tmp3 = entity.providerSeriesId
                if (_tmp3 == null) statement.bindNull(3) else statement.bindText(3, _tmp3)
                statement.bindText(4, entity.name)
                val _tmp5 = entity.posterUrl
                if (_tmp5 == null) statement.bindNull(5) else statement.bindText(5, _tmp5)
                val _tmp6 = entity.backdropUrl
                if (_tmp6 == null) statement.bindNull(6) else statement.bindText(6, _tmp6)
                val _tmp7 = entity.categoryId
                if (_tmp7 == null) statement.bindNull(7) else statement.bindLong(7, _tmp7)
                val _tmp8 = entity.categoryName
                if (_tmp8 == null) statement.bindNull(8) else statement.bindText(8, _tmp8)
                val _tmp9 = entity.plot
                if (_tmp9 == null) statement.bindNull(9) else statement.bindText(9, _tmp9)
                val _tmp10 = entity.cast
                if (_tmp10 == null) statement.bindNull(10) else statement.bindText(10, _tmp10)
                val _tmp11 = entity.director
                if (_tmp11 == null) statement.bindNull(11) else statement.bindText(11, _tmp11)
                val _tmp12 = entity.genre
                if (_tmp12 == null) statement.bindNull(12) else statement.bindText(12, _tmp12)
                val _tmp13 = entity.releaseDate
                if (_tmp13 == null) statement.bindNull(13) else statement.bindText(13, _tmp13)
                statement.bindDouble(14, entity.rating.toDouble())
                val _tmp15 = entity.tmdbId
                if (_tmp15 == null) statement.bindNull(15) else statement.bindLong(15, _tmp15)
                val _tmp16 = entity.youtubeTrailer
                if (_tmp16 == null) statement.bindNull(16) else statement.bindText(16, _tmp16)
                val _tmp17 = entity.episodeRunTime
                if (_tmp17 == null) statement.bindNull(17) else statement.bindText(17, _tmp17)
                statement.bindLong(18, entity.lastModified)
                statement.bindLong(19, entity.providerId)
                statement.bindLong(20, if (entity.isAdult) 1L else 0L)
                statement.bindLong(21, if (entity.isUserProtected) 1L else 0L)
                statement.bindText(22, entity.syncFingerprint)
            }
        }

    /** Reads every row of a `SELECT * FROM series` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<SeriesEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "series_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "provider_series_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "name")
        val _c4 = getColumnIndexOrThrow(_stmt, "poster_url")
        val _c5 = getColumnIndexOrThrow(_stmt, "backdrop_url")
        val _c6 = getColumnIndexOrThrow(_stmt, "category_id")
        val _c7 = getColumnIndexOrThrow(_stmt, "category_name")
        val _c8 = getColumnIndexOrThrow(_stmt, "plot")
        val _c9 = getColumnIndexOrThrow(_stmt, "cast")
        val _c10 = getColumnIndexOrThrow(_stmt, "director")
        val _c11 = getColumnIndexOrThrow(_stmt, "genre")
        val _c12 = getColumnIndexOrThrow(_stmt, "release_date")
        val _c13 = getColumnIndexOrThrow(_stmt, "rating")
        val _c14 = getColumnIndexOrThrow(_stmt, "tmdb_id")
        val _c15 = getColumnIndexOrThrow(_stmt, "youtube_trailer")
        val _c16 = getColumnIndexOrThrow(_stmt, "episode_run_time")
        val _c17 = getColumnIndexOrThrow(_stmt, "last_modified")
        val _c18 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c19 = getColumnIndexOrThrow(_stmt, "is_adult")
        val _c20 = getColumnIndexOrThrow(_stmt, "is_user_protected")
        val _c21 = getColumnIndexOrThrow(_stmt, "sync_fingerprint")
        val _result = ArrayList<SeriesEntity>()
        while (_stmt.step()) {
            _result.add(SeriesEntity(id = _stmt.getLong(_c0), seriesId = _stmt.getLong(_c1), providerSeriesId = if (_stmt.isNull(_c2)) null else _stmt.getText(_c2), name = _stmt.getText(_c3), posterUrl = if (_stmt.isNull(_c4)) null else _stmt.getText(_c4), backdropUrl = if (_stmt.isNull(_c5)) null else _stmt.getText(_c5), categoryId = if (_stmt.isNull(_c6)) null else _stmt.getLong(_c6), categoryName = if (_stmt.isNull(_c7)) null else _stmt.getText(_c7), plot = if (_stmt.isNull(_c8)) null else _stmt.getText(_c8), cast = if (_stmt.isNull(_c9)) null else _stmt.getText(_c9), director = if (_stmt.isNull(_c10)) null else _stmt.getText(_c10), genre = if (_stmt.isNull(_c11)) null else _stmt.getText(_c11), releaseDate = if (_stmt.isNull(_c12)) null else _stmt.getText(_c12), rating = _stmt.getDouble(_c13).toFloat(), tmdbId = if (_stmt.isNull(_c14)) null else _stmt.getLong(_c14), youtubeTrailer = if (_stmt.isNull(_c15)) null else _stmt.getText(_c15), episodeRunTime = if (_stmt.isNull(_c16)) null else _stmt.getText(_c16), lastModified = _stmt.getLong(_c17), providerId = _stmt.getLong(_c18), isAdult = _stmt.getLong(_c19).toInt() != 0, isUserProtected = _stmt.getLong(_c20).toInt() != 0, syncFingerprint = _stmt.getText(_c21)))
        }
        return _result
    }

    override suspend fun insert(entity: SeriesEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun insertAll(entities: List<SeriesEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getById(id: Long): SeriesEntity? {
        val _sql = "SELECT * FROM series WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun getByProvider(providerId: Long): List<SeriesEntity> {
        val _sql = "SELECT * FROM series WHERE provider_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override fun observeByProvider(providerId: Long): Flow<List<SeriesEntity>> {
        val _sql = "SELECT * FROM series WHERE provider_id = ?"
        return createFlow(__db, false, arrayOf("series")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteByProvider(providerId: Long) {
        val _sql = "DELETE FROM series WHERE provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM series WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }

    override suspend fun getByCategory(providerId: Long, categoryId: Long): List<SeriesEntity> {
        val _sql = "SELECT * FROM series WHERE provider_id = ? AND category_id = ? ORDER BY name ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, categoryId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun getBySeriesId(providerId: Long, seriesId: Long): SeriesEntity? {
        val _sql = "SELECT * FROM series WHERE provider_id = ? AND series_id = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, seriesId)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override fun observeFavoriteSeriesPage(providerId: Long, categoryId: Long, limit: Int): Flow<List<SeriesEntity>> {
        val _sql = "SELECT * FROM series WHERE provider_id = ? AND category_id = ? AND EXISTS (SELECT 1 FROM favorites " +
            "WHERE favorites.provider_id = series.provider_id AND favorites.content_type = 'SERIES' " +
            "AND favorites.content_id = series.id) ORDER BY name ASC LIMIT ?"
        return createFlow(__db, false, arrayOf("series", "favorites")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, providerId)
                _stmt.bindLong(2, categoryId)
                _stmt.bindLong(3, limit.toLong())
                readRows(_stmt)
            }
        }
    }
}
