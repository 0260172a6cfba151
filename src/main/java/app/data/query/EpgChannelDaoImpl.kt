package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.EpgChannelEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [EpgChannelDao]. */
public class EpgChannelDaoImpl(
    __db: RoomDatabase,
) : EpgChannelDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapter: EntityInsertAdapter<EpgChannelEntity> =
        object : EntityInsertAdapter<EpgChannelEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `epg_channels` (`id`,`epg_source_id`,`xmltv_channel_id`,`display_name`,`normalized_name`,`icon_url`) VALUES (nullif(?, 0),?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: EpgChannelEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.epgSourceId)
                statement.bindText(3, entity.xmltvChannelId)
                statement.bindText(4, entity.displayName)
                statement.bindText(5, entity.normalizedName)
                val _tmp6 = entity.iconUrl
                if (_tmp6 == null) statement.bindNull(6) else statement.bindText(6, _tmp6)
            }
        }

    /** Reads every row of a `SELECT * FROM epg_channels` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<EpgChannelEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "epg_source_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "xmltv_channel_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "display_name")
        val _c4 = getColumnIndexOrThrow(_stmt, "normalized_name")
        val _c5 = getColumnIndexOrThrow(_stmt, "icon_url")
        val _result = ArrayList<EpgChannelEntity>()
        while (_stmt.step()) {
            _result.add(EpgChannelEntity(id = _stmt.getLong(_c0), epgSourceId = _stmt.getLong(_c1), xmltvChannelId = _stmt.getText(_c2), displayName = _stmt.getText(_c3), normalizedName = _stmt.getText(_c4), iconUrl = if (_stmt.isNull(_c5)) null else _stmt.getText(_c5)))
        }
        return _result
    }

    override suspend fun insert(entity: EpgChannelEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun insertAll(entities: List<EpgChannelEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun getBySource(epgSourceId: Long): List<EpgChannelEntity> {
        val _sql = "SELECT * FROM epg_channels WHERE epg_source_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, epgSourceId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteBySource(epgSourceId: Long) {
        val _sql = "DELETE FROM epg_channels WHERE epg_source_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, epgSourceId)
                _stmt.step()
            }
        }
    }
}
