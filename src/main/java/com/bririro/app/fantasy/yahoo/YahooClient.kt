package com.bririro.app.fantasy.yahoo

import android.os.SystemClock
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.HashMap

/**
 * Yahoo Fantasy Sports client. Every request carries an
 * `Authorization: Bearer <session>` header built from the session held in
 * [YahooSessionStore]. Per-player details are cached, and [disconnect] ends the
 * session and clears it locally.
 */
class YahooClient(
    internal val api: YahooApi,
    internal val sessionStore: YahooSessionStore,
    private val gson: Gson
) {

    // ── Bearer session header ────────────────────────────────────────────────────

    /**
     * Builds the bearer header from the stored session, read on the IO dispatcher.
     * Throws [UnauthorizedException] when no session is stored.
     */
    suspend fun authHeader(): String {
        val installId = sessionStore.loadSession()?.takeIf { it.isNotBlank() }
            ?: throw UnauthorizedException.INSTANCE
        return "Bearer $installId"
    }

    /** Reads the stored session again and publishes it, so the connection state follows the store. */
    suspend fun refreshSession(): String = sessionStore.fetchAndStore()

    // ── Per-player detail ──────────────────────────────────────────────────────────
    //
    // Fetched details are cached per player key for two minutes. Concurrent requests
    // for the same key share one in-flight fetch.

    /** The fantasy server's health check; a failed one throws its mapped exception. */
    suspend fun fetchHealth(): YahooHealth = YahooFetchSuspendLambda(this)()

    /** [toPlayerFailure] of [response], in the call form the health fetch uses. */
    @JvmName("toPlayerFailureOf")
    internal fun toPlayerFailure(response: Response<*>): FantasyException = response.toPlayerFailure()

    internal fun Response<*>.toPlayerFailure(): FantasyException {
        // A body that is blank or fails to read counts as absent, so the status code decides the
        // error.
        val raw = runCatching { errorBody()?.string() }.getOrNull()?.takeIf { it.isNotBlank() }
        val parsed = raw?.let {
            runCatching { gson.fromJson(it, YahooErrorBody::class.java) }.getOrNull()
        }
        // A recognized error string in the body wins over the HTTP status code, e.g. a 503
        // carrying "no_teams" gives NoTeamsException.
        when (parsed?.error?.lowercase()) {
            "reauth_required" -> return ReauthRequiredException.INSTANCE
            "unauthorized" -> return UnauthorizedException.INSTANCE
            "not_configured" -> return NotConfiguredException.INSTANCE
            "no_teams" -> return NoTeamsException.INSTANCE
        }
        return when (raw().code) {
            401 -> UnauthorizedException.INSTANCE
            503 -> NotConfiguredException.INSTANCE
            else -> HttpErrorException(raw().code, parsed?.message)
        }
    }

    /**
     * Each call hops to the IO dispatcher, so blocking body reads never run on the caller's
     * thread.
     */
    internal suspend fun <T> runOnIo(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    internal val playerLock = Mutex()
    internal val playerCache = HashMap<String, CachedPlayerDetail>()
    internal val playerInFlight = HashMap<String, Deferred<YahooPlayerDetail?>>()
    private val playerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun loadPlayer(playerKey: String, recentSlot: Int?): YahooPlayerDetail? {
        val key = playerKey.trim()
        require(key.isNotEmpty()) { "player key is blank" }
        val now = SystemClock.elapsedRealtime()
        /**
         * Both the cache check and the in-flight lookup happen under one lock, so two callers for
         * the same key can't both start a fetch.
         */
        val deferred = playerLock.withLock {
            // Cached entries are served for two minutes.
            playerCache[key]?.takeIf { now - it.fetchedAt < 120_000L }?.let { return it.detail }
            // A second caller gets the first caller's Deferred, so its recentSlot is ignored and
            // the result carries the first caller's slot.
            playerInFlight.getOrPut(key) {
                // The fetch runs in playerScope rather than the caller's scope, so cancelling one
                // waiting caller doesn't cancel the fetch others share.
                playerScope.async { writePlayerCache(key, recentSlot) }
            }
        }
        /**
         * Awaiting happens outside the lock so other keys can proceed while this fetch runs; an
         * exception from the fetch is rethrown here.
         */
        return deferred.await()
    }

    /* Out of the build: the fetch is writePlayerCache (PlayerCacheWriteContinuation.kt); this form names endpoints and types YahooApi lacks.
    private suspend fun fetchPlayerDetail(playerKey: String, recentSlot: Int?): PlayerDetail? = coroutineScope {
        val token = authHeader()  // throws UnauthorizedException when no session is stored

        // Both requests start before either is awaited, so the total wait is roughly the slower of
        // the two rather than their sum.
        val metaDeferred = async { api.playerMetadata(token, playerKey) }
        val recentDeferred = async { api.playerRecent(token, playerKey) }
        val metaResponse = metaDeferred.await()
        val recentResponse = recentDeferred.await()

        val metadata: YahooPlayerInfo? = when {
            metaResponse.isSuccessful -> runOnIo {
                gson.fromJson(
                    metaResponse.body()?.string().orEmpty(),
                    YahooPlayerMetadataResponse::class.java
                )
            }.player
            // A 4xx is treated as missing data rather than as a dead session.
            metaResponse.code() in 400..499 -> null
            else -> throw metaResponse.toPlayerFailure()
        }
        val recent: YahooRecentResponse? = when {
            recentResponse.isSuccessful -> runOnIo {
                gson.fromJson(recentResponse.body()?.string().orEmpty(), YahooRecentResponse::class.java)
            }
            // A 4xx leaves the recent stats empty instead of failing the whole detail.
            recentResponse.code() in 400..499 -> null
            else -> throw recentResponse.toPlayerFailure()
        }

        YahooPlayerDetailMapper.apply(metadata, recent)
            .copy(recentSlot = recentSlot)
            .also {
                // The entry leaves playerInFlight only on success; after a failure the failed
                // Deferred stays mapped and later calls for that key rethrow it until the cache is
                // refreshed.
                playerLock.withLock {
                    // The timestamp is taken after the fetch, so the two-minute window starts when
                    // the data arrived, not when it was requested.
                    playerCache[playerKey] = CachedPlayerDetail(it, SystemClock.elapsedRealtime())
                    playerInFlight.remove(playerKey)
                }
            }
    }
    */

    /**
     * Ends the session on the server when one is stored (errors are ignored), then
     * clears the stored session.
     */
    suspend fun disconnect() {
        // With no stored session, authHeader throws; that is swallowed so the local session still
        // gets cleared.
        val bearer = runCatching { authHeader() }.getOrNull()
        if (bearer != null) {
            runCatching {
                withContext<Unit>(Dispatchers.IO) {
                    val response = api.unlink(bearer)
                    // The bodies are closed to release the connection; close failures are ignored
                    // like the revoke itself.
                    runCatching { response.body()?.close() }
                    runCatching { response.errorBody()?.close() }
                }
            }
        }
        // Runs even when the revoke call failed, so a logout always clears local state.
        sessionStore.clearSession()
    }

}
