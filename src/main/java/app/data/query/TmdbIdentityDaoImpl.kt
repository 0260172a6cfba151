package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.TmdbIdentityEntity
import kotlinx.coroutines.flow.Flow
import storage.sqlite.ContentTypeConverter

/** Room implementation of [TmdbIdentityDao]. */
public class TmdbIdentityDaoImpl(
    __db: RoomDatabase,
) : TmdbIdentityDao {
    private val __db: RoomDatabase = __db

    /** The content-type converters [CombinedEntityInsertAdapter] reads from its owner. */
    public val catalogSyncDaos: ContentTypeConverter = ContentTypeConverter()

    /** The given multi-table insert adapter; table 6 binds this DAO's entity. */
    internal val __insertAdapter: EntityInsertAdapter<Any> = CombinedEntityInsertAdapter(6, this)

    /** Reads every row of a `SELECT * FROM tmdb_identity` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<TmdbIdentityEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "tmdb_id")
        val _c1 = getColumnIndexOrThrow(_stmt, "content_type")
        val _c2 = getColumnIndexOrThrow(_stmt, "canonical_provider_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "first_seen_at")
        val _result = ArrayList<TmdbIdentityEntity>()
        while (_stmt.step()) {
            _result.add(TmdbIdentityEntity(tmdbId = _stmt.getLong(_c0), contentType = ContentTypeConverter.toContentType(_stmt.getText(_c1))!!, canonicalProviderId = _stmt.getLong(_c2), firstSeenAt = _stmt.getLong(_c3)))
        }
        return _result
    }

    override suspend fun insert(entity: TmdbIdentityEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun getByTmdbId(tmdbId: Long): TmdbIdentityEntity? {
        val _sql = "SELECT * FROM tmdb_identity WHERE tmdb_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, tmdbId)
                readRows(_stmt).firstOrNull()
            }
        }
    }
}
