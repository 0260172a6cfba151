/*
 * Saves programmes for many channels of one provider, one channel at a time in the map's insertion
 * order.
 */
package app.library.browse

import com.bririro.domain.repository.ProviderRepository
import androidx.room.util.performSuspending
import app.data.query.ChannelQuery
import app.data.query.ProviderProgrammeLoader
import app.epg.mapper.toProgramEntity
import com.bririro.domain.model.Program

class ProgramBatchSaveJob(
    private val programsByChannel: LinkedHashMap<String, List<Program>>,
    private val repository: ProviderRepository,
    private val providerId: Long
) {
    suspend fun saveAll() {
        // An empty map does nothing, and a channel with an empty list still runs ChannelQuery and
        // an empty save.
        programsByChannel.forEach { (channelId, programs) ->
            val programRepo = repository.programSource as ProviderProgrammeLoader
            // Runs as a writable transaction and finishes before saving starts, so the save is
            // outside it.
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
            programRepo.saveProgrammes(entities)
        }
    }
}
