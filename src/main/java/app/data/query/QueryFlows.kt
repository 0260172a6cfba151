package app.data.query

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.RecordingStorageEntity
import kotlinx.coroutines.flow.Flow

/** A read of the database that runs again whenever one of its tables changes. */
object QueryFlows {
    fun <R> observe(database: RoomDatabase, tableNames: Array<String>, read: (SQLiteConnection) -> R): Flow<R> =
        createFlow(database, false, tableNames, read)
}

/**
 * A read of one stored row on a connection, by kind (the settings' recording storage collector passes 20: the
 * recording storage row, or null when none is stored).
 */
class SeriesCompanion(private val kind: Int) : (SQLiteConnection) -> RecordingStorageEntity? {
    override fun invoke(connection: SQLiteConnection): RecordingStorageEntity? =
        connection.prepare("SELECT * FROM recording_storage WHERE id = 1").use { stmt ->
            if (!stmt.step()) return@use null
            fun text(name: String) = getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
            fun long(name: String) = getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getLong(it) }
            RecordingStorageEntity(
                id = long("id") ?: 1L,
                treeUri = text("tree_uri"),
                displayName = text("display_name"),
                outputDirectory = text("output_directory"),
                availableBytes = long("available_bytes"),
                isWritable = long("is_writable") == 1L,
                fileNamePattern = text("file_name_pattern").orEmpty(),
                retentionDays = long("retention_days")?.toInt(),
                maxSimultaneousRecordings = long("max_simultaneous_recordings")?.toInt() ?: 1,
                updatedAt = long("updated_at") ?: 0L,
            )
        }
}
