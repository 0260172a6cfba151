package app.library.browse

import app.util.normalizeEpgName
import android.content.Context
import app.data.query.ChannelEpgMappingDao
import app.data.query.EpgChannelDao
import app.data.query.EpgProgrammeDao
import app.data.query.EpgProgrammeLoader
import app.data.query.EpgSourceDao
import com.bririro.domain.repository.EpgSourceRepository
import app.data.query.ProviderEpgSourceDao
import app.epg.EpgMappingResolver
import app.xmltv.XmltvParser
import com.bririro.data.local.TransactionRunner
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ChannelEpgMappingEntity
import com.bririro.data.local.entity.EpgChannelEntity
import com.bririro.data.local.entity.EpgProgrammeEntity
import com.bririro.data.local.entity.EpgSourceEntity
import com.bririro.data.local.entity.ProviderEpgSourceEntity
import com.bririro.domain.model.ChannelEpgMapping
import com.bririro.domain.model.EpgOverrideCandidate
import com.bririro.domain.model.EpgSource
import com.bririro.domain.model.Program
import com.bririro.domain.model.ProviderEpgSourceAssignment
import com.bririro.domain.model.Result
import java.io.BufferedInputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The user's external XMLTV guide sources: adding and removing them, assigning them to providers in
 * priority order, importing a source's guide (its channels and programmes), and matching each
 * provider channel to a guide channel of its sources (channel_epg_mappings), first by the channel's
 * guide id, then by name. The guide reads a matched channel's programmes from its source.
 */
class EpgSourceRepositoryImpl(
    private val context: Context,
    val epgSourceDao: EpgSourceDao,
    private val providerEpgSourceDao: ProviderEpgSourceDao,
    private val channelEpgMappingDao: ChannelEpgMappingDao,
    private val epgChannelDao: EpgChannelDao,
    internal val epgProgrammeDao: EpgProgrammeDao,
    private val xmltvParser: XmltvParser,
    private val okHttpClient: OkHttpClient,
    private val epgMappingResolver: EpgMappingResolver,
    private val transactionRunner: TransactionRunner,
) : EpgSourceRepository {

    fun observeSources(): Flow<List<EpgSource>> = epgSourceDao.observeAll().map { rows -> rows.map { it.toEpgSource() } }

    /** A provider's sources in priority order, with their names. */
    fun observeEpgAssignments(providerId: Long): Flow<List<ProviderEpgSourceAssignment>> =
        combine(providerEpgSourceDao.observeByProvider(providerId), epgSourceDao.observeAll()) { rows, sources ->
            val names = sources.associate { it.id to it.name }
            rows.sortedBy { it.priority }.map {
                ProviderEpgSourceAssignment(it.id, it.providerId, it.epgSourceId, names[it.epgSourceId].orEmpty(), it.priority, it.enabled)
            }
        }

    suspend fun addEpgSource(url: String, name: String): Result<EpgSource> {
        val address = url.trim()
        if (address.toHttpUrlOrNull() == null) return Result.error("Invalid EPG URL: $address")
        if (epgSourceDao.getAll().any { it.url == address }) return Result.error("This EPG source is already added")
        val entity = EpgSourceEntity(name = name.trim().ifEmpty { address.toHttpUrlOrNull()!!.host }, url = address)
        val id = epgSourceDao.insert(entity)
        return Result.success(entity.copy(id = id).toEpgSource())
    }

    /** Removes a source with its guide; the providers that used it are matched again without it. */
    suspend fun deleteEpgSource(sourceId: Long) {
        val providerIds = epgSourceDao.getProviderIdsBySource(sourceId)
        transactionRunner {
            for (providerId in providerIds) providerEpgSourceDao.deleteAssignment(providerId, sourceId)
            epgProgrammeDao.deleteBySource(sourceId)
            epgChannelDao.deleteBySource(sourceId)
            epgSourceDao.deleteById(sourceId)
        }
        for (providerId in providerIds) resolveMappings(providerId)
    }

    /** Clears a source's imported guide (channels and programmes); the source stays and is imported again on its next refresh. */
    suspend fun clearEpgSource(sourceId: Long) {
        transactionRunner {
            epgProgrammeDao.deleteBySource(sourceId)
            epgChannelDao.deleteBySource(sourceId)
            epgSourceDao.getById(sourceId)?.let { epgSourceDao.insert(it.copy(lastSuccessAt = 0L, etag = null, lastModifiedHeader = null)) }
        }
        for (providerId in epgSourceDao.getProviderIdsBySource(sourceId)) resolveMappings(providerId)
    }

    /** Adds a source to a provider at [priority]; a source never imported is imported first. */
    suspend fun assignEpgSourceToProvider(providerId: Long, sourceId: Long, priority: Int): Result<Unit> {
        val source = epgSourceDao.getById(sourceId) ?: return Result.error("EPG source not found")
        if (providerEpgSourceDao.getByProvider(providerId).any { it.epgSourceId == sourceId }) {
            return Result.error("${source.name} is already assigned")
        }
        providerEpgSourceDao.insert(ProviderEpgSourceEntity(providerId = providerId, epgSourceId = sourceId, priority = priority))
        if (source.lastSuccessAt == 0L) {
            val refreshed = refreshEpg(sourceId, force = true)
            if (refreshed is Result.Error) return refreshed
        } else {
            resolveMappings(providerId)
        }
        return Result.success(Unit)
    }

    suspend fun removeSource(providerId: Long, sourceId: Long) {
        providerEpgSourceDao.deleteAssignment(providerId, sourceId)
        resolveMappings(providerId)
    }

    /** Swaps two sources of a provider: each takes the given priority. */
    suspend fun reorderSources(providerId: Long, firstSourceId: Long, firstPriority: Int, secondSourceId: Long, secondPriority: Int) {
        val rows = providerEpgSourceDao.getByProvider(providerId).associateBy { it.epgSourceId }
        transactionRunner {
            rows[firstSourceId]?.let { providerEpgSourceDao.insert(it.copy(priority = firstPriority)) }
            rows[secondSourceId]?.let { providerEpgSourceDao.insert(it.copy(priority = secondPriority)) }
        }
        resolveMappings(providerId)
    }

    /**
     * Downloads the source's XMLTV guide (gzip or plain) and replaces its channels and programmes,
     * then matches the channels of the providers that use it. Unless [force], the server may answer
     * that the guide is unchanged since the last import. A failure is recorded on the source and
     * leaves its stored guide as it was. Returns the number of programmes imported.
     */
    suspend fun refreshEpg(sourceId: Long, force: Boolean = false): Result<Int> = withContext(Dispatchers.IO) {
        val source = epgSourceDao.getById(sourceId) ?: return@withContext Result.error("EPG source not found")
        val startedAt = System.currentTimeMillis()
        try {
            val request = Request.Builder().url(source.url).get()
            if (!force) {
                source.etag?.let { request.header("If-None-Match", it) }
                source.lastModifiedHeader?.let { request.header("If-Modified-Since", it) }
            }
            val count = okHttpClient.newCall(request.build()).execute().use { response ->
                if (response.code == 304) {
                    epgSourceDao.insert(source.copy(lastRefreshAt = startedAt, lastSuccessAt = startedAt, lastError = null, updatedAt = startedAt))
                    return@use 0
                }
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val channels = ArrayList<EpgChannelEntity>()
                val programmes = ArrayList<EpgProgrammeEntity>()
                val input = BufferedInputStream(response.body!!.byteStream()).let { stream ->
                    stream.mark(2)
                    val gzip = stream.read() == 0x1f && stream.read() == 0x8b
                    stream.reset()
                    if (gzip) GZIPInputStream(stream) else stream
                }
                xmltvParser.parse(
                    input,
                    { c -> channels += EpgChannelEntity(epgSourceId = sourceId, xmltvChannelId = c.id, displayName = c.displayName, normalizedName = normalize(c.displayName), iconUrl = c.iconUrl) },
                ) { p ->
                    programmes += EpgProgrammeEntity(
                        epgSourceId = sourceId, xmltvChannelId = p.channelId, title = p.title, subtitle = p.subtitle,
                        description = p.description, startTime = p.startTime, endTime = p.endTime, lang = p.lang,
                        rating = p.rating, imageUrl = p.imageUrl, category = p.category,
                    )
                }
                val finishedAt = System.currentTimeMillis()
                transactionRunner {
                    epgChannelDao.deleteBySource(sourceId)
                    epgChannelDao.insertAll(channels)
                    epgProgrammeDao.deleteBySource(sourceId)
                    epgProgrammeDao.insertAll(programmes)
                    epgSourceDao.insert(
                        source.copy(
                            lastRefreshAt = startedAt, lastSuccessAt = finishedAt, lastError = null, updatedAt = finishedAt,
                            etag = response.header("ETag"), lastModifiedHeader = response.header("Last-Modified"),
                        ),
                    )
                }
                programmes.size
            }
            for (providerId in epgSourceDao.getProviderIdsBySource(sourceId)) resolveMappings(providerId)
            Result.success(count)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = e.message ?: e.javaClass.simpleName
            epgSourceDao.insert(source.copy(lastRefreshAt = startedAt, lastError = message, updatedAt = System.currentTimeMillis()))
            Result.error("EPG refresh failed: $message", e)
        }
    }

    /**
     * Matches each channel of the provider to a guide channel of its enabled sources, in priority
     * order: the channel's guide id, else its name. A channel no source has keeps the provider's
     * own guide under its guide id. The user's manual choices stay.
     */
    suspend fun resolveMappings(providerId: Long) {
        val channels = epgMappingResolver.channelDao.getChannelsByProvider(providerId).first()
        val manual = channels.map { it.id }.chunked(CHUNK).flatMap { channelEpgMappingDao.getByProviderChannelIds(providerId, it) }
            .filter { it.isManualOverride }
        val manualIds = manual.map { it.providerChannelId }.toSet()
        val sources = providerEpgSourceDao.getByProvider(providerId).filter { it.enabled }.sortedBy { it.priority }
            .map { assignment -> epgChannelDao.getBySource(assignment.epgSourceId) }
        val byId = sources.map { guide -> guide.associateBy { it.xmltvChannelId } }
        val byName = sources.map { guide -> guide.associateBy { it.normalizedName.ifEmpty { normalize(it.displayName) } } }
        val now = System.currentTimeMillis()
        val mappings = channels.filter { it.id !in manualIds }.map { channel ->
            val guideId = channel.epgChannelId?.trim().orEmpty()
            val name = normalize(channel.name)
            val exact = if (guideId.isEmpty()) null else byId.firstNotNullOfOrNull { it[guideId] }
            val named = if (exact != null || name.isEmpty()) null else byName.firstNotNullOfOrNull { it[name] }
            val match = exact ?: named
            when {
                match != null -> ChannelEpgMappingEntity(
                    providerChannelId = channel.id, providerId = providerId, sourceType = SOURCE_EXTERNAL,
                    epgSourceId = match.epgSourceId, xmltvChannelId = match.xmltvChannelId,
                    matchType = if (exact != null) "EXACT" else "NAME", confidence = if (exact != null) 1f else 0.8f,
                    matchedAt = now, updatedAt = now,
                )
                guideId.isNotEmpty() -> ChannelEpgMappingEntity(
                    providerChannelId = channel.id, providerId = providerId, sourceType = SOURCE_PROVIDER,
                    xmltvChannelId = guideId, matchType = "EXACT", confidence = 1f, matchedAt = now, updatedAt = now,
                )
                else -> ChannelEpgMappingEntity(providerChannelId = channel.id, providerId = providerId, updatedAt = now)
            }
        }
        transactionRunner {
            channelEpgMappingDao.deleteByProvider(providerId)
            channelEpgMappingDao.upsert(manual + mappings)
        }
    }

    suspend fun hasSources(providerId: Long): Boolean = providerEpgSourceDao.getByProvider(providerId).isNotEmpty()

    /** After a sync of the provider's channels: they are matched again when the provider has sources. */
    suspend fun onChannelsSynced(providerId: Long) {
        if (hasSources(providerId)) resolveMappings(providerId)
    }

    /**
     * The programmes between [start] and [end] of those [channels] matched to an external source,
     * keyed as the guide keys a channel (its guide id, else its stream id).
     */
    suspend fun externalPrograms(providerId: Long, channels: List<ChannelEntity>, start: Long, end: Long): Map<String, List<Program>> {
        val byId = channels.associateBy { it.id }
        val mappings = channels.map { it.id }.chunked(CHUNK).flatMap { channelEpgMappingDao.getByProviderChannelIds(providerId, it) }
            .filter { it.sourceType == SOURCE_EXTERNAL && it.epgSourceId != null && it.xmltvChannelId != null }
        if (mappings.isEmpty()) return emptyMap()
        // The Room DAO behind the mappings also reads the sources' programmes (GuideDaoImpl).
        val loader = channelEpgMappingDao as EpgProgrammeLoader
        val result = LinkedHashMap<String, List<Program>>()
        for ((sourceId, group) in mappings.groupBy { it.epgSourceId!! }) {
            val programmes = group.map { it.xmltvChannelId!! }.distinct().chunked(CHUNK)
                .flatMap { loader.loadExternalForChannels(sourceId, it, start, end) }
                .groupBy { it.xmltvChannelId }
            for (mapping in group) {
                val channel = byId[mapping.providerChannelId] ?: continue
                val key = channel.epgChannelId?.trim()?.takeIf { it.isNotEmpty() } ?: channel.streamId.takeIf { it > 0L }?.toString() ?: continue
                val list = programmes[mapping.xmltvChannelId]?.map { it.toProgram(providerId, key) }?.sortedBy { it.startTime }
                if (!list.isNullOrEmpty()) result[key] = list
            }
        }
        return result
    }

    suspend fun getChannelMapping(providerId: Long, channelId: Long): ChannelEpgMapping? =
        channelEpgMappingDao.getByProviderChannelIds(providerId, listOf(channelId)).firstOrNull { it.sourceType == SOURCE_EXTERNAL }?.let {
            ChannelEpgMapping(it.id, it.providerChannelId, it.providerId, it.sourceType, it.epgSourceId, it.xmltvChannelId, it.matchType, it.confidence, it.isManualOverride, it.updatedAt)
        }

    /**
     * The user's choice: the channel takes its guide from [xmltvChannelId] of the provider's source [epgSourceId]
     * (kept through later matching). Null when the provider has no such source or the source no such channel.
     */
    suspend fun setManualMapping(providerId: Long, channelId: Long, epgSourceId: Long, xmltvChannelId: String): ChannelEpgMapping? {
        providerEpgSourceDao.getByProvider(providerId).firstOrNull { it.epgSourceId == epgSourceId } ?: return null
        val guideChannel = epgChannelDao.getBySource(epgSourceId).firstOrNull { it.xmltvChannelId == xmltvChannelId } ?: return null
        val existing = channelEpgMappingDao.getByProviderChannelIds(providerId, listOf(channelId)).firstOrNull()
        val now = System.currentTimeMillis()
        channelEpgMappingDao.upsert(listOf(ChannelEpgMappingEntity(
            id = existing?.id ?: 0L, providerChannelId = channelId, providerId = providerId, sourceType = SOURCE_EXTERNAL,
            epgSourceId = epgSourceId, xmltvChannelId = guideChannel.xmltvChannelId, matchType = "MANUAL", confidence = 1f,
            matchedAt = now, isManualOverride = true, updatedAt = now,
        )))
        return getChannelMapping(providerId, channelId)
    }

    /** Drops the user's choice for the channel ([setManualMapping]): it is matched again as the others are ([resolveMappings]). */
    suspend fun clearManualMapping(providerId: Long, channelId: Long) {
        val manual = channelEpgMappingDao.getByProviderChannelIds(providerId, listOf(channelId)).filter { it.isManualOverride }
        if (manual.isEmpty()) return
        channelEpgMappingDao.upsert(manual.map { it.copy(isManualOverride = false) })
        resolveMappings(providerId)
    }

    /** Guide channels of the provider's sources whose name or id contains [query]. */
    suspend fun searchCandidates(providerId: Long, query: String, limit: Int): List<EpgOverrideCandidate> {
        val needle = query.trim()
        val names = epgSourceDao.getAll().associate { it.id to it.name }
        val guide = ArrayList<EpgChannelEntity>()
        for (assignment in providerEpgSourceDao.getByProvider(providerId).sortedBy { it.priority }) guide += epgChannelDao.getBySource(assignment.epgSourceId)
        return guide.asSequence()
            .filter { needle.isEmpty() || it.displayName.contains(needle, ignoreCase = true) || it.xmltvChannelId.contains(needle, ignoreCase = true) }
            .take(limit)
            .map { EpgOverrideCandidate(it.epgSourceId, names[it.epgSourceId].orEmpty(), it.xmltvChannelId, it.displayName) }
            .toList()
    }

    private fun EpgProgrammeEntity.toProgram(providerId: Long, key: String) = Program(
        id = id, channelId = key, title = title,
        description = if (subtitle != null) "$subtitle\n$description".trim() else description,
        startTime = startTime, endTime = endTime, language = lang, rating = rating, imageUrl = imageUrl, category = category,
        providerId = providerId,
    )

    private fun EpgSourceEntity.toEpgSource() =
        EpgSource(id, name, url, enabled, lastRefreshAt, lastSuccessAt, lastError, priority, createdAt, updatedAt)

    private companion object {
        const val CHUNK = 500
        const val SOURCE_EXTERNAL = "EXTERNAL"
        const val SOURCE_PROVIDER = "PROVIDER"

        /** A channel name reduced to its letters and digits, lower-cased ("BBC One HD" -> "bbconehd"). */
        fun normalize(name: String) = name.normalizeEpgName()
    }
}
