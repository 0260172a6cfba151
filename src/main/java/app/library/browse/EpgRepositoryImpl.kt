package app.library.browse

import app.data.query.ChannelDao
import app.data.query.EpgSourceRepository
import app.data.query.ProgramDao
import app.data.query.ProgramStageDao
import app.epg.mapper.toProgram
import app.settings.PreferencesRepository
import app.xmltv.XmltvParser
import com.bririro.data.local.TransactionRunner
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.domain.model.ChannelEpgMapping
import com.bririro.domain.model.EpgOverrideCandidate
import com.bririro.domain.model.Program
import com.bririro.domain.repository.EpgRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.OkHttpClient

/**
 * The guide as the screens read it: the synced programmes of each provider by guide channel id,
 * shifted by the user's EPG time offset.
 */
class EpgRepositoryImpl(
    private val programDao: ProgramDao,
    private val programStageDao: ProgramStageDao,
    val channelDao: ChannelDao,
    private val xmltvParser: XmltvParser,
    private val okHttpClient: OkHttpClient,
    private val transactionRunner: TransactionRunner,
    private val epgSourceRepository: EpgSourceRepository,
    private val preferencesRepository: PreferencesRepository,
    private val repositoryScope: CoroutineScope,
) : EpgRepository {
    /** The guide sources this repository reads (the settings' EPG-source jobs reach them through it). */
    val sources: EpgSourceRepositoryImpl get() = epgSourceRepository as EpgSourceRepositoryImpl

    private val offsetMs: Flow<Long> = preferencesRepository.epgTimeOffsetMinutes.map { (it ?: 0) * 60_000L }

    /** The programme on air at [timeMs] on each of the guide channels. */
    override fun getCachedPrograms(providerId: Long, channelIds: List<String>, timeMs: Long): Flow<Map<String, Program>> =
        combine(programDao.observeByProvider(providerId), offsetMs) { programs, offset ->
            val wanted = channelIds.toSet()
            programs.asSequence()
                .filter { it.channelId in wanted && it.startTime + offset <= timeMs && timeMs < it.endTime + offset }
                .associate { it.channelId to it.toProgram().shift(offset) }
        }

    /** What is on now on each of the guide channels (the sports screen's channel ranking). */
    suspend fun fetchEpgByChannels(providerId: Long, epgChannelIds: List<String>): Map<String, Program> =
        getCachedPrograms(providerId, epgChannelIds, System.currentTimeMillis()).first()

    /** The programmes of one channel (by its row id); [ids] narrows them to those programme ids when not empty. */
    override fun observePrograms(channelId: Long, ids: List<Long>): Flow<List<Program>> = flow {
        val channel = channelDao.getById(channelId)
        val epgId = channel?.epgChannelId
        if (channel == null || epgId.isNullOrBlank()) {
            emit(emptyList())
        } else {
            emitAll(
                combine(programDao.observeByProvider(channel.providerId), offsetMs) { programs, offset ->
                    programs.filter { it.channelId == epgId && (ids.isEmpty() || it.id in ids) }
                        .sortedBy { it.startTime }
                        .map { it.toProgram().shift(offset) }
                }
            )
        }
    }

    override suspend fun getProgramsForChannels(providerId: Long, channelIds: List<Long>, windowStart: Long, windowEnd: Long): Map<String, List<Program>> {
        val channels = channelIds.mapNotNull { channelDao.getById(it) }
        val epgIds = channels.mapNotNull { it.epgChannelId?.takeIf(String::isNotBlank) }.distinct()
        return ownPrograms(providerId, epgIds, windowStart, windowEnd) + externalPrograms(providerId, windowStart, windowEnd) { channels }
    }

    override suspend fun getProgramsForEpgChannelIds(providerId: Long, epgChannelIds: List<String>, start: Long, end: Long): Map<String, List<Program>> {
        val wanted = epgChannelIds.toSet()
        return ownPrograms(providerId, epgChannelIds, start, end) +
            externalPrograms(providerId, start, end) { channelDao.getChannelsByProvider(providerId).first().filter { it.epgChannelId in wanted } }
    }

    private suspend fun ownPrograms(providerId: Long, epgChannelIds: List<String>, start: Long, end: Long): Map<String, List<Program>> {
        val offset = offsetMs.first()
        return epgChannelIds.associateWith { epgId ->
            programDao.getForChannel(providerId, epgId, start - offset, end - offset).sortedBy { it.startTime }.map { it.toProgram().shift(offset) }
        }
    }

    /** The programmes of the channels matched to the user's XMLTV sources; they take the place of the provider's own. */
    private suspend fun externalPrograms(providerId: Long, start: Long, end: Long, channelsOf: suspend () -> List<ChannelEntity>): Map<String, List<Program>> {
        val sources = (epgSourceRepository as? EpgSourceRepositoryImpl)?.takeIf { it.hasSources(providerId) } ?: return emptyMap()
        val channels = channelsOf()
        if (channels.isEmpty()) return emptyMap()
        val offset = offsetMs.first()
        return sources.externalPrograms(providerId, channels, start - offset, end - offset).mapValues { (_, list) -> list.map { it.shift(offset) } }
    }

    /** A channel matched to one of the user's XMLTV sources takes its guide from there, else from its provider's own guide. */
    override suspend fun getChannelMapping(providerId: Long, channelId: Long): ChannelEpgMapping? {
        (epgSourceRepository as? EpgSourceRepositoryImpl)?.getChannelMapping(providerId, channelId)?.let { return it }
        val channel = channelDao.getById(channelId)?.takeIf { it.providerId == providerId } ?: return null
        val epgId = channel.epgChannelId?.takeIf(String::isNotBlank) ?: return null
        return ChannelEpgMapping(providerChannelId = channelId, providerId = providerId, sourceType = SOURCE_PROVIDER, xmltvChannelId = epgId, matchType = "EXACT", confidence = 1f)
    }

    /** Guide channels of the provider's XMLTV sources and of its own guide whose name or id contains the query. */
    override suspend fun searchCandidates(providerId: Long, query: String, limit: Int): List<EpgOverrideCandidate> =
        ((epgSourceRepository as? EpgSourceRepositoryImpl)?.searchCandidates(providerId, query, limit).orEmpty() +
            programDao.getByProvider(providerId).asSequence()
                .map { it.channelId }
                .distinct()
                .filter { query.isBlank() || it.contains(query.trim(), ignoreCase = true) }
                .take(limit)
                .map { EpgOverrideCandidate(epgSourceId = 0L, epgSourceName = "Provider guide", xmltvChannelId = it, displayName = it) }
                .toList()).take(limit)

    /**
     * Downloads the XMLTV guide at [request] and makes it the provider's programmes: staged in program_stage,
     * then swapped in in one transaction (DataTransactionHelper). Returns the number of programmes.
     */
    suspend fun fetchAndPersistNow(providerId: Long, request: String, onProgress: (String) -> Unit): Int {
        onProgress("Downloading guide...")
        val staged = ArrayList<com.bririro.data.local.entity.ProgramStageEntity>()
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            okHttpClient.newCall(okhttp3.Request.Builder().url(request).get().build()).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                xmltvParser.parse(response.body!!.byteStream(), { }) { p ->
                    staged += com.bririro.data.local.entity.ProgramStageEntity(
                        providerId = providerId, channelId = p.channelId, title = p.title, description = p.description,
                        startTime = p.startTime, endTime = p.endTime, lang = p.lang.orEmpty(), rating = p.rating,
                        imageUrl = p.imageUrl, category = p.category,
                    )
                }
            }
        }
        onProgress("Saving guide...")
        programStageDao.deleteByProvider(providerId)
        programStageDao.insertAll(staged)
        app.data.query.DataTransactionHelper(programDao, programStageDao, transactionRunner).replaceProviderInTransaction(providerId)
        return staged.size
    }

    /** The provider's channels whose name contains [query], handed to [callback] (the sync's stream search). */
    suspend fun searchStreams(providerId: Long, query: String, callback: app.sync.ProviderSearchCallback): Any? =
        callback(channelDao.getChannelsByProvider(providerId).first().filter { it.name.contains(query.trim(), ignoreCase = true) })

    private fun Program.shift(offset: Long) = if (offset == 0L) this else copy(startTime = startTime + offset, endTime = endTime + offset)

    private companion object {
        const val SOURCE_PROVIDER = "PROVIDER"
    }
}

/** The guide repository under the name the multiview, sports and sync code cast it to. */
typealias StreamSearchDao = EpgRepositoryImpl
