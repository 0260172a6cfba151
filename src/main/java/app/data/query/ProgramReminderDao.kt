package app.data.query

import com.bririro.data.local.entity.ProgramReminderEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the program_reminders table. */
interface ProgramReminderDao {
    suspend fun insert(entity: ProgramReminderEntity): Long

    suspend fun insertAll(entities: List<ProgramReminderEntity>)

    suspend fun getById(id: Long): ProgramReminderEntity?

    suspend fun getByProvider(providerId: Long): List<ProgramReminderEntity>

    fun observeByProvider(providerId: Long): Flow<List<ProgramReminderEntity>>

    suspend fun deleteByProvider(providerId: Long)

    suspend fun deleteById(id: Long)

    suspend fun getAll(): List<ProgramReminderEntity>
}
