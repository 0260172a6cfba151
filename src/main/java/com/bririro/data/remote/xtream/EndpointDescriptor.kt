/*
 * Describes one request endpoint; hint names it in size-limit errors.
 */
package com.bririro.data.remote.xtream

internal data class EndpointDescriptor(
    val action: String?,
    val host: String?,
    val path: String?,
    val hint: String,
    val queryKeys: Set<String>
)
