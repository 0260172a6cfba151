package com.bririro.data.remote.stalker

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The load.php endpoint of Stalker/MAG portals. Every call answers {"js": ...}; [call] returns
 * that js element.
 */
interface StalkerApiService : StalkerService {
    val json: Json

    /** The load.php address of the portal a user entered (its /c/ page or its root). */
    fun loadUrlFor(portalUrl: String): String

    suspend fun call(
        loadUrl: String,
        referer: String,
        profile: DeviceProfile,
        token: String?,
        query: Map<String, String>,
    ): JsonElement
}
