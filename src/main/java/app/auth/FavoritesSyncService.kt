/*
 * Keeps a user's favourites and watch history in step with a remote sync endpoint, holding both as
 * SyncItem lists that name a provider by its sync key and content by its remote stream id. Local
 * rows become SyncItems by looking up each favourite or history entry in the DAO for its content
 * type, and remote items go the other way through resolveContentId. fetchSync reads the server
 * copy with a GET, pushSync writes both full lists back with a PUT, and the merge steps only
 * insert rows that are missing locally. syncWithMode and syncAll take the same mutex, so their
 * steps never overlap; the internal wrappers expose the same steps to other sync code without
 * taking it.
 */
package app.auth

import app.data.query.MovieDao
import app.data.query.PlaybackHistoryDao
import app.data.query.ChannelDao
import app.data.query.FavoriteDao
import app.data.query.EpisodeDao
import app.data.query.SeriesDao
import app.data.query.ProviderDao
import com.bririro.domain.repository.FavoriteRepository
import app.settings.ContentSettingsRepository

import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ContentType

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import kotlin.math.max

class FavoritesSyncService(
    internal val database: ProviderDao,
    internal val providerRepository: ChannelDao,
    private val channelRepository: MovieDao,
    private val historyRepository: SeriesDao,
    private val playlistRepository: EpisodeDao,
    private val contentDao: FavoriteDao,
    private val syncDao: PlaybackHistoryDao,
    private val favoriteRepository: FavoriteRepository,
    private val preferencesRepository: ContentSettingsRepository,
    private val okHttpClient: OkHttpClient,
) {
    /**
     * Shared by syncWithMode, which waits for it, and syncAll, which gives up at once if it is
     * held.
     */
    private val mutex = Mutex()
    /**
     * True only while runSync is working; runSync returns without doing anything if it finds this
     * already set.
     */
    var syncing: Boolean = false
        private set

    /**
     * The mode is stored before the token and enabled checks, so a chosen mode is remembered even
     * when no sync can run yet.
     */
    suspend fun syncWithMode(mode: SyncMode) {
        preferencesRepository.setSyncMode(mode.value)
        val token = preferencesRepository.getToken()
        if (token.isNullOrBlank()) return
        if (!preferencesRepository.syncEnabled.first()) return
        // Branch 0 only pushes local data, 1 only pulls remote data, 2 merges both ways, and 3
        // clears local favourites and history before pulling. Reordering the SyncMode entries
        // changes which of these runs.
        mutex.withLock {
            // Modes are dispatched by their declaration order.
            when (mode.ordinal) {
                0 -> uploadLocal(token)
                1 -> downloadRemote(token)
                2 -> runSync(token)
                3 -> replaceLocal(token)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Always runs the two-way merge; an empty or blank token, sync turned off or a held lock all
     * make it return without work.
     */
    suspend fun syncAll() {
        val token = preferencesRepository.getToken()
        if (token.isNullOrBlank()) return
        // Skip when sync is disabled or another sync already holds the lock.
        if (!preferencesRepository.syncEnabled.first() || !mutex.tryLock()) return
        try {
            runSync(token)
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Keeps the library in step in the background (BririRoApp.onCreate): a change to the providers or to the last
     * 200 history entries starts syncAll once 4000 ms pass without another change. syncAll itself skips the run
     * while no account is paired, sync is off or another sync is running. PlaybackHistorySync holds the same
     * pipeline in decompiled form.
     */
    fun startBackgroundSync(scope: CoroutineScope) {
        scope.launch {
            // A failing providers flow is replaced by one empty list, so the combined flow keeps
            // going instead of ending the launched coroutine.
            database.getProvidersFlow()
                .catch { emit(emptyList()) }
                .combine(syncDao.observeRecentHistory(200)) { providers, history ->
                    providers.map { it.id to it.syncKey } to history.map { it.id to it.lastWatchedAt }
                }
                .distinctUntilChanged()
                .debounce(4000)
                .collect {
                    try {
                        syncAll()
                    } catch (e: Throwable) {
                        // Cancellation is rethrown so that cancelling the scope stops collection;
                        // any other error is dropped and the next change triggers another attempt.
                        if (e is CancellationException) throw e
                        e.message
                    }
                }
        }
    }

    // The names the given sync steps (ProviderIdSync, ProviderSyncFull) call; their key is the account's token.
    internal fun providerKey(provider: ProviderEntity): String = provider.syncKey

    /**
     * Same result as buildFavoriteItems: only favourites whose provider is in providerNames and
     * whose content row still exists are returned.
     */
    internal suspend fun buildProviderIds(providers: List<ProviderEntity>, providerNames: Map<Long, String>): List<SyncItem> =
        buildFavoriteItems(providers, providerNames)

    internal suspend fun buildStreamIds(providerNames: Map<Long, String>): List<SyncItem> = buildHistoryItems(providerNames)

    /**
     * fetchSync blocks on the network call, so it is moved to the IO dispatcher; null means the
     * server copy could not be read.
     */
    internal suspend fun loadDiff(token: String): SyncDiff? = withContext(Dispatchers.IO) { fetchSync(token) }

    /**
     * Despite its name this only adds remote favourites that have no local match; nothing is
     * removed.
     */
    internal suspend fun removeStale(favorites: List<SyncItem>, nameToId: Map<String, Long>) = mergeFavorites(favorites, nameToId)

    internal suspend fun addNew(recents: List<SyncItem>, nameToId: Map<String, Long>) = mergeHistory(recents, nameToId)

    /** The [items] whose key [known] doesn't hold. */
    internal fun newOnly(items: List<SyncItem>, known: List<SyncItem>): List<SyncItem> {
        // Example: items with keys a, b and c and known holding b give back the items for a and c.
        val keys = known.mapTo(HashSet()) { it.key }
        return items.filterNot { it.key in keys }
    }

    /**
     * True only when the PUT got a successful response; the payload holds both lists in full.
     */
    internal suspend fun applyDiff(token: String, favorites: List<SyncItem>, recents: List<SyncItem>): Boolean =
        withContext(Dispatchers.IO) { pushSync(token, favorites, recents) }

    internal suspend fun cleanup() = updateLastSyncTime()

    // The names the given reset step (SyncLambda.kt: local favourites and history cleared, the server's copy emptied) calls.
    /** The local favourites of the providers of [providerIds] and the watch history cleared. */
    internal suspend fun syncProviders(providerIds: List<Long>) = resolveFavorites(database.getAll().filter { it.id in providerIds })

    /** The lists stored on the server (pushSync). */
    internal fun syncItems(token: String, favorites: List<SyncItem>, recents: List<SyncItem>): Boolean = pushSync(token, favorites, recents)

    /** The time of the last sync stored. */
    internal suspend fun publishStatus() = updateLastSyncTime()

    /** The local favourites of these providers and the watch history cleared before the remote copy is merged in. */
    internal suspend fun saveEntities(providers: List<ProviderEntity>) = resolveFavorites(providers)

    private suspend fun runSync(token: String) {
        withContext(Dispatchers.IO) {
            // This check and the set below are not covered by the mutex when runSync is reached
            // through other callers, so the flag is the only guard then.
            if (syncing) return@withContext
            syncing = true
            try {
                val providers = database.getAll()
                val providerNames = providers.associate { it.id to it.syncKey }

                val localFavorites = buildFavoriteItems(providers, providerNames)
                val localRecents = buildHistoryItems(providerNames)

                // A failed read ends the run before anything is sent or written, so local data
                // stays untouched.
                val remote = fetchSync(token) ?: return@withContext

                // Local items come first in each merge, so for a key found on both sides the local
                // name and logo win and the later watch time is kept.
                val favorites = mergeItems(localFavorites, remote.favorites)
                val recents = mergeItems(localRecents, remote.recents)

                // Local rows are merged only after the server has accepted the combined lists; a
                // failed PUT leaves both sides as they were.
                if (!pushSync(token, favorites, recents)) return@withContext

                // If two providers share a sync key, associate keeps the last one, so remote items
                // for that key go to that provider.
                val nameToId = providers.associate { it.syncKey to it.id }
                // The raw remote lists are merged, not the combined ones, because the local items
                // are already stored.
                mergeFavorites(remote.favorites, nameToId)
                mergeHistory(remote.recents, nameToId)

                updateLastSyncTime()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // Errors other than cancellation are dropped and the finally block still clears
                // syncing.
                e.message
            } finally {
                syncing = false
            }
        }
    }

    private suspend fun uploadLocal(token: String) {
        withContext(Dispatchers.IO) {
            val providers = database.getAll()
            val providerNames = providers.associate { it.id to it.syncKey }
            val favorites = buildFavoriteItems(providers, providerNames)
            val recents = buildHistoryItems(providerNames)
            // The last-sync time moves only if the server accepted the upload.
            if (pushSync(token, favorites, recents)) updateLastSyncTime()
        }
    }

    private suspend fun downloadRemote(token: String) {
        withContext(Dispatchers.IO) {
            // Nothing local is written unless the server copy was read.
            val remote = fetchSync(token) ?: return@withContext
            val nameToId = database.getAll().associate { it.syncKey to it.id }
            mergeFavorites(remote.favorites, nameToId)
            mergeHistory(remote.recents, nameToId)
            updateLastSyncTime()
        }
    }

    private suspend fun replaceLocal(token: String) {
        withContext(Dispatchers.IO) {
            // The server copy is read before anything is cleared, so a failed read leaves local
            // data in place.
            val remote = fetchSync(token) ?: return@withContext
            val providers = database.getAll()
            resolveFavorites(providers)
            val nameToId = providers.associate { it.syncKey to it.id }
            mergeFavorites(remote.favorites, nameToId)
            mergeHistory(remote.recents, nameToId)
            updateLastSyncTime()
        }
    }

    /**
     * Favourites are deleted one at a time for the given providers, then the whole history table
     * is cleared. Each part catches its own errors, so a failed delete still lets the history be
     * cleared, and an empty provider list skips only the favourites.
     */
    private suspend fun resolveFavorites(providers: List<ProviderEntity>) {
        val providerIds = providers.map { it.id }
        if (providerIds.isNotEmpty()) {
            try {
                val favorites = contentDao.observeFavoritesByProviders(providerIds).first()
                for (entity in favorites) {
                    contentDao.delete(entity.providerId, entity.contentId, entity.contentType.name, null)
                }
            } catch (e: Throwable) {
                e.message
            }
        }

        try {
            syncDao.clearAll()
        } catch (e: Throwable) {
            e.message
        }
    }

    private suspend fun buildFavoriteItems(
        providers: List<ProviderEntity>,
        providerNames: Map<Long, String>,
    ): List<SyncItem> {
        val providerIds = providers.map { it.id }
        if (providerIds.isEmpty()) return emptyList()
        val favorites = contentDao.observeFavoritesByProviders(providerIds).first()
        return buildList {
            for (favorite in favorites) {
                // Favourites of providers not in providerNames, or whose content row is gone, are
                // left out rather than sent with a missing id.
                val providerName = providerNames[favorite.providerId] ?: continue
                val resolved = resolveSyncEntry(
                    providerId = favorite.providerId,
                    contentId = favorite.contentId,
                    type = favorite.contentType,
                ) ?: continue
                add(
                    SyncItem(
                        provider = providerName,
                        streamId = "${resolved.streamId}",
                        contentType = contentTypeToString(favorite.contentType),
                        name = resolved.name,
                        logo = resolved.logo,
                        watchedAt = null,
                    ),
                )
            }
        }
    }

    private suspend fun buildHistoryItems(
        providerNames: Map<Long, String>,
    ): List<SyncItem> {
        val history = syncDao.getAllHistory()
        return buildList {
            for (entry in history) {
                val providerName = providerNames[entry.providerId] ?: continue
                val resolved = resolveSyncEntry(
                    providerId = entry.providerId,
                    contentId = entry.contentId,
                    type = entry.contentType,
                ) ?: continue
                add(
                    SyncItem(
                        provider = providerName,
                        streamId = "${resolved.streamId}",
                        contentType = contentTypeToString(entry.contentType),
                        name = entry.title.ifBlank { resolved.name },
                        logo = entry.posterUrl ?: resolved.logo,
                        watchedAt = entry.lastWatchedAt.toDouble() / 1000.0,
                    ),
                )
            }
        }
    }

    /**
     * Picks the DAO by content type and returns null when the row no longer exists. Series use
     * seriesId and episodes use episodeId as the remote id, while live and movie rows use
     * streamId.
     */
    private suspend fun resolveSyncEntry(
        providerId: Long,
        contentId: Long,
        type: ContentType,
    ): ResolvedStream? = when (type) {
        ContentType.LIVE ->
            providerRepository.getById(contentId)
                ?.let { ResolvedStream(it.name, it.streamId, it.logoUrl) }
        ContentType.MOVIE ->
            channelRepository.getById(contentId)
                ?.let { ResolvedStream(it.name, it.streamId, it.posterUrl) }
        ContentType.SERIES ->
            historyRepository.getById(contentId)
                ?.let { ResolvedStream(it.name, it.seriesId, it.posterUrl) }
        ContentType.SERIES_EPISODE ->
            playlistRepository.getById(contentId)
                ?.let { ResolvedStream(it.title, it.episodeId, it.coverUrl) }
    }

    /**
     * These strings must stay readable by parseContentType, which maps "episode" back to
     * SERIES_EPISODE.
     */
    private fun contentTypeToString(type: ContentType): String = when (type) {
        ContentType.LIVE -> "live"
        ContentType.MOVIE -> "movie"
        ContentType.SERIES -> "series"
        ContentType.SERIES_EPISODE -> "episode"
    }

    private fun fetchSync(token: String): SyncDiff? {
        val request = Request.Builder()
            .url(SYNC_URL)
            .get()
            .header("Authorization", "Bearer $token")
            .header("Accept", "application/json")
            .build()

        return try {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return null
                val body = response.body?.string() ?: return null
                val envelope = try {
                    val rawRoot = JSONObject(body)
                    // Accepts both a body wrapped in a "data" object and a bare root object
                    // holding the two arrays.
                    rawRoot.optJSONObject("data") ?: rawRoot
                } catch (e: Exception) {
                    e.message
                    return null
                }
                SyncDiff(
                    favorites = parseEntries(envelope.optJSONArray("favorites")),
                    recents = parseEntries(envelope.optJSONArray("recents")),
                )
            }
        } catch (e: Exception) {
            e.message
            null
        }
    }

    private fun parseEntries(array: JSONArray?): List<SyncItem> {
        if (array == null) return emptyList()
        val result = ArrayList<SyncItem>(array.length())

        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i)
            val provider = obj?.optString("provider")?.ifEmpty { null}
            // Entries that are not objects or have no provider are skipped.
            if(obj == null || provider == null) continue

            // A numeric stream_id such as 42 becomes "42", and a string id is kept as it is;
            // entries without one are skipped. A non-numeric string passes here but gets null from
            // toLongOrNull in resolveContentId and is skipped there.
            val streamId = when {
                obj.opt("stream_id") is Number -> obj.optLong("stream_id").toString()
                obj.optString("stream_id").isNotEmpty() -> obj.optString("stream_id")
                else -> continue
            }

            // A missing content_type is treated as "live"; case is dropped so "Movie" parses as a
            // movie.
            val contentType = obj.optString("content_type", "live").lowercase()
            val name = obj.optString("name").ifEmpty { null }
            val logo = obj.optString("logo").ifEmpty { null }
            // last_watched_at stays null when absent or JSON null, so mergeItems can tell a
            // missing time from zero.
            val watchedAt = if (obj.has("last_watched_at") && !obj.isNull("last_watched_at")) {
                obj.optDouble("last_watched_at")
            } else null
            result.add(SyncItem(provider, streamId, contentType, name, logo, watchedAt))
        }

        return result
    }

    /**
     * The same key names the provider in outgoing items and maps incoming items back to a local
     * provider id, so it must come out the same for one provider on every device.
     */
    private val ProviderEntity.syncKey: String
        get() = providerSyncKey(serverUrl, username, stalkerMacAddress)

    /**
     * Merges items with equal keys in first-seen order. Provider, stream id and type come from the
     * first copy, name and logo from the first non-null one, and the watch time is the larger of
     * the two when both are present. Example: local (name "A", 100.0) and remote (name null,
     * 250.0) give name "A" and 250.0.
     */
    private fun mergeItems(local: List<SyncItem>, remote: List<SyncItem>): List<SyncItem> {
        val dict = LinkedHashMap<String, SyncItem>()
        for (item in local + remote) {
            val existing = dict[item.key]
            if (existing == null) {
                dict[item.key] = item
            } else {
                val mergedName = existing.name ?: item.name
                val mergedLogo = existing.logo ?: item.logo
                val mergedWatchedAt = when {
                    existing.watchedAt != null && item.watchedAt != null ->
                        max(existing.watchedAt, item.watchedAt)

                    else ->
                        existing.watchedAt ?: item.watchedAt
                }
                dict[item.key] = SyncItem(
                    provider = existing.provider,
                    streamId = existing.streamId,
                    contentType = existing.contentType,
                    name = mergedName,
                    logo = mergedLogo,
                    watchedAt = mergedWatchedAt,
                )
            }
        }
        return dict.values.toList()
    }

    private fun pushSync(
        token: String,
        favorites: List<SyncItem>,
        recents: List<SyncItem>,
    ): Boolean {
        val payload = try {
            val rootObj = JSONObject().apply {
                put("favorites", JSONArray().apply {
                    favorites.forEach { item -> put(item.toJson()) }
                })
                put("recents", JSONArray().apply {
                    recents.forEach { item -> put(item.toJson()) }
                })
            }

            rootObj.toString()

        } catch (e: Exception) {
            e.message
            // A failure while building the payload sends nothing and reports failure.
            return false
        }

        val request = Request.Builder()
            .url(SYNC_URL)
            .put(payload.toRequestBody(JSON_MEDIA_TYPE))
            .header("Authorization", "Bearer $token")
            .build()

        return try {
            okHttpClient.newCall(request).execute().use { response ->
                response.isSuccessful
            }
        } catch (e: Exception) {
            e.message
            false
        }
    }

    private suspend fun updateLastSyncTime() {
        runCatching {
            // Any failure to store the time is ignored, so a finished sync never fails at this
            // step.
            preferencesRepository.setLastSyncTime(System.currentTimeMillis())
        }
    }

    private suspend fun mergeFavorites(
        remoteFavorites: List<SyncItem>,
        nameToId: Map<String, Long>,
    ) {
        // Filled by resolveContentId with one channel map per provider, built at most once for
        // each provider during this call.
        val channelIdCache = HashMap<Long, Map<Long, Long>>()
        for (item in remoteFavorites) {
            val pid = nameToId[item.provider]?: continue
            val contentType = parseContentType(item.contentType) ?: continue
            val contentId = resolveContentId(pid, item, contentType, channelIdCache) ?: continue
            try {
                // Only add favorites that are not stored locally yet.
                if (contentDao.findFavorite(pid, contentId, contentType.name, null) == null) {
                    favoriteRepository.addFavorite(pid, contentId, contentType, null)
                }
            } catch (e: Throwable) {
                e.message
            }
        }
    }

    /**
     * Existing local entries are never updated, even when the remote watch time is later.
     */
    private suspend fun mergeHistory(
        remoteRecents: List<SyncItem>,
        nameToId: Map<String, Long>,
    ) {
        val channelIdCache = HashMap<Long, Map<Long, Long>>()
        for (item in remoteRecents) {
            val pid = nameToId[item.provider] ?: continue
            val contentType = parseContentType(item.contentType) ?: continue
            val contentId = resolveContentId(pid, item, contentType, channelIdCache) ?: continue
            try {
                // Only insert history entries that are not stored locally yet.
                if (syncDao.getByContent(pid, contentId, contentType.name) == null) {
                    // A missing remote time is stored as 0 ms; 90.5 seconds becomes 90500 ms.
                    val watchedMs = ((item.watchedAt ?: 0.0) * 1000.0).toLong()
                    syncDao.insert(
                        PlaybackHistoryEntity(
                            contentId = contentId,
                            contentType = contentType,
                            providerId = pid,
                            title = item.name ?: "",
                            posterUrl = item.logo,
                            streamUrl = "",
                            lastWatchedAt = watchedMs,
                            watchedStatus = "IN_PROGRESS",
                        ),
                    )
                }
            } catch (e: Throwable) {
                e.message
            }
        }
    }

    /** Maps a remote stream id to the local content id; channel ids are cached per provider. */
    private suspend fun resolveContentId(
        providerId: Long,
        item: SyncItem,
        type: ContentType,
        channelIdCache: HashMap<Long, Map<Long, Long>>,
    ): Long? {
        val streamId = item.streamId.toLongOrNull() ?: return null
        return when (type) {
            ContentType.LIVE -> {
                // The first live item of a provider loads all of that provider's channels into a
                // remote id to local id map; later live items only read that map.
                val channelIds = channelIdCache.getOrPut(providerId) {
                    providerRepository.loadChannelIds(providerId).associate { it.remoteId to it.id }
                }
                channelIds[streamId]
            }
            ContentType.MOVIE ->
                channelRepository.getByStreamId(providerId, streamId)?.id
            ContentType.SERIES ->
                historyRepository.getBySeriesId(providerId, streamId)?.id
            // No lookup is made for episodes, so they are skipped by both merge steps.
            ContentType.SERIES_EPISODE -> null
        }
    }

    /**
     * Case is ignored, and both "episode" and "series_episode" give SERIES_EPISODE; any other
     * value or null gives null and the item is skipped.
     */
    private fun parseContentType(value: String?): ContentType? = when (value?.lowercase()) {
        "live" -> ContentType.LIVE
        "movie" -> ContentType.MOVIE
        "series" -> ContentType.SERIES
        "episode", "series_episode" -> ContentType.SERIES_EPISODE
        else -> null
    }

    companion object {
        /**
         * A getter, so the base URL is read again on each request and a change to it takes effect
         * without rebuilding this service.
         */
        private val SYNC_URL: String get() = "${MediaSyncConfig.baseUrl()}/api/v1/mediasync/sync"
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
