package app.data.query

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.RecordingStorageEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [RecordingStorageDao]. */
public class RecordingStorageDaoImpl(
    __db: RoomDatabase,
) : RecordingStorageDao {
    private val __db: RoomDatabase = __db

    /** The database the table lives in (the settings' recording storage collector observes it). */
    val database: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<RecordingStorageEntity> =
        object : EntityInsertAdapter<RecordingStorageEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `recording_storage` (`id`,`tree_uri`,`display_name`,`output_directory`,`available_bytes`,`is_writable`,`file_name_pattern`,`retention_days`,`max_simultaneous_recordings`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: RecordingStorageEntity) {
                statement.bindLong(1, entity.id)
                val _tmp2 = entity.treeUri
                if (_tmp2 == null) statement.bindNull(2) else statement.bindText(2, _tmp2)
                val _tmp3 = entity.displayName
                if (_tmp3 == null) statement.bindNull(3) else statement.bindText(3, _tmp3)
                val _tmp4 = entity.outputDirectory
                if (_tmp4 == null) statement.bindNull(4) else statement.bindText(4, _tmp4)
                val _tmp5 = entity.availableBytes
                if (_tmp5 == null) statement.bindNull(5) else statement.bindLong(5, _tmp5)
                statement.bindLong(6, if (entity.isWritable) 1L else 0L)
                statement.bindText(7, entity.fileNamePattern)
                val _tmp8 = entity.retentionDays
                if (_tmp8 == null) statement.bindNull(8) else statement.bindLong(8, _tmp8.toLong())
                statement.bindLong(9, entity.maxSimultaneousRecordings.toLong())
                statement.bindLong(10, entity.updatedAt)
            }
        }

    /** Reads every row of a `SELECT * FROM recording_storage` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<RecordingStorageEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "tree_uri")
        val _c2 = getColumnIndexOrThrow(_stmt, "display_name")
        val _c3 = getColumnIndexOrThrow(_stmt, "output_directory")
        val _c4 = getColumnIndexOrThrow(_stmt, "available_bytes")
        val _c5 = getColumnIndexOrThrow(_stmt, "is_writable")
        val _c6 = getColumnIndexOrThrow(_stmt, "file_name_pattern")
        val _c7 = getColumnIndexOrThrow(_stmt, "retention_days")
        val _c8 = getColumnIndexOrThrow(_stmt, "max_simultaneous_recordings")
        val _c9 = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result = ArrayList<RecordingStorageEntity>()
        while (_stmt.step()) {
            _result.add(RecordingStorageEntity(id = _stmt.getLong(_c0), treeUri = if (_stmt.isNull(_c1)) null else _stmt.getText(_c1), displayName = if (_stmt.isNull(_c2)) null else _stmt.getText(_c2), outputDirectory = if (_stmt.isNull(_c3)) null else _stmt.getText(_c3), availableBytes = if (_stmt.isNull(_c4)) null else _stmt.getLong(_c4), isWritable = _stmt.getLong(_c5).toInt() != 0, fileNamePattern = _stmt.getText(_c6), retentionDays = if (_stmt.isNull(_c7)) null else _stmt.getLong(_c7).toInt(), maxSimultaneousRecordings = _stmt.getLong(_c8).toInt(), updatedAt = _stmt.getLong(_c9)))
        }
        return _result
    }

    override suspend fun insert(entity: RecordingStorageEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun get(): RecordingStorageEntity? {
        val _sql = "SELECT * FROM recording_storage WHERE id = 1"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt).firstOrNull() }
        }
    }

    override fun observe(): Flow<List<RecordingStorageEntity>> {
        val _sql = "SELECT * FROM recording_storage WHERE id = 1"
        return createFlow(__db, false, arrayOf("recording_storage")) { _connection ->
            _connection.prepare(_sql).use { _stmt -> readRows(_stmt) }
        }
    }
}
