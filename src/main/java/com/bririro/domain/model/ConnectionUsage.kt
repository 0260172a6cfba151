package com.bririro.domain.model

/** How many of a provider's connections are in use. */
data class ConnectionUsage(
    val currentConnections: Int,
    val maxConnections: Int,
) {
    val label: String get() = "$currentConnections/$maxConnections"
}
