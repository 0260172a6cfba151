package app.data.query

import com.bririro.data.local.entity.RecordingScheduleEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the recording_schedules table. */
interface RecordingScheduleDao {
    suspend fun insert(entity: RecordingScheduleEntity): Long

    suspend fun insertAll(entities: List<RecordingScheduleEntity>)

    suspend fun update(entity: RecordingScheduleEntity)

    suspend fun getById(id: Long): RecordingScheduleEntity?

    suspend fun getByProvider(providerId: Long): List<RecordingScheduleEntity>

    fun observeByProvider(providerId: Long): Flow<List<RecordingScheduleEntity>>

    suspend fun deleteByProvider(providerId: Long)

    suspend fun deleteById(id: Long)
}
