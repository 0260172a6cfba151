package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.CombinedM3uProfileEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [CombinedM3uProfileDao]. */
public class CombinedM3uProfileDaoImpl(
    __db: RoomDatabase,
) : CombinedM3uProfileDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapter: EntityInsertAdapter<CombinedM3uProfileEntity> =
        object : EntityInsertAdapter<CombinedM3uProfileEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `combined_m3u_profiles` (`id`,`name`,`enabled`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: CombinedM3uProfileEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindLong(3, if (entity.enabled) 1L else 0L)
                statement.bindLong(4, entity.createdAt)
                statement.bindLong(5, entity.updatedAt)
            }
        }

    /** Reads every row of a `SELECT * FROM combined_m3u_profiles` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<CombinedM3uProfileEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "name")
        val _c2 = getColumnIndexOrThrow(_stmt, "enabled")
        val _c3 = getColumnIndexOrThrow(_stmt, "created_at")
        val _c4 = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result = ArrayList<CombinedM3uProfileEntity>()
        while (_stmt.step()) {
            _result.add(CombinedM3uProfileEntity(id = _stmt.getLong(_c0), name = _stmt.getText(_c1), enabled = _stmt.getLong(_c2).toInt() != 0, createdAt = _stmt.getLong(_c3), updatedAt = _stmt.getLong(_c4)))
        }
        return _result
    }

    override suspend fun insert(entity: CombinedM3uProfileEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override fun observeMembers(profileId: Long): Flow<List<com.bririro.data.local.entity.CombinedM3uProfileMemberEntity>> {
        val _sql = "SELECT id, profile_id, provider_id, priority, enabled FROM combined_m3u_profile_members WHERE profile_id = ? ORDER BY priority ASC, id ASC"
        return createFlow(__db, false, arrayOf("combined_m3u_profile_members")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, profileId)
                val members = ArrayList<com.bririro.data.local.entity.CombinedM3uProfileMemberEntity>()
                while (_stmt.step()) {
                    members += com.bririro.data.local.entity.CombinedM3uProfileMemberEntity(
                        _stmt.getLong(0), _stmt.getLong(1), _stmt.getLong(2), _stmt.getLong(3).toInt(), _stmt.getLong(4) != 0L,
                    )
                }
                members
            }
        }
    }

    override fun observeAll(): Flow<List<CombinedM3uProfileEntity>> {
        val _sql = "SELECT * FROM combined_m3u_profiles ORDER BY updated_at DESC, created_at DESC"
        return createFlow(__db, false, arrayOf("combined_m3u_profiles")) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt) }
        }
    }

    override suspend fun getById(id: Long): CombinedM3uProfileEntity? {
        val _sql = "SELECT * FROM combined_m3u_profiles WHERE id = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun deleteById(id: Long) {
        val _sql = "DELETE FROM combined_m3u_profiles WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, id)
                _stmt.step()
            }
        }
    }
}
