package com.bririro.domain.model

/** An EPG source assigned to a provider; lower [priority] is tried first. */
data class ProviderEpgSourceAssignment(
    val id: Long = 0L,
    val providerId: Long,
    val epgSourceId: Long,
    val epgSourceName: String = "",
    val priority: Int = 0,
    val enabled: Boolean = true,
)
