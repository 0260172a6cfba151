package app.sync

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.data.query.CatalogSyncDao
import app.data.query.CategoryDao
import app.data.query.ChannelDao
import com.bririro.domain.repository.EpgSourceRepository
import app.data.query.MovieDao
import app.data.query.ProgramDao
import app.data.query.ProviderDao
import app.data.query.SeriesDao
import app.data.query.TmdbIdentityDao
import app.command.ErrorSyncResult
import app.command.SuccessSyncResult
import app.command.SyncProviderCommand
import app.command.SyncResult
import app.epg.mapper.toChannel
import app.epg.mapper.toProvider
import app.epg.mapper.toMovieEntity
import app.epg.mapper.toProgramEntity
import app.epg.mapper.toSeriesEntity
import app.epg.mapper.toMovie
import app.epg.mapper.toSeries
import com.bririro.data.local.DatabaseTransactionRunner
import app.library.browse.EpgSourceRepositoryImpl
import app.library.browse.SyncMetadataRepository
import app.m3u.M3uParser
import app.settings.PreferencesRepository
import app.time.CategoryCache
import com.bririro.data.local.TransactionRunner
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.data.remote.stalker.StalkerApiService
import com.bririro.data.remote.stalker.StalkerDataSource
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.XtreamApiService
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.data.remote.xtream.fetchStreams
import com.bririro.data.security.CredentialCrypto
import com.bririro.data.sync.BackgroundEpgSyncWorker
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.Result
import com.bririro.domain.model.SyncMetadata
import com.bririro.domain.model.SyncState
import com.bririro.domain.repository.EpgRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Syncs a provider's catalogue (categories, live channels, movies, series) and guide into the
 * database, one provider at a time, and publishes each provider's [SyncState].
 */
@Singleton
class SyncManager @Inject constructor(
    @ApplicationContext private val context: Context,
    val providerDao: ProviderDao,
    override val channelDao: ChannelDao,
    private val movieDao: MovieDao,
    private val seriesDao: SeriesDao,
    override val programDao: ProgramDao,
    private val categoryDao: CategoryDao,
    private val catalogSyncDao: CatalogSyncDao,
    private val tmdbIdentityDao: TmdbIdentityDao,
    private val stalkerApiService: StalkerApiService,
    private val json: Json,
    private val m3uParser: M3uParser,
    override val epgRepository: EpgRepository,
    private val epgSourceRepository: EpgSourceRepository,
    private val okHttpClient: OkHttpClient,
    override val credentialCrypto: CredentialCrypto,
    val syncMetadataRepository: SyncMetadataRepository,
    private val transactionRunner: TransactionRunner,
    private val preferencesRepository: PreferencesRepository,
) : ChannelSyncService() {
    /** One lock per provider: a provider is never synced twice at the same time. */
    val syncJobs = ConcurrentHashMap<Long, Mutex>()

    val stateMap = MutableStateFlow<Map<Long, SyncState>>(emptyMap())

    /** The sync state of every provider that synced in this process, by provider id. */
    val syncStates: StateFlow<Map<Long, SyncState>> = stateMap.asStateFlow()

    internal val providerRepository = SyncProviderStore(providerDao)

    internal val errorHandler = SyncErrorFormatter()

    private val xtreamApiService = XtreamApiService(okHttpClient, json)

    /** The sections that a provider's running sync covers; all of them when it has no entry. */
    private val requestedSections = ConcurrentHashMap<Long, Set<SyncTarget>>()

    /** Syncs one provider now; a sync of it that is already running is waited for first. */
    suspend fun syncProvider(providerId: Long, force: Boolean = false, liveOnly: Boolean = false): Result<Unit> =
        runSync(providerId, if (liveOnly) setOf(SyncTarget.LIVE, SyncTarget.EPG) else null, force) { setState(providerId, it) }

    /**
     * Syncs one section of a provider (all of them for null), as the provider settings' sync buttons ask: a
     * section runs again through ProviderSyncTask and its stage; a section alone fails outright.
     */
    suspend fun syncProvider(providerId: Long, target: SyncTarget?, onProgress: (String) -> Unit): Result<Unit> {
        val report: (SyncState) -> Unit = { state ->
            setState(providerId, state)
            if (state is SyncState.Syncing) onProgress(state.phase)
        }
        return when (target) {
            SyncTarget.EPG -> syncEpg(providerId, fullSync = true)
            null -> runSync(providerId, null, true, onProgress = report)
            else -> ProviderSyncTask(this, providerId, ProviderStatusRepository.entries.first { it.target == target }) { provider ->
                ProviderFetchCoroutine(this, provider, true, false, report).invoke()
            }.run()
        }
    }

    override suspend fun fetchMoviePage(page: Int, provider: Provider): List<com.bririro.data.remote.dto.XtreamStream> {
        val api = xtreamApiService.create(provider.serverUrl, provider.username, provider.password, provider.id)
        val url = XtreamUrlBuilder.buildUrl(provider.serverUrl, provider.username, provider.password, "get_vod_streams", mapOf("page" to page))
        return withContext(Dispatchers.IO) { api.fetchStreams(url, com.bririro.data.remote.xtream.XtreamProfile.HEAVY_CATALOG) }
    }

    /** The providers whose background guide sync runs (EpgSyncLambda takes each off when it ends). */
    val activeSyncs: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    internal val errorFormatter get() = errorHandler

    fun publish(providerId: Long, state: SyncState) = setState(providerId, state)

    /** A guide fetch's progress text, published as the provider's sync state (ProviderFetchAction). */
    fun updateProgress(providerId: Long, progress: String) = setState(providerId, SyncState.Syncing(progress))

    /** The section import that fetchProviderVod and refreshProviderVod run. */
    val contentImporter: DefaultContentImporter by lazy { DefaultContentImporter(this) }

    /** The guide step of a sync (EpgSyncLambda's call): [syncEpg] with the provider's metadata, or fresh metadata. */
    internal suspend fun fetchEpg(
        provider: Provider,
        metadata: SyncMetadata?,
        syncStartedAt: Long,
        fullSync: Boolean,
        onProgress: ((String) -> Unit)?,
    ): List<String> = syncEpg(provider, metadata ?: SyncMetadata(providerId = provider.id), syncStartedAt, fullSync, onProgress, false)

    internal override val providerTransactions get() = providerRepository

    internal override val errors get() = errorHandler

    override val stateHolder = SyncStateHolder(stateMap)

    override val caches = ProviderCaches(syncJobs, requestedSections)

    override suspend fun recordStatus(providerId: Long, status: String) = updateSyncStatus(providerId, status)

    override fun updateState(providerId: Long, state: SyncState) = setState(providerId, state)

    override suspend fun runFirst(provider: Provider, block: suspend (Provider) -> Unit) = runSection(provider, SyncTarget.LIVE, block)

    override suspend fun runSecond(provider: Provider, block: suspend (Provider) -> Unit) = runSection(provider, SyncTarget.MOVIES, block)

    override suspend fun runThird(provider: Provider, block: suspend (Provider) -> Unit) = runSection(provider, SyncTarget.SERIES, block)

    override suspend fun runFourth(provider: Provider, block: suspend (Provider) -> Unit) = runSection(provider, SyncTarget.EPG, block)

    /** Runs [block] under the provider's lock with only [section] requested. */
    private suspend fun runSection(provider: Provider, section: SyncTarget, block: suspend (Provider) -> Unit) =
        syncJobs.getOrPut(provider.id) { Mutex() }.withLock {
            requestedSections[provider.id] = setOf(section)
            try {
                setState(provider.id, SyncState.Syncing("Starting..."))
                block(provider)
            } finally {
                requestedSections.remove(provider.id)
            }
        }

    private suspend fun runSync(
        providerId: Long,
        sections: Set<SyncTarget>?,
        force: Boolean,
        fastSyncOverride: Boolean? = null,
        epgSyncMode: ProviderEpgSyncMode? = null,
        onProgress: (SyncState) -> Unit,
    ): Result<Unit> = syncJobs.getOrPut(providerId) { Mutex() }.withLock {
        if (sections == null) requestedSections.remove(providerId) else requestedSections[providerId] = sections
        try {
            // A section asked for on its own fails outright; in a full sync a failed VOD section is a warning.
            ProviderSyncCoroutine(this, providerId, fastSyncOverride, epgSyncMode, force, sections == null, onProgress).invoke()
        } finally {
            requestedSections.remove(providerId)
        }
    }

    private fun wants(providerId: Long, section: SyncTarget) = requestedSections[providerId]?.contains(section) ?: true

    /**
     * Syncs one provider as a command asks (the settings' refresh and the provider setup), with its
     * fast-sync and EPG-mode overrides; [onProgress] gets a percentage and the current step.
     */
    suspend fun sync(command: SyncProviderCommand, onProgress: (Int, String) -> Unit): SyncResult {
        val providerId = command.providerId
        val result = runSync(providerId, null, command.force, command.movieFastSyncOverride, command.epgSyncModeOverride) { state ->
            setState(providerId, state)
            if (state is SyncState.Syncing) onProgress(0, state.phase)
        }
        return when (result) {
            is Result.Success -> {
                onProgress(100, "Sync complete")
                val provider = providerRepository.getProviderById(providerId)!!.toProvider()
                SuccessSyncResult(provider, (stateMap.value[providerId] as? SyncState.Partial)?.warnings.orEmpty())
            }
            is Result.Error -> ErrorSyncResult(result.message, result.exception)
            Result.Loading -> ErrorSyncResult("Sync did not finish")
        }
    }

    /** Downloads and stores only the guide of one provider. */
    suspend fun syncEpg(providerId: Long, fullSync: Boolean = false): Result<Unit> =
        syncJobs.getOrPut(providerId) { Mutex() }.withLock {
            withContext(Dispatchers.IO) { EpgSyncCoroutine(this@SyncManager, providerId, fullSync).invoke() }
        }

    /** An Xtream client for calls that carry their own address (MaxConnectionsRefreshJob's sign-in). */
    internal fun xtreamClient(): XtreamApiClient = xtreamApiService.create("", "", "")

    /** Runs [block] only while no provider sync holds its lock; returns whether it ran. */
    suspend fun runIfIdle(block: suspend () -> Unit): Boolean {
        if (syncJobs.values.any { it.isLocked }) return false
        block()
        return true
    }

    /** Deletes the programmes that ended before [cutoff] (the daily data maintenance). */
    internal suspend fun purgeEndedProgrammes(cutoff: Long) = programDao.deleteOlderThan(cutoff)

    /** A progress step's reference form (ReferenceDispatchAdapter): hands [message] for provider or source [id] to [action]. */
    @Suppress("UNCHECKED_CAST")
    fun schedule(id: Long, action: Function1<*, *>, message: String) = reportEpgProgress(id, action as (String) -> Unit, message)

    companion object {
        /** A sync failure's log line (ReferenceDispatchAdapter's error reports): [message] and [error] under [tag]. */
        @JvmStatic
        fun reportError(manager: SyncManager, tag: String, message: String, error: Throwable): Int =
            android.util.Log.w(tag, manager.errorHandler.message(message, error), error)

        /** As [reportError] for a failure known by its [code] (an HTTP status or a portal's error code). */
        @JvmStatic
        fun reportErrorCode(manager: SyncManager, tag: String, code: Int, error: Throwable): Int =
            reportError(manager, tag, "Error $code", error)

        /** runIfIdle in its compiled form (CollectLambda's call): [block] runs only while no provider sync holds its lock. */
        @JvmStatic
        fun runBlock(manager: SyncManager, block: Function1<Any?, Any?>?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            @Suppress("UNCHECKED_CAST")
            val work = block as (suspend () -> Any?)
            val run: suspend () -> Boolean = { manager.runIfIdle { work() } }
            return run.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    fun setState(providerId: Long, state: SyncState) {
        stateMap.update { it + (providerId to state) }
    }

    /** Records the outcome of the last sync ("SUCCESS", "PARTIAL", "ERROR") in the sync metadata. */
    suspend fun updateSyncStatus(providerId: Long, status: String) {
        val metadata = syncMetadataRepository.getSyncMetadata(providerId) ?: SyncMetadata(providerId = providerId)
        syncMetadataRepository.saveSyncMetadata(metadata.copy(lastSyncStatus = status))
    }

    internal suspend fun fetchXtream(
        provider: Provider,
        forceFull: Boolean,
        allowPartial: Boolean,
        onProgress: (SyncState) -> Unit,
    ): SyncOutcome {
        val api = xtreamApiService.create(provider.serverUrl, provider.username, provider.password, provider.id)
        accounts[provider.id] = api
        api.authenticate().orThrow("Sign-in failed")
        MaxConnectionsRefreshJob(this, provider).invoke()
        val startedAt = System.currentTimeMillis()
        val warnings = mutableListOf<String>()

        var metadata = metadataOf(provider.id)
        if (wants(provider.id, SyncTarget.LIVE)) {
            onProgress(SyncState.Syncing("Downloading channels..."))
            val liveCategories = api.getLiveCategories().orThrow("Live categories failed")
            // The live list is streamed and staged 500 at a time through the given steps (LiveStreamSyncContinuation).
            val session = Ref.ObjectRef<Any?>()
            val staged = Ref.IntRef()
            withContext(Dispatchers.IO) {
                LiveStreamSyncContinuation(
                    CategoryBuilder(provider.id, ContentType.LIVE), LiveCatalogSource(api, catalog, liveCategories), provider,
                    ArrayList(), HashSet(), api, Ref.IntRef(), staged, session,
                ).invoke()
            }
            applyLive(provider.id, liveCategories, session.element as Long?)
            metadata = metadata.copy(lastLiveSync = startedAt, lastLiveSuccess = startedAt, liveCount = staged.element)
        }

        if (wants(provider.id, SyncTarget.MOVIES)) {
            onProgress(SyncState.Syncing("Downloading movies..."))
            metadata = metadata.copy(lastMovieAttempt = startedAt, lastMovieSync = startedAt)
            // The VOD list is streamed and staged 500 at a time through the given steps (VodStreamSync).
            val session = Ref.ObjectRef<Any?>()
            val staged = Ref.IntRef()
            val movies = api.getVodCategories().andThen { categories ->
                try {
                    withContext(Dispatchers.IO) {
                        VodStreamSync(
                            CategoryBuilder(provider.id, ContentType.MOVIE), CatalogSource(api, catalog, categories), provider, api,
                            ArrayList(), HashSet(), Ref.IntRef(), staged, session,
                        ).invoke()
                    }
                    Result.success(categories)
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Result.error(XtreamUrlBuilder.sanitize(e.message ?: e.javaClass.simpleName), e)
                }
            }
            when (movies) {
                is Result.Success -> {
                    applyMovies(provider.id, movies.data, session.element as Long?)
                    metadata = metadata.copy(lastMovieSuccess = startedAt, movieCount = staged.element)
                }
                else -> warnings += failureOf("Movies", movies, allowPartial)
            }
        }

        if (wants(provider.id, SyncTarget.SERIES)) {
            val (updated, warning) = syncSeries(provider, api, metadata, onProgress, allowPartial, startedAt)
            metadata = updated
            if (warning != null) warnings += warning
        }
        syncMetadataRepository.saveSyncMetadata(metadata)
        if (wants(provider.id, SyncTarget.EPG)) warnings += guideAfterCatalog(provider, metadata, startedAt, forceFull, onProgress)
        return SyncOutcome(partial = warnings.isNotEmpty(), warnings = warnings)
    }

    /**
     * The series section of an Xtream sync: the provider's series and their categories are stored; returns the
     * metadata with the section's figures and the section's warning (a failure is one when [allowPartial]).
     */
    internal suspend fun syncSeries(
        provider: Provider,
        api: XtreamApi,
        metadata: SyncMetadata,
        onProgress: (SyncState) -> Unit,
        allowPartial: Boolean = true,
        startedAt: Long = System.currentTimeMillis(),
    ): Pair<SyncMetadata, String?> {
        onProgress(SyncState.Syncing("Downloading series..."))
        val attempted = metadata.copy(lastSeriesSync = startedAt)
        val series = api.getSeriesCategories().andThen { categories ->
            api.getSeries(provider.id, null).map { categories to it }
        }
        return when (series) {
            is Result.Success -> {
                val (categories, items) = series.data
                storeSeries(provider.id, categories, items.map { it.toSeriesEntity() })
                attempted.copy(lastSeriesSuccess = startedAt, seriesCount = items.size) to null
            }
            else -> attempted to failureOf("Series", series, allowPartial)
        }
    }

    /** [syncSeries] in its compiled form (RemoteSyncContinuation resumes through it). */
    fun syncSeries(
        provider: Provider?,
        api: XtreamApi?,
        metadata: SyncMetadata?,
        onProgress: Function1<*, *>?,
        continuation: kotlin.coroutines.Continuation<Any?>,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val report = onProgress as ((SyncState) -> Unit)? ?: {}
        val step: suspend () -> Any? = { syncSeries(provider!!, api!!, metadata ?: SyncMetadata(providerId = provider.id), report) }
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }

    internal suspend fun fetchM3u(
        provider: Provider,
        forceFull: Boolean,
        allowPartial: Boolean,
        onProgress: (SyncState) -> Unit,
    ): SyncOutcome {
        val startedAt = System.currentTimeMillis()
        onProgress(SyncState.Syncing("Downloading playlist..."))
        val existing = categoryDao.getCategoriesNow(provider.id, ContentType.LIVE)
        val liveCategories = CategoryResolver(existing)
        val movieCategories = CategoryResolver(categoryDao.getCategoriesNow(provider.id, ContentType.MOVIE))
        val channelBatch = mutableListOf<ChannelEntity>()
        val movieBatch = mutableListOf<MovieEntity>()
        val importer = M3uImporter(m3uParser, catalog)
        val header = Ref.ObjectRef<String?>()
        val withLive = wants(provider.id, SyncTarget.LIVE)
        val withMovies = wants(provider.id, SyncTarget.MOVIES)

        download(provider.m3uUrl) { source ->
            PlaylistParser(
                importer = importer,
                provider = provider,
                onProgress = { onProgress(SyncState.Syncing(it)) },
                headerItems = mutableListOf(),
                headerState = header,
                processedCount = Ref.IntRef(),
                nextReportThreshold = Ref.IntRef().apply { element = 5000 },
                skippedCount = Ref.IntRef(),
                movieImportEnabled = withMovies,
                categoryCache = CategoryCache(),
                seenMovieIds = HashSet(),
                movieCategoryResolver = movieCategories,
                movieBatch = movieBatch,
                movieCount = Ref.IntRef(),
                batchSize = 1000,
                syncTimestamp = startedAt,
                liveImportEnabled = withLive,
                seenLiveIds = HashSet(),
                liveCategoryResolver = liveCategories,
                channelBatch = channelBatch,
                channelCount = Ref.IntRef(),
            ).invoke(source)
        }
        importer.flushChannelBatch(provider.id, startedAt, channelBatch)
        importer.flushMovieBatch(provider.id, startedAt, movieBatch)
        var metadata = metadataOf(provider.id)
        // The channels and films were staged batch by batch under one session: its stage replaces the provider's.
        val session = importer.session ?: catalog.createStagingSession()
        if (withLive) {
            applyLive(provider.id, liveCategories.categories(ContentType.LIVE), session, finish = false)
            metadata = metadata.copy(lastLiveSync = startedAt, lastLiveSuccess = startedAt, liveCount = importer.channelCount)
        }
        if (withMovies) {
            applyMovies(provider.id, movieCategories.categories(ContentType.MOVIE), session, finish = false)
            metadata = metadata.copy(lastMovieSync = startedAt, lastMovieSuccess = startedAt, movieCount = importer.movieCount)
        }
        catalog.finishSync(provider.id, session)
        syncMetadataRepository.saveSyncMetadata(metadata)
        // The playlist's own url-tvg guide stands in when the provider names none.
        val guideProvider = if (provider.epgUrl.isBlank() && !header.element.isNullOrBlank()) {
            provider.copy(epgUrl = header.element!!)
        } else {
            provider
        }
        val warnings = if (wants(provider.id, SyncTarget.EPG)) guideAfterCatalog(guideProvider, metadata, startedAt, forceFull, onProgress) else emptyList()
        return SyncOutcome(partial = warnings.isNotEmpty(), warnings = warnings)
    }

    internal suspend fun fetchStalker(
        provider: Provider,
        forceFull: Boolean,
        allowPartial: Boolean,
        onProgress: (SyncState) -> Unit,
    ): SyncOutcome {
        val portal = stalkerSource(provider)
        portal.authenticate().orThrow("Portal sign-in failed")
        val startedAt = System.currentTimeMillis()
        val warnings = mutableListOf<String>()

        var metadata = metadataOf(provider.id)
        if (wants(provider.id, SyncTarget.LIVE)) {
            onProgress(SyncState.Syncing("Downloading channels..."))
            val liveCategories = portal.loadCategories(ContentType.LIVE).orThrow("Live categories failed")
            val channels = portal.loadLiveChannels().orThrow("Live channels failed")
            storeLive(provider.id, liveCategories, channels)
            metadata = metadata.copy(lastLiveSync = startedAt, lastLiveSuccess = startedAt, liveCount = channels.size)
        }

        if (wants(provider.id, SyncTarget.MOVIES)) {
            onProgress(SyncState.Syncing("Downloading movies..."))
            metadata = metadata.copy(lastMovieAttempt = startedAt, lastMovieSync = startedAt)
            val movies = portal.loadCategories(ContentType.MOVIE).andThen { categories ->
                val items = mutableListOf<MovieEntity>()
                for (category in categories) {
                    when (val page = portal.loadMovies(category.categoryId.toString())) {
                        is Result.Success -> items += page.data.map { it.toMovieEntity() }
                        is Result.Error -> return@andThen page
                        Result.Loading -> Unit
                    }
                }
                Result.success(categories to items)
            }
            when (movies) {
                is Result.Success -> {
                    val (categories, items) = movies.data
                    storeMovies(provider.id, categories, items)
                    metadata = metadata.copy(lastMovieSuccess = startedAt, movieCount = items.size)
                }
                else -> warnings += failureOf("Movies", movies, allowPartial)
            }
        }
        syncMetadataRepository.saveSyncMetadata(metadata)
        if (wants(provider.id, SyncTarget.EPG)) warnings += guideAfterCatalog(provider, metadata, startedAt, forceFull, onProgress)
        return SyncOutcome(partial = warnings.isNotEmpty(), warnings = warnings)
    }

    /**
     * Downloads the provider's guide and replaces its programmes. Returns the warnings; a guide
     * that can't be had leaves the stored programmes as they were.
     */
    internal suspend fun syncEpg(
        provider: Provider,
        metadata: SyncMetadata,
        syncStartedAt: Long,
        fullSync: Boolean,
        onProgress: ((String) -> Unit)?,
        upfront: Boolean,
    ): List<String> {
        // A portal's guide is stored a batch at a time as its channels answer (stalkerGuide); an XMLTV guide goes
        // through the given fetch step (ProviderFetchAction: downloaded into the stage, then swapped in).
        val report = onProgress ?: {}
        val storedCount = when (provider.type) {
            com.bririro.domain.model.ProviderType.XTREAM_CODES -> ProviderFetchAction(
                this, provider, XtreamUrlBuilder.buildXmltvUrl(provider.serverUrl, provider.username, provider.password), report,
            ).run()
            com.bririro.domain.model.ProviderType.M3U -> {
                if (provider.epgUrl.isBlank()) return emptyList()
                ProviderFetchAction(this, provider, provider.epgUrl, report).run()
            }
            com.bririro.domain.model.ProviderType.STALKER_PORTAL -> {
                report("Downloading guide...")
                stalkerGuide(provider)
            }
        }
        val finishedAt = System.currentTimeMillis()
        val latest = syncMetadataRepository.getSyncMetadata(provider.id) ?: metadata
        syncMetadataRepository.saveSyncMetadata(
            latest.copy(lastEpgSync = syncStartedAt, lastEpgSuccess = finishedAt, epgCount = storedCount),
        )
        return emptyList()
    }

    /** The guide step of a catalogue sync, by the provider's EPG mode. */
    private suspend fun guideAfterCatalog(
        provider: Provider,
        metadata: SyncMetadata,
        startedAt: Long,
        forceFull: Boolean,
        onProgress: (SyncState) -> Unit,
    ): List<String> = when (provider.epgSyncMode) {
        ProviderEpgSyncMode.SKIP -> emptyList()
        ProviderEpgSyncMode.BACKGROUND -> {
            BackgroundEpgSyncWorker.enqueue(context, provider.id)
            emptyList()
        }
        ProviderEpgSyncMode.UPFRONT -> try {
            syncEpg(provider, metadata, startedAt, forceFull, { onProgress(SyncState.Syncing(it)) }, true)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("SyncManager", "EPG sync failed for provider ${provider.id}: ${errorHandler.describe(e)}")
            listOf(errorHandler.message("EPG sync failed", e))
        }
    }

    /**
     * Fetches a portal's guide channel by channel and stores it through the given steps (saveChannelEpgProgram,
     * flushProgramBatch): the first stored batch replaces the programmes stored before. Returns the number stored.
     */
    private suspend fun stalkerGuide(provider: Provider): Int {
        val portal = stalkerSource(provider)
        val batch = ArrayList<ProgramEntity>()
        val replaced = Ref.BooleanRef()
        var count = 0
        for (channel in channelDao.getChannelsByProvider(provider.id).first()) {
            val guideId = channel.epgChannelId ?: continue
            val foreignIds = HashSet<String>()
            val channelCount = Ref.IntRef()
            portal.fetchEpgWindow(channel.streamId.toString()) { program ->
                saveChannelEpgProgram(program.copy(id = 0L), EpgChannelTarget(guideId, channel.name), foreignIds, batch, provider, channelCount, replaced)
            }
            count += channelCount.element
        }
        flushProgramBatch(batch, replaced, provider)
        return count
    }

    private fun stalkerSource(provider: Provider) = StalkerDataSource(
        provider.id,
        stalkerApiService,
        provider.serverUrl,
        provider.stalkerMacAddress,
        provider.stalkerDeviceProfile,
        provider.stalkerDeviceTimezone,
        provider.stalkerDeviceLocale,
    )

    /** Why the playlist at [url] can't be had (its HTTP status or the network's error), null when it answers. */
    internal suspend fun playlistProblem(url: String): String? = withContext(Dispatchers.IO) {
        if (url.startsWith("file://")) return@withContext null
        try {
            okHttpClient.newCall(Request.Builder().url(url).get().build()).execute().use { if (it.isSuccessful) null else "HTTP ${it.code}" }
        } catch (e: IOException) {
            e.message ?: e.javaClass.simpleName
        } catch (e: IllegalArgumentException) {
            e.message ?: "Invalid address"
        }
    }

    private suspend fun download(url: String, read: suspend (PlaylistSourceHolder) -> Unit) {
        // A playlist imported from a file is kept in app storage and named by a file:// address.
        if (url.startsWith("file://")) {
            java.io.File(java.net.URI(url)).inputStream().use { read(PlaylistSourceHolder(it, null, url)) }
            return
        }
        val response = okHttpClient.newCall(Request.Builder().url(url).get().build()).execute()
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for ${XtreamUrlBuilder.sanitize(url)}")
            read(PlaylistSourceHolder(it.body!!.byteStream(), it.header("Content-Encoding"), url))
        }
    }

    /**
     * The channels through the given staged import (CatalogStager's
     * stageChannels): the channels are staged, the stage replaces the provider's channels (a channel seen before
     * keeps its row id and protection, one no longer listed goes) and the stage is emptied.
     */
    private suspend fun storeLive(providerId: Long, categories: List<Category>, channels: List<Channel>) {
        val staged = CatalogStager(catalog).stageChannels(
            providerId, channels.map { it.copy(providerId = providerId) }, HashSet(), PlaybackCollector(providerId, ContentType.LIVE), null,
        )
        applyLive(providerId, categories, staged.sessionId)
    }

    /** The staged channels of [stagedSession] replace the provider's, then the live categories are stored. */
    private suspend fun applyLive(providerId: Long, categories: List<Category>, stagedSession: Long?, finish: Boolean = true) {
        // Nothing staged (an empty list) opens no session: an empty one then clears the provider's channels.
        val sessionId = stagedSession ?: catalog.createStagingSession()
        catalog.recordSync(providerId, sessionId, "LIVE")
        if (finish) catalog.finishSync(providerId, sessionId)
        storeCategories(providerId, sessionId, ContentType.LIVE, categories)
        // The channels the sync added are matched to the user's XMLTV guide sources of the provider.
        (epgSourceRepository as? EpgSourceRepositoryImpl)?.onChannelsSynced(providerId)
    }

    /**
     * The films through the given staged import (movieRefreshAction): the
     * films are staged, the stage replaces the provider's films (a film seen before keeps its row and watch
     * state, one no longer listed goes) and the stage is emptied.
     */
    private suspend fun storeMovies(providerId: Long, categories: List<Category>, movies: List<MovieEntity>) {
        val sessionId = catalog.createStagingSession()
        movieRefreshAction(movies.map { it.toMovie() }, catalog, providerId, sessionId)
        storeCategories(providerId, sessionId, ContentType.MOVIE, categories)
    }

    /** The staged films of [stagedSession] replace the provider's (an empty stage: none), then the VOD categories are stored. */
    private suspend fun applyMovies(providerId: Long, categories: List<Category>, stagedSession: Long?, finish: Boolean = true) {
        val sessionId = stagedSession ?: catalog.createStagingSession()
        catalog.recordSync(providerId, sessionId, "MOVIE")
        if (finish) catalog.finishSync(providerId, sessionId)
        storeCategories(providerId, sessionId, ContentType.MOVIE, categories)
    }

    /** The series through the given staged import (SeriesSyncTask), as for the films. */
    private suspend fun storeSeries(providerId: Long, categories: List<Category>, series: List<com.bririro.data.local.entity.SeriesEntity>) {
        val sessionId = catalog.createStagingSession()
        SeriesSyncTask(series.map { it.toSeries() }, catalog, providerId, sessionId).run()
        storeCategories(providerId, sessionId, ContentType.SERIES, categories)
    }

    /** The staged catalogue writer of the given import steps, over the app's database. */
    private val catalog by lazy { CatalogRepository((transactionRunner as DatabaseTransactionRunner).database) }

    /**
     * The provider's [type] categories become [categories] (a category seen before keeps its row and protection)
     * through the given generation step (persistCatalogBatch): written under [generation], the provider's others of
     * the type go, and for live and films the channels or films in no listed category with them.
     */
    private suspend fun storeCategories(providerId: Long, generation: Long, type: ContentType, categories: List<Category>) {
        val typed = ArrayList(categories.map { it.copy(type = type) })
        when (type) {
            ContentType.LIVE -> catalog.persistCatalogBatch(providerId, generation, true, typed, false, null)
            ContentType.MOVIE -> catalog.persistCatalogBatch(providerId, generation, false, null, true, typed)
            else -> {
                catalog.persistCategories(providerId, generation, typed)
                catalog.deactivateMissingCategories(providerId, generation, type.name)
            }
        }
    }

    private suspend fun metadataOf(providerId: Long): SyncMetadata =
        syncMetadataRepository.getSyncMetadata(providerId) ?: SyncMetadata(providerId = providerId)

    /** A section that failed: a warning when a partial sync is allowed, else the sync fails. */
    private fun failureOf(section: String, result: Result<*>, allowPartial: Boolean): String {
        val error = result as? Result.Error
        val message = "$section sync failed: ${error?.message ?: "no data"}"
        if (!allowPartial) throw IOException(message, error?.exception)
        return message
    }

    private fun <T> Result<T>.orThrow(what: String): T = when (this) {
        is Result.Success -> data
        is Result.Error -> throw exception?.takeIf { it is Exception } ?: IOException("$what: $message")
        Result.Loading -> throw IOException("$what: no answer")
    }

    private inline fun <T, R> Result<T>.andThen(next: (T) -> Result<R>): Result<R> = when (this) {
        is Result.Success -> next(data)
        is Result.Error -> this
        Result.Loading -> Result.Loading
    }

    private inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
        is Result.Success -> Result.Success(transform(data))
        is Result.Error -> this
        Result.Loading -> Result.Loading
    }

    /** Drops everything synced for the provider (its channels, guide, films, series and categories): ClearPlaylistsJob. */
    internal suspend fun clearProviderContent(providerId: Long) {
        channelDao.deleteByProvider(providerId)
        programDao.deleteByProvider(providerId)
        movieDao.deleteByProvider(providerId)
        seriesDao.deleteByProvider(providerId)
        categoryDao.deleteByProvider(providerId)
    }
}
