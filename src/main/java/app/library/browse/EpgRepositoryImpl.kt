package app.library.browse

import app.data.query.ChannelDao
import com.bririro.domain.repository.EpgSourceRepository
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
import kotlin.jvm.internal.Ref

/**
 * The guide as the screens read it: the synced programmes of each provider by guide channel id,
 * shifted by the user's EPG time offset.
 */
open class StreamSearchDao(
    private val programDao: ProgramDao,
    private val programStageDao: ProgramStageDao,
    val channelDao: ChannelDao,
    private val xmltvParser: XmltvParser,
    private val okHttpClient: OkHttpClient,
    private val transactionRunner: TransactionRunner,
    private val epgSourceRepository: EpgSourceRepository,
    private val preferencesRepository: PreferencesRepository,
    private val repositoryScope: CoroutineScope,
) : EpgRepository, EpgSyncRepository {
    private val guideDatabase: androidx.room.RoomDatabase get() = (programDao as app.data.query.ProgramDaoImpl).database
    /** How a provider's channels are matched to guide data (ChannelListUpdater.preloadEpgSummary, for the settings). */
    val summaryResolver: EpgResolutionSummaryResolver get() = EpgResolutionSummaryResolver(guideDatabase, channelDao)
    override val movieDao: ProgrammeWindowTrim get() = ProgrammeWindowTrim(guideDatabase, "programs")
    override val movieBrowseDao: ProgrammeWindowTrim get() = ProgrammeWindowTrim(guideDatabase, "epg_programmes")

    /** The guide sources this repository reads (the settings' EPG-source jobs reach them through it). */
    val sources: EpgSourceRepositoryImpl get() = epgSourceRepository as EpgSourceRepositoryImpl

    /** The XMLTV sources' programme table (the given EpgProgrammeBatchCoroutine's name). */
    val programmeDao: app.data.query.EpgProgrammeDao get() = sources.epgProgrammeDao

    private val offsetMs: Flow<Long> = preferencesRepository.epgTimeOffsetMinutes.map { (it ?: 0) * 60_000L }

    /** The programme on air at [timeMs] on each of the guide channels. */
    override fun getCachedPrograms(providerId: Long, channelIds: List<String>, timeMs: Long): Flow<Map<String, Program>> =
        combine(programDao.observeByProvider(providerId), offsetMs) { programs, offset ->
            val wanted = channelIds.toSet()
            programs.asSequence()
                .filter { it.channelId in wanted && it.startTime + offset <= timeMs && timeMs < it.endTime + offset }
                .associate { it.channelId to it.toProgram().shift(offset) }
        }

    /** What is on now on each of the guide channels (the sports screen's channel ranking), kept as the provider's last answer. */
    suspend fun fetchEpgByChannels(providerId: Long, epgChannelIds: List<String>): Map<String, Program> =
        getCachedPrograms(providerId, epgChannelIds, System.currentTimeMillis()).first().also { providerCache[providerId] = it }

    /** The last now-playing answer of each provider (dropped with the provider). */
    val providerCache = java.util.concurrent.ConcurrentHashMap<Long, Map<String, Program>>()

    /** The programmes' DAO (the player's guide overlay reads the guide's tables of its database, GuideProgramsLoader). */
    val programStore: ProgramDao get() = programDao

    /** The guide DAO of the provider's own programmes (the database's, reached through the programme DAO). */
    val dao: app.data.query.ProviderProgrammeLoader
        get() = ((programDao as app.data.query.ProgramDaoImpl).database as com.bririro.data.local.BririRoDatabase).channelEpgMappingDao() as app.data.query.ProviderProgrammeLoader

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
     * Downloads the XMLTV guide at [request] and makes it the provider's programmes: streamed through the given
     * import session (EpgImportJob: parsed and staged in program_stage in batches), then swapped in in one
     * transaction (DataTransactionHelper). Returns the number of programmes.
     */
    suspend fun fetchAndPersistNow(providerId: Long, request: String, onProgress: (String) -> Unit): Int {
        onProgress("Downloading guide...")
        programStageDao.deleteByProvider(providerId)
        val stored = java.util.concurrent.atomic.AtomicInteger()
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            okHttpClient.newCall(okhttp3.Request.Builder().url(request).get().build()).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                val session = ContentSession(programStageDao, GuideDecoders(xmltvParser))
                EpgImportJob(
                    response.body!!, session, Ref.LongRef(), stored, Ref.IntRef(), Ref.IntRef(), onProgress,
                    java.util.concurrent.atomic.AtomicLong(), response.header("Content-Encoding"), request, providerId, Ref.LongRef(),
                    Ref.IntRef(), HashSet(), HashMap(), Ref.IntRef(), Ref.IntRef(), Long.MIN_VALUE, Long.MAX_VALUE, Ref.IntRef(), ArrayList(),
                )(this)
            }
        }
        onProgress("Saving guide...")
        app.data.query.DataTransactionHelper(programDao, programStageDao, transactionRunner).replaceProviderInTransaction(providerId)
        return stored.get()
    }

    /** The provider's channels whose name contains [query], handed to [callback] (the sync's stream search). */
    suspend fun searchStreams(providerId: Long, query: String, callback: app.sync.ProviderSearchCallback): Any? =
        callback(channelDao.getChannelsByProvider(providerId).first().filter { it.name.contains(query.trim(), ignoreCase = true) })

    // The names the given resume frames ChannelPageSyncContinuation, ChannelGroupSyncContinuation,
    // ChannelQuerySyncContinuation and ProfileSyncContinuationC call.
    /** The programmes of [channelIds] (row ids) between [start] and [end]. */
    suspend fun syncChannelPage(providerId: Long, channelIds: Collection<Long>, start: Long, end: Long): List<Program> =
        getProgramsForChannels(providerId, channelIds.toList(), start, end).values.flatten().sortedBy { it.startTime }

    /** What is on now on each of [channelIds] (row ids), in their order. */
    suspend fun syncChannelGroup(providerId: Long, channelIds: List<Long>): List<Program> {
        val now = System.currentTimeMillis()
        return channelIds.mapNotNull { id -> syncChannelPage(providerId, listOf(id), now, now).firstOrNull() }
    }

    /** Up to [limit] programmes of one channel between [start] and [end] whose title holds [query]. */
    suspend fun queryChannels(providerId: Long, channelId: Long, query: String, start: Long, end: Long, limit: Long): List<Program> =
        syncChannelPage(providerId, listOf(channelId), start, end).filter { it.title.contains(query.trim(), ignoreCase = true) }.take(limit.toInt())

    /** The provider's channels by guide channel id (their row ids). */
    suspend fun loadChannelIndex(providerId: Long): Map<String, Long> =
        channelDao.getChannelsByProvider(providerId).first().filter { !it.epgChannelId.isNullOrBlank() }.associate { it.epgChannelId!! to it.id }

    // The names the given resume frames EpgFetchContinuation, EpgFlowContinuation and ChannelEpgContinuation call.
    /** Every synced programme of [providerId]. */
    suspend fun fetchEpgItems(providerId: Long): List<Program> {
        val offset = offsetMs.first()
        return programDao.observeByProvider(providerId).first().sortedBy { it.startTime }.map { it.toProgram().shift(offset) }
    }

    /** The programmes of one channel (by its row id) that end after [fromMs]. */
    suspend fun fetchEpg(channelId: Long, fromMs: Long): List<Program> =
        observePrograms(channelId, emptyList()).first().filter { it.endTime > fromMs }

    /** The programmes of one channel from now for the next [hours]. */
    suspend fun syncChannelEpg(providerId: Long, channelId: Long, hours: Int): List<Program> {
        val now = System.currentTimeMillis()
        return getProgramsForChannels(providerId, listOf(channelId), now, now + hours * 3_600_000L).values.flatten()
    }

    /** A channel's guide taken from a chosen channel of one of the provider's XMLTV sources (EpgSourceSyncContinuation's step). */
    suspend fun syncEpgSource(providerId: Long, channelId: Long, epgSourceId: Long, xmltvChannelId: String?): ChannelEpgMapping? =
        xmltvChannelId?.let { (epgSourceRepository as? EpgSourceRepositoryImpl)?.setManualMapping(providerId, channelId, epgSourceId, it) }

    private fun Program.shift(offset: Long) = if (offset == 0L) this else copy(startTime = startTime + offset, endTime = endTime + offset)

    private companion object {
        const val SOURCE_PROVIDER = "PROVIDER"
    }

    /**
     * Whether the channel [channelId] has an alternative among [sources] (the channels a multiview tile may
     * switch to): another channel of the same guide channel.
     */
    fun observeSources(channelId: Long, sources: List<*>): Flow<Boolean> = kotlinx.coroutines.flow.flow {
        val guideId = channelDao.getById(channelId)?.epgChannelId?.takeIf { it.isNotBlank() }
        emit(guideId != null && sources.any { it is com.bririro.domain.model.Channel && it.id != channelId && it.epgChannelId == guideId })
    }
}

/** The graph's guide repository (ProviderFactory builds it under this name). */
class EpgRepositoryImpl(
    programDao: ProgramDao,
    programStageDao: ProgramStageDao,
    channelDao: ChannelDao,
    xmltvParser: XmltvParser,
    okHttpClient: OkHttpClient,
    transactionRunner: TransactionRunner,
    epgSourceRepository: EpgSourceRepository,
    preferencesRepository: PreferencesRepository,
    repositoryScope: CoroutineScope,
) : StreamSearchDao(
    programDao, programStageDao, channelDao, xmltvParser, okHttpClient, transactionRunner, epgSourceRepository, preferencesRepository,
    repositoryScope,
)

/**
 * A provider's guide matching in numbers: its channels, and their guide mappings (channel_epg_mappings, counted by
 * source and match type through ChannelDbAction's query 23): the provider's own guide, by id, by name, set by hand,
 * and the channels left without one; name matches are the low-confidence ones.
 */
class EpgResolutionSummaryResolver(private val database: androidx.room.RoomDatabase, private val channelDao: app.data.query.ChannelDao) {
    suspend fun resolve(providerId: Long): com.bririro.domain.model.EpgResolutionSummary {
        val total = channelDao.getCount(providerId)
        @Suppress("UNCHECKED_CAST")
        val rows = androidx.room.util.performSuspending(database, true, false, app.channels.ChannelDbAction(providerId, 23) as (androidx.sqlite.SQLiteConnection) -> Any?)
            as List<app.data.query.EpgResolutionStatRow>
        fun count(predicate: (app.data.query.EpgResolutionStatRow) -> Boolean) = rows.filter(predicate).sumOf { it.cnt }
        val provider = count { it.sourceType == PROVIDER_SOURCE }
        val exact = count { it.sourceType != PROVIDER_SOURCE && it.matchType == "EXACT" }
        val byName = count { it.sourceType != PROVIDER_SOURCE && it.matchType == "NAME" }
        val manual = count { it.sourceType != PROVIDER_SOURCE && it.matchType == "MANUAL" }
        return com.bririro.domain.model.EpgResolutionSummary(
            totalChannels = total,
            exactIdMatches = exact,
            normalizedNameMatches = byName,
            providerNativeMatches = provider,
            manualMatches = manual,
            unresolvedChannels = (total - provider - exact - byName - manual).coerceAtLeast(0),
            lowConfidenceChannels = byName,
        )
    }

    private companion object {
        const val PROVIDER_SOURCE = "PROVIDER"
    }
}
