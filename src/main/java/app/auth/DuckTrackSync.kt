/*
 * Drains a request queue kept under the app's files directory, fills in missing TMDB ids on media
 * items, and probes the configured endpoint. The queue and the now-playing client share one HTTP
 * client and auth source, and their calls run on one IO scope. The set of device names is shared
 * state: flushQueue takes and clears it under one lock, then deletes each device after the queue
 * flush. testConnection asks auth for the current target and sends one probe body shaped for its
 * format.
 */
package app.auth

import android.content.Context
import app.scrobble.ScrobbleJson
import app.settings.ContentSettingsRepository
import java.io.File
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject

class DuckTrackSync(
    internal val auth: Api,
    private val tmdbResolver: TmdbResolver,
    okHttpClient: OkHttpClient,
    preferencesRepository: ContentSettingsRepository,
    context: Context,
) {

    /**
     * The queue is given a location named ducktrack_queue inside the app's private files
     * directory.
     */
    internal val queue = RequestQueue(File(context.filesDir, "ducktrack_queue"), okHttpClient, auth)
    internal val deviceAuth = NowPlayingClient(okHttpClient, auth, preferencesRepository)
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or other work, and IO suits
     * the blocking network calls.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Iterating a synchronized set needs a lock on the set, as flushQueue takes; LinkedHashSet
     * keeps devices in the order they were added.
     */
    internal val activeNowPlayingDeviceNames = Collections.synchronizedSet(LinkedHashSet<String>())

    fun flushQueue() {
        // Copying and clearing under one lock means a name added meanwhile lands either in this
        // batch or the next, never lost between the two steps.
        val devicesToStop = synchronized(activeNowPlayingDeviceNames) {
            val copy = activeNowPlayingDeviceNames.toList()
            activeNowPlayingDeviceNames.clear()
            copy
        }
        // The caller waits at most two seconds; on timeout the launched work keeps running and
        // flushQueue still returns.
        val latch = CountDownLatch(1)
        scope.launch {
            // Each step swallows its own failure, so one failing device does not stop the rest and
            // countDown is still reached.
            runCatching { queue.flushQueue() }
            devicesToStop.forEach { deviceName ->
                runCatching { deviceAuth.deleteDevice(deviceName) }
            }
            latch.countDown()
        }
        runCatching { latch.await(2, TimeUnit.SECONDS) }
    }

    /**
     * Returns the item unchanged when it already has a TMDB id, its title is blank, or the lookup
     * throws or finds nothing; episodes search by series name as tv with no year.
     */
    internal suspend fun resolveTmdbIds(item: MediaItem): MediaItem {
        // If TMDB ID already present, use it
        if (!item.ids.tmdb.isNullOrBlank()) return item

        val (title, year, type) = when (item) {
            is Movie2 -> Triple(item.name, item.year, "movie")
            is Episode2 -> Triple(item.seriesName, null, "tv")
        }

        if (title.isBlank()) return item
        val tmdbId = runCatching { tmdbResolver.findTmdbId(title, year, type) }.getOrNull()
            ?: return item

        // The numeric id is stored as text, so 603 becomes "603".
        return when (item) {
            is Movie2 -> item.copy(ids = item.ids.copy(tmdb = tmdbId.toString()))
            is Episode2 -> item.copy(ids = item.ids.copy(tmdb = tmdbId.toString()))
        }
    }

    /**
     * Tries a strict movie lookup; when that fails, returns an episode named after the query with
     * no ids, so the result is never null.
     */
    suspend fun searchTmdb(title: String): MediaItem? {
        val query = title
        // Try movie search first
        val movieId =
            runCatching { tmdbResolver.findTmdbId(query, null, "movie", strict = true) }.getOrNull()
        if (movieId != null) {
            return Movie2(name = query, year = null, ids = DuckTrackIds(movieId.toString()))
        }
        // Otherwise fall back to an episode item without IDs
        return Episode2(name = query, seriesName = query, season = null, episode = null, ids = DuckTrackIds(null))
    }

    sealed interface ConnectionResult
    data class ConnectionSuccess(val statusCode: Int) : ConnectionResult
    data class ConnectionFailure(val statusCode: Int) : ConnectionResult
    object ConnectionSkipped : ConnectionResult

    fun describe(item: MediaItem): String = when (item) {
        is Movie2 ->
            "Movie '${item.name}' (${item.year}) tmdb=${item.ids.tmdb}"
        is Episode2 ->
            "Episode '${item.seriesName}' S${item.season}E${item.episode} tmdb=${item.ids.tmdb}"
    }

    /**
     * Returns Skipped when auth has no target, Success for 2xx, Failure for other statuses, and
     * NetworkError with the message or class name when the call throws.
     */
    suspend fun testConnection(): ConnectionResult {
        val target = auth.resolveRequest() ?: return ConnectionSkipped
        val payload = when (target.format) {
            // The probe is a stop payload for a placeholder movie with TMDB id "0", flagged as a
            // test.
            ClientType.EMBY -> ScrobbleJson.buildStopPayload(
                Movie2(name = "DuckTV connection test", year = null, ids = DuckTrackIds("0")),
                isTest = true
            ).toString()
            // The native probe is a fixed unplayed movie body.
            ClientType.NATIVE -> JSONObject().apply {
                put("media_type", "movie")
                put("title", "The Matrix")
                put("played", false)
            }.toString()
        }

        return try {
            RequestQueue.buildRequest(target, payload).let { request ->
                queue.httpClient.newCall(request).execute().use { response ->
                    if (response.code in 200..299) ConnectionSuccess(response.code)
                    else ConnectionFailure(response.code)
                }
            }
        } catch (e: Throwable) {
            NetworkError(e.message ?: e.javaClass.simpleName)
        }
    }
}
