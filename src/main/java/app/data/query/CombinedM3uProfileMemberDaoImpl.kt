package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [CombinedM3uProfileMemberDao]. */
public class CombinedM3uProfileMemberDaoImpl(
    __db: RoomDatabase,
) : CombinedM3uProfileMemberDao {
    private val __db: RoomDatabase = __db

    /** The database the query and write lambdas of app.data.dao run on. */
    public val database: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<CombinedM3uProfileMemberEntity> =
        object : EntityInsertAdapter<CombinedM3uProfileMemberEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `combined_m3u_profile_members` (`id`,`profile_id`,`provider_id`,`priority`,`enabled`) VALUES (nullif(?, 0),?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: CombinedM3uProfileMemberEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.profileId)
                statement.bindLong(3, entity.providerId)
                statement.bindLong(4, entity.priority.toLong())
                statement.bindLong(5, if (entity.enabled) 1L else 0L)
            }
        }

    /** Reads every row of a `SELECT * FROM combined_m3u_profile_members` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<CombinedM3uProfileMemberEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "profile_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "provider_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "priority")
        val _c4 = getColumnIndexOrThrow(_stmt, "enabled")
        val _result = ArrayList<CombinedM3uProfileMemberEntity>()
        while (_stmt.step()) {
            _result.add(CombinedM3uProfileMemberEntity(id = _stmt.getLong(_c0), profileId = _stmt.getLong(_c1), providerId = _stmt.getLong(_c2), priority = _stmt.getLong(_c3).toInt(), enabled = _stmt.getLong(_c4).toInt() != 0))
        }
        return _result
    }

    override suspend fun insert(entity: CombinedM3uProfileMemberEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun getByProfile(profileId: Long): List<CombinedM3uProfileMemberEntity> {
        val _sql = "SELECT * FROM combined_m3u_profile_members WHERE profile_id = ? ORDER BY priority ASC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, profileId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun get(profileId: Long, providerId: Long): CombinedM3uProfileMemberEntity? {
        val _sql = "SELECT * FROM combined_m3u_profile_members WHERE profile_id = ? AND provider_id = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, profileId)
                _stmt.bindLong(2, providerId)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override suspend fun delete(profileId: Long, providerId: Long) {
        val _sql = "DELETE FROM combined_m3u_profile_members WHERE profile_id = ? AND provider_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, profileId)
                _stmt.bindLong(2, providerId)
                _stmt.step()
            }
        }
    }
}
