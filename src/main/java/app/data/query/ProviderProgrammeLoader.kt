package app.data.query

import com.bririro.data.local.entity.ProgramBrowseEntity

/** Reads the guide programmes a provider delivers itself. */
interface ProviderProgrammeLoader {
    /** Programmes of [providerId] for the given EPG channel ids that overlap [rangeStart, rangeEnd). */
    suspend fun loadProviderForChannels(providerId: Long, channelIds: List<String>, rangeStart: Long, rangeEnd: Long): List<ProgramBrowseEntity>
}
