package app.data.query

import com.bririro.data.local.entity.EpgProgrammeEntity

/** Reads XMLTV guide programmes. */
interface EpgProgrammeLoader {
    /** Programmes of [epgSourceId] for the given XMLTV channel ids that overlap [rangeStart, rangeEnd). */
    suspend fun loadExternalForChannels(epgSourceId: Long, xmltvChannelIds: List<String>, rangeStart: Long, rangeEnd: Long): List<EpgProgrammeEntity>
}
