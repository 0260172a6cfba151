package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.EpgProgrammeEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [EpgProgrammeDao]. */
public class EpgProgrammeDaoImpl(
    __db: RoomDatabase,
) : EpgProgrammeDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapter: EntityInsertAdapter<EpgProgrammeEntity> =
        object : EntityInsertAdapter<EpgProgrammeEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `epg_programmes` (`id`,`epg_source_id`,`xmltv_channel_id`,`title`,`subtitle`,`description`,`start_time`,`end_time`,`lang`,`rating`,`image_url`,`category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: EpgProgrammeEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.epgSourceId)
                statement.bindText(3, entity.xmltvChannelId)
                statement.bindText(4, entity.title)
                val _tmp5 = entity.subtitle
                if (_tmp5 == null) statement.bindNull(5) else statement.bindText(5, _tmp5)
                statement.bindText(6, entity.description)
                statement.bindLong(7, entity.startTime)
                statement.bindLong(8, entity.endTime)
                val _tmp9 = entity.lang
                if (_tmp9 == null) statement.bindNull(9) else statement.bindText(9, _tmp9)
                val _tmp10 = entity.rating
                if (_tmp10 == null) statement.bindNull(10) else statement.bindText(10, _tmp10)
                val _tmp11 = entity.imageUrl
                if (_tmp11 == null) statement.bindNull(11) else statement.bindText(11, _tmp11)
                val _tmp12 = entity.category
                if (_tmp12 == null) statement.bindNull(12) else statement.bindText(12, _tmp12)
            }
        }

    /** Reads every row of a `SELECT * FROM epg_programmes` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<EpgProgrammeEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "epg_source_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "xmltv_channel_id")
        val _c3 = getColumnIndexOrThrow(_stmt, "title")
        val _c4 = getColumnIndexOrThrow(_stmt, "subtitle")
        val _c5 = getColumnIndexOrThrow(_stmt, "description")
        val _c6 = getColumnIndexOrThrow(_stmt, "start_time")
        val _c7 = getColumnIndexOrThrow(_stmt, "end_time")
        val _c8 = getColumnIndexOrThrow(_stmt, "lang")
        val _c9 = getColumnIndexOrThrow(_stmt, "rating")
        val _c10 = getColumnIndexOrThrow(_stmt, "image_url")
        val _c11 = getColumnIndexOrThrow(_stmt, "category")
        val _result = ArrayList<EpgProgrammeEntity>()
        while (_stmt.step()) {
            _result.add(EpgProgrammeEntity(id = _stmt.getLong(_c0), epgSourceId = _stmt.getLong(_c1), xmltvChannelId = _stmt.getText(_c2), title = _stmt.getText(_c3), subtitle = if (_stmt.isNull(_c4)) null else _stmt.getText(_c4), description = _stmt.getText(_c5), startTime = _stmt.getLong(_c6), endTime = _stmt.getLong(_c7), lang = if (_stmt.isNull(_c8)) null else _stmt.getText(_c8), rating = if (_stmt.isNull(_c9)) null else _stmt.getText(_c9), imageUrl = if (_stmt.isNull(_c10)) null else _stmt.getText(_c10), category = if (_stmt.isNull(_c11)) null else _stmt.getText(_c11)))
        }
        return _result
    }

    override suspend fun insertAll(entities: List<EpgProgrammeEntity>) {
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insert(_connection, entities) }
    }

    override suspend fun deleteBySource(epgSourceId: Long) {
        val _sql = "DELETE FROM epg_programmes WHERE epg_source_id = ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, epgSourceId)
                _stmt.step()
            }
        }
    }

    override suspend fun deleteEndedBefore(endTime: Long) {
        val _sql = "DELETE FROM epg_programmes WHERE end_time < ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, endTime)
                _stmt.step()
            }
        }
    }
}
