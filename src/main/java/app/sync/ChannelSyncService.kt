package app.sync

import app.data.query.ChannelDao
import app.data.query.ProgramDao
import app.epg.mapper.toChannelEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Provider
import com.bririro.domain.model.SyncState
import com.bririro.domain.repository.EpgRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.map

/**
 * Channel, guide and VOD sync of a provider: the graph's sync manager (SyncManager, which the graph
 * binds under both names) with the stores and batch steps that the given stages call.
 */
abstract class ChannelSyncService {
    abstract val channelDao: ChannelDao

    abstract val programDao: ProgramDao

    abstract val epgRepository: EpgRepository

    internal abstract val providerTransactions: SyncProviderStore

    abstract val credentialCrypto: com.bririro.data.security.CredentialCrypto

    internal abstract val errors: SyncErrorFormatter

    /** The sync state of each provider that synced in this process. */
    abstract val stateHolder: SyncStateHolder

    /**
     * The providers' sync states taken together, for the sync indicator: the first provider still syncing (its place
     * among the providers of this run, its step), else the first failure, else the last provider synced.
     */
    val syncState: kotlinx.coroutines.flow.Flow<app.sync.SyncState>
        get() = stateHolder.states.map { states ->
            val entries = states.entries.toList()
            val running = entries.indexOfFirst { it.value is SyncState.Syncing }
            val failed = entries.firstOrNull { it.value is SyncState.Error }
            when {
                entries.all { it.value is SyncState.Idle } -> app.sync.SyncState.Idle
                running >= 0 -> app.sync.SyncState.Syncing(
                    currentProviderIndex = running + 1,
                    totalProviders = entries.size,
                    message = (entries[running].value as SyncState.Syncing).phase,
                    progressPercent = entries.count { it.value !is SyncState.Syncing && it.value != SyncState.Idle } * 100 / entries.size,
                    syncingProviderIds = entries.filter { it.value is SyncState.Syncing }.map { it.key }.toSet(),
                )
                failed != null -> app.sync.SyncState.Error((failed.value as SyncState.Error).message, canRetry = true)
                else -> app.sync.SyncState.Success(
                    providerName = providerTransactions.getProviderById(entries.last().key)?.name,
                    message = (entries.last().value as? SyncState.Partial)?.message,
                )
            }
        }

    /** Records the outcome of the last sync ("SUCCESS", "ERROR") in the sync metadata. */
    abstract suspend fun recordStatus(providerId: Long, status: String)

    abstract fun updateState(providerId: Long, state: SyncState)

    /** Runs [block] as the provider's live-channel section (SyncStageRunner's stages, in SyncTarget's order). */
    abstract suspend fun runFirst(provider: Provider, block: suspend (Provider) -> Unit)

    abstract suspend fun runSecond(provider: Provider, block: suspend (Provider) -> Unit)

    abstract suspend fun runThird(provider: Provider, block: suspend (Provider) -> Unit)

    abstract suspend fun runFourth(provider: Provider, block: suspend (Provider) -> Unit)

    /** The page steps' time limits and per-provider lock. */
    val syncCoordinator = SyncCoordinator()

    /** A provider's in-memory sync state that goes with the provider (ProviderCacheEviction). */
    abstract val caches: ProviderCaches

    /** Drops a provider's request spacing and page lock. */
    val evictor: SyncCoordinator get() = syncCoordinator

    /** The guide repository, whose per-provider cache goes with the provider. */
    val dao: Any get() = epgRepository

    /** The Xtream client that each provider's last catalogue sync used. */
    val accounts = java.util.concurrent.ConcurrentHashMap<Long, Any>()

    /** The provider's own programme store (ProviderSyncContinuation): cleared once, then filled batch by batch. */
    val playbackHistorySource: app.data.query.ProviderProgrammeLoader
        get() = (epgRepository as app.library.browse.StreamSearchDao).dao

    /** The timed request steps of a provider (ProviderSyncLambda3). */
    val catalogSync: ProviderRequestRunner by lazy { ProviderRequestRunner(syncCoordinator) }

    /** One page of the provider's VOD list. */
    abstract suspend fun fetchMoviePage(page: Int, provider: Provider): List<com.bririro.data.remote.dto.XtreamStream>

    /** Hands a guide import's progress text for [sourceId] to the progress callback of that import. */
    fun reportEpgProgress(sourceId: Long, onProgress: (String) -> Unit, message: String) {
        onProgress(message)
    }

    /**
     * Stores a batch of the provider's programmes and empties it; the first batch of a run
     * ([batchState] still false) first replaces the programmes stored before.
     */
    suspend fun flushProgramBatch(batch: ArrayList<ProgramEntity>, batchState: Ref.BooleanRef, provider: Provider) {
        if (!batchState.element) {
            programDao.deleteByProvider(provider.id)
            batchState.element = true
        }
        programDao.insertAll(ArrayList(batch))
        batch.clear()
    }

    companion object {
        /**
         * Stores a batch of the provider's channels and empties it: the first batch of a run ([flag]
         * still false) first replaces the channels stored before; [seen] collects the stored stream ids,
         * [count] the number stored.
         */
        @JvmStatic
        suspend fun flushBatch(
            batch: ArrayList<Channel>,
            owner: ChannelSyncService,
            provider: Provider,
            seen: HashSet<String>,
            state: SyncState,
            count: Ref.ObjectRef<Any?>,
            flag: Ref.BooleanRef,
        ) {
            val fresh = batch.filter { seen.add(it.streamId.toString()) }
            if (!flag.element) {
                owner.channelDao.deleteByProvider(provider.id)
                flag.element = true
            }
            owner.channelDao.insertAll(fresh.map { it.copy(id = 0L, providerId = provider.id).toChannelEntity() })
            count.element = ((count.element as? Int) ?: 0) + fresh.size
            batch.clear()
        }
    }
}

/** A channel whose guide a per-channel request fetches: its guide id and the label its errors name. */
data class EpgChannelTarget(val channelId: String, val label: String)

/** A portal answered a per-channel guide request with the guide of many channels. */
class BulkEpgResponseException(message: String) : java.io.IOException(message)

/** The provider sync states (SyncManager's state map). */
class SyncStateHolder(val states: kotlinx.coroutines.flow.MutableStateFlow<Map<Long, SyncState>>)

/** The section of a provider that a retry syncs again, in SyncTarget's order (live, movies, series, guide). */
enum class ProviderStatusRepository(val target: SyncTarget) {
    PlaylistFirst(SyncTarget.LIVE),
    PlaylistSecond(SyncTarget.MOVIES),
    PlaylistThird(SyncTarget.SERIES),
    PlaylistFourth(SyncTarget.EPG),
}

/** A provider's sync lock ([primary]) and the sections asked of its running sync ([secondary]). */
class ProviderCaches(val primary: MutableMap<Long, *>, val secondary: MutableMap<Long, *>)

/** The given stages' name of the graph's sync manager. */
typealias ProviderSyncManager = SyncManager

/** Times the sync's page steps and lets one page step of a provider read at a time. */
class SyncCoordinator {
    private val pageLocks = java.util.concurrent.ConcurrentHashMap<Long, kotlinx.coroutines.sync.Mutex>()
    private val requests = SyncRequestExecutor()

    suspend fun <T> runWithTimeout(timeoutMs: Long, label: String, block: suspend () -> T): T = requests.withTimeout(timeoutMs, label, block)

    private val spacing = java.util.concurrent.ConcurrentHashMap<Long, SyncProgressHolder>()

    /**
     * Spaces a provider's catalogue requests (of any [plan]): returns once [REQUEST_SPACING_MS] have passed
     * since the provider's previous request through here.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun runSync(providerId: Long, plan: ContentType2?) {
        val holder = spacing.getOrPut(providerId) { SyncProgressHolder() }
        holder.tracker.lock()
        try {
            val wait = holder.lastUpdate + REQUEST_SPACING_MS - System.currentTimeMillis()
            if (wait > 0) kotlinx.coroutines.delay(wait)
            holder.lastUpdate = System.currentTimeMillis()
        } finally {
            holder.tracker.unlock()
        }
    }

    suspend fun <T> runPageSyncReadMutex(providerId: Long, block: suspend () -> T): T {
        val lock = pageLocks.getOrPut(providerId) { kotlinx.coroutines.sync.Mutex() }
        lock.lock()
        try {
            return block()
        } finally {
            lock.unlock()
        }
    }

    /** Forgets a removed provider's request spacing and page lock. */
    fun evict(providerId: Long) {
        pageLocks.remove(providerId)
        spacing.remove(providerId)
    }

    companion object {
        const val REQUEST_SPACING_MS = 100L
    }
}

/** The holder of the providers' sync states, as ChainedFlow's per-provider reduction (its kind 0) names it. */
typealias ProviderStateHolder = SyncStateHolder
