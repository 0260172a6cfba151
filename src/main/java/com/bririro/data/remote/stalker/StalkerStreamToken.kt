/*
 * Bundles provider and item IDs, kind, cmd, optional container extension and series number.
 */
package com.bririro.data.remote.stalker

data class StalkerStreamToken(
    val providerId: Long,
    val kind: StalkerPathType,
    val itemId: Long,
    val cmd: String,
    val containerExtension: String?,
    val seriesNumber: Int?,
)
