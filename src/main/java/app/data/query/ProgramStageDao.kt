package app.data.query

import com.bririro.data.local.entity.ProgramStageEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the program_stage table. */
interface ProgramStageDao {
    suspend fun insertAll(entities: List<ProgramStageEntity>)

    /** Stages one batch of a guide import (the given ProgramInsertTask's name); the caller empties the provider's stage first. */
    suspend fun replaceProgramStage(programs: List<ProgramStageEntity>) = insertAll(programs)

    suspend fun getByProvider(providerId: Long): List<ProgramStageEntity>

    suspend fun deleteByProvider(providerId: Long)
}
