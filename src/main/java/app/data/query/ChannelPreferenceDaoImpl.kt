package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.ChannelPreferenceEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [ChannelPreferenceDao]. */
public class ChannelPreferenceDaoImpl(
    __db: RoomDatabase,
) : ChannelPreferenceDao {
    private val __db: RoomDatabase = __db

    /** The database the query and write lambdas of app.data.dao run on. */
    public val database: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<ChannelPreferenceEntity> =
        object : EntityInsertAdapter<ChannelPreferenceEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `channel_preferences` (`id`,`channel_id`,`aspect_ratio`,`audio_video_offset_ms`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ChannelPreferenceEntity) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.channelId)
                val _tmp3 = entity.aspectRatio
                if (_tmp3 == null) statement.bindNull(3) else statement.bindText(3, _tmp3)
                val _tmp4 = entity.audioVideoOffsetMs
                if (_tmp4 == null) statement.bindNull(4) else statement.bindLong(4, _tmp4.toLong())
                statement.bindLong(5, entity.updatedAt)
            }
        }

    /** Reads every row of a `SELECT * FROM channel_preferences` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<ChannelPreferenceEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "channel_id")
        val _c2 = getColumnIndexOrThrow(_stmt, "aspect_ratio")
        val _c3 = getColumnIndexOrThrow(_stmt, "audio_video_offset_ms")
        val _c4 = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result = ArrayList<ChannelPreferenceEntity>()
        while (_stmt.step()) {
            _result.add(ChannelPreferenceEntity(id = _stmt.getLong(_c0), channelId = _stmt.getLong(_c1), aspectRatio = if (_stmt.isNull(_c2)) null else _stmt.getText(_c2), audioVideoOffsetMs = if (_stmt.isNull(_c3)) null else _stmt.getLong(_c3).toInt(), updatedAt = _stmt.getLong(_c4)))
        }
        return _result
    }

    override suspend fun insert(entity: ChannelPreferenceEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun getForChannel(channelId: Long): ChannelPreferenceEntity? {
        val _sql = "SELECT * FROM channel_preferences WHERE channel_id = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, channelId)
                readRows(_stmt).firstOrNull()
            }
        }
    }

    override fun observeForChannel(channelId: Long): Flow<List<ChannelPreferenceEntity>> {
        val _sql = "SELECT * FROM channel_preferences WHERE channel_id = ? LIMIT 1"
        return createFlow(__db, false, arrayOf("channel_preferences")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, channelId)
                readRows(_stmt)
            }
        }
    }

    override suspend fun deleteAll() {
        val _sql = "DELETE FROM channel_preferences"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->

                _stmt.step()
            }
        }
    }
}
