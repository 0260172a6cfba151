package app.data.query

import com.bririro.data.local.entity.RecordingStorageEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the recording_storage table. */
interface RecordingStorageDao {
    suspend fun insert(entity: RecordingStorageEntity): Long

    suspend fun get(): RecordingStorageEntity?

    fun observe(): Flow<List<RecordingStorageEntity>>

    /** The storage row, under the given storage step's name. */
    suspend fun getStorageConfig(): RecordingStorageEntity? = get()

    /** Stores the storage row (it replaces the one of its id), under the given storage step's name. */
    suspend fun upsertStorageConfig(entity: RecordingStorageEntity): Long = insert(entity)
}
