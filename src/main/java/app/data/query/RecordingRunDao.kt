package app.data.query

import com.bririro.data.local.entity.RecordingRunEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the recording_runs table. */
interface RecordingRunDao {
    suspend fun insert(entity: RecordingRunEntity): Long

    suspend fun update(entity: RecordingRunEntity): Long

    suspend fun getById(id: String): RecordingRunEntity?

    suspend fun findById(id: String): RecordingRunEntity?

    suspend fun deleteById(id: String)

    suspend fun getAll(): List<RecordingRunEntity>

    /** The runs recording now (ConnectionUsageCalculator's occupied connections). */
    suspend fun getRuns(): List<RecordingRunEntity>

    fun observeAll(): Flow<List<RecordingRunEntity>>

    suspend fun getByStatus(status: String): List<RecordingRunEntity>

    suspend fun getByRecurringRuleId(recurringRuleId: String): List<RecordingRunEntity>

    suspend fun findOverlapping(rangeStartMs: Long, rangeEndMs: Long): List<RecordingRunEntity>
}
