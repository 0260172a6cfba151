/*
 * Bundles a Stalker data source with its server URL, MAC address, device profile, timezone and
 * locale.
 */
package com.bririro.data.remote.xtream

import com.bririro.data.remote.stalker.StalkerDataSource

internal data class CachedStalkerProvider(
    val serverUrl: String,
    val macAddress: String,
    val deviceProfile: String,
    val timezone: String,
    val locale: String,
    val provider: StalkerDataSource
)
