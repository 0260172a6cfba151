package com.bririro.domain.model

/** How a provider channel is matched to a guide channel of an EPG source. */
data class ChannelEpgMapping(
    val id: Long = 0L,
    val providerChannelId: Long,
    val providerId: Long,
    val sourceType: String = "",
    val epgSourceId: Long? = null,
    val xmltvChannelId: String? = null,
    val matchType: String? = null,
    val confidence: Float = 0f,
    val isManualOverride: Boolean = false,
    val updatedAt: Long = 0L,
)
