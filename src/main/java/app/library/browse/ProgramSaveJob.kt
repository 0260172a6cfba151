/*
 * Saves one channel's programmes for a provider. ChannelQuery for that provider and channel first
 * runs in a writable Room transaction, then the programmes are mapped to entities and saved.
 */
package app.library.browse

import com.bririro.domain.repository.ProviderRepository
import androidx.room.util.performSuspending
import app.data.query.ChannelQuery
import app.data.query.ProviderProgrammeLoader
import app.epg.mapper.toProgramEntity
import com.bririro.domain.model.Program

class ProgramSaveJob(
    private val repository: ProviderRepository,
    private val providerId: Long,
    private val channelId: String,
    private val programs: List<Program>
) {
    suspend fun save() {
        val programRepo = repository.programSource as ProviderProgrammeLoader
        performSuspending(
            programRepo.database,
            false,
            true,
            ChannelQuery(providerId, channelId, 4)
        )
        // Each programme is stored under this provider
        val entities = programs.map { program ->
            program.toProgramEntity().copy(providerId = providerId)
        }
        // This runs after the transaction above has ended, and an empty list is still passed on.
        programRepo.saveProgrammes(entities)
    }
}
