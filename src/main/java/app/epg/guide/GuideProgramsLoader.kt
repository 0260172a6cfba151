package app.epg.guide

import app.data.query.ChannelEpgMappingDao
import app.data.query.ChannelGuideLookupDao
import app.data.query.EpgProgrammeLoader
import app.data.query.ProviderProgrammeLoader
import app.epg.mapper.toProgramFromBrowse
import com.bririro.data.local.entity.ChannelEpgMappingEntity
import com.bririro.data.local.entity.ChannelGuideLookupEntity
import com.bririro.data.local.entity.EpgProgrammeEntity
import com.bririro.domain.model.Program

// Largest id list passed to a single query.
private const val CHUNK_SIZE = 500

/**
 * Loads guide programmes for the given channels between rangeStart and
 * rangeEnd, keyed by each channel's EPG channel id (or its stream id when
 * it has none).
 *
 * Mappings and lookup rows are read in chunks of up to 500 ids. EXTERNAL
 * mappings get one range query per EPG source; PROVIDER mappings share one
 * read and only fill channels that have no external programmes yet.
 */
class GuideProgramsLoader(
    private val sources: Sources,
    private val providerId: Long,
    private val rangeStart: Long,
    private val rangeEnd: Long,
) {
    /** The channels [load] with no arguments reads (the player's guide overlay form). */
    private var channelIds: List<Long> = emptyList()

    /**
     * The guide's programmes of [channelIds] between [windowStart] and [windowEnd], read from the database that
     * [programDao] runs on (its mapping, lookup and programme tables).
     */
    constructor(
        channelIds: List<Long>,
        programDao: app.data.query.ProgramDao,
        providerId: Long,
        windowStart: Long,
        windowEnd: Long,
    ) : this(guideSourcesOf(programDao), providerId, windowStart, windowEnd) {
        this.channelIds = channelIds
    }

    /** The programmes of the channels this loader was made for, keyed as [load] keys them. */
    suspend fun load(): Map<String, List<Program>> = load(channelIds)

    suspend fun load(channelIds: List<Long>): Map<String, List<Program>> {
        if (channelIds.isEmpty()) return emptyMap()

        val mappings = channelIds.chunked(CHUNK_SIZE).flatMap {
            sources.mappingDao.getByProviderChannelIds(providerId, it)
        }
        // With no mappings nothing can be keyed, so the lookup read is skipped.
        if (mappings.isEmpty()) return emptyMap()

        val lookup = channelIds.chunked(CHUNK_SIZE)
            .flatMap { sources.lookupDao.refresh(it) }
            .associateBy { it.id }

        val result = LinkedHashMap<String, List<Program>>()

        // Each EPG source gets its own query, since the same xmltv id can name different channels
        // in different sources; a later source overwrites a key set by an earlier one.
        mappings.filter { it.sourceType == "EXTERNAL" && it.epgSourceId != null && it.xmltvChannelId != null }
            .groupBy { it.epgSourceId!! }
            .forEach { (epgSourceId, group) ->
                val programmes = group.map { it.xmltvChannelId!! }.distinct()
                    .chunked(CHUNK_SIZE)
                    .flatMap {
                        sources.epgProgrammeLoader.loadExternalForChannels(
                            epgSourceId, it, rangeStart, rangeEnd
                        )
                    }
                addProgrammes(result, group, programmes, lookup)
            }

        val providerMappings = mappings.filter {
            it.sourceType == "PROVIDER" && it.xmltvChannelId != null
        }
        if (providerMappings.isEmpty()) return result

        // Distinct ids keep one xmltv channel shared by several mappings from being read twice;
        // results are grouped by channelId to match mapping.xmltvChannelId.
        val providersByChannel = providerMappings.mapNotNull { it.xmltvChannelId }.distinct()
            .chunked(CHUNK_SIZE)
            .flatMap {
                sources.providerProgrammeLoader.loadProviderForChannels(
                    providerId, it, rangeStart, rangeEnd
                )
            }
            .map { it.toProgramFromBrowse() }
            .groupBy { it.channelId }

        for (mapping in providerMappings) {
            val row = lookup[mapping.providerChannelId] ?: continue
            val key = channelKey(row) ?: continue
            // Channels already keyed from an EXTERNAL mapping keep those programmes; provider data
            // only fills gaps, and the first provider mapping to claim a key wins.
            if (key in result) continue
            val programmes = providersByChannel[mapping.xmltvChannelId] ?: continue
            if (programmes.isNotEmpty()) result[key] = programmes
        }
        return result
    }

    private fun addProgrammes(
        result: LinkedHashMap<String, List<Program>>,
        group: List<ChannelEpgMappingEntity>,
        programmes: List<EpgProgrammeEntity>,
        lookup: Map<Long, ChannelGuideLookupEntity>,
    ) {
        val byTvg = programmes.groupBy { it.xmltvChannelId }
        for (mapping in group) {
            val row = lookup[mapping.providerChannelId] ?: continue
            val key = channelKey(row) ?: continue
            // External rows are sorted by start time here; provider rows keep the loader's order.
            val channelProgrammes = byTvg[mapping.xmltvChannelId]
                ?.map { it.toProgram() }
                ?.sortedBy { it.startTime }
                ?: emptyList()
            // Channels with no programmes in range get no entry rather than an empty list.
            if (channelProgrammes.isNotEmpty()) result[key] = channelProgrammes
        }
    }

    private fun channelKey(row: ChannelGuideLookupEntity): String? {
        // A blank or whitespace-only EPG id counts as missing, so it never becomes an empty key.
        val epg = row.epgChannelId?.trim()
        if (!epg.isNullOrEmpty()) return epg
        // Without an EPG id, a positive stream id becomes the key (e.g. 4521 gives "4521"); zero
        // or negative stream ids leave the channel out.
        return row.streamId.takeIf { it > 0L }?.toString()
    }

    // The subtitle, when present, goes on its own line before the description.
    private fun EpgProgrammeEntity.toProgram(): Program = Program(
        id = id,
        channelId = xmltvChannelId,
        title = title,
        description = buildString {
            // A null subtitle adds nothing, and trim drops the trailing newline when the
            // description is empty.
            if (subtitle != null) {
                append(subtitle)
                append("\n")
            }
            append(description)
        }.trim(),
        startTime = startTime,
        endTime = endTime,
        language = lang,
        rating = rating,
        imageUrl = imageUrl,
        category = category,
        providerId = this@GuideProgramsLoader.providerId,
    )

    class Sources(
        val mappingDao: ChannelEpgMappingDao,
        val lookupDao: ChannelGuideLookupDao,
        val epgProgrammeLoader: EpgProgrammeLoader,
        val providerProgrammeLoader: ProviderProgrammeLoader,
    )
}

/** The guide tables of the database [programDao] runs on. */
private fun guideSourcesOf(programDao: app.data.query.ProgramDao): GuideProgramsLoader.Sources {
    val database = (programDao as app.data.query.ProgramDaoImpl).database
    val guide = (database as com.bririro.data.local.BririRoDatabase).channelEpgMappingDao() as app.data.query.GuideDaoImpl
    return GuideProgramsLoader.Sources(guide, app.data.query.ChannelEpgMappingDao2(database), guide, guide)
}
