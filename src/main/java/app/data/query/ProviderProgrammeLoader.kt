package app.data.query

import com.bririro.data.local.entity.ProgramBrowseEntity

/** Reads the guide programmes a provider delivers itself. */
interface ProviderProgrammeLoader {
    /** Programmes of [providerId] for the given EPG channel ids that overlap [rangeStart, rangeEnd). */
    suspend fun loadProviderForChannels(providerId: Long, channelIds: List<String>, rangeStart: Long, rangeEnd: Long): List<ProgramBrowseEntity>

    /** The database the programmes are stored in. */
    val database: androidx.room.RoomDatabase

    /** Clears the programmes [providerId] delivered, before a sync stores its new ones batch by batch. */
    suspend fun load(providerId: Long)

    /** Stores one batch of a provider's programmes ([ProgramEntity][com.bririro.data.local.entity.ProgramEntity] rows). */
    suspend fun store(programmes: List<*>)
}
