/*
 * Fetches a player through runOnIo and caches it with an elapsed-realtime timestamp under
 * playerLock; the finally block clears its in-flight entry even when the fetch throws.
 */
package com.bririro.app.fantasy.yahoo

import android.os.SystemClock
import kotlinx.coroutines.sync.withLock

suspend fun YahooClient.writePlayerCache(playerKey: String, week: Int?): YahooPlayerDetail =
    try {
        runOnIo { fetchRosterPlayer(playerKey, week) }
            .also { playerLock.withLock { playerCache[playerKey] = CachedPlayerDetail(it, SystemClock.elapsedRealtime()) } }
    } finally {
        playerLock.withLock { playerInFlight.remove(playerKey) }
    }
