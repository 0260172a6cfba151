package app.data.query

import com.bririro.data.local.entity.ProgramStageEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the program_stage table. */
interface ProgramStageDao {
    suspend fun insertAll(entities: List<ProgramStageEntity>)

    suspend fun getByProvider(providerId: Long): List<ProgramStageEntity>

    suspend fun deleteByProvider(providerId: Long)
}
