package com.bririro.domain.model

/** One raw provider channel grouped under a logical [Channel]. */
data class LiveChannelVariant(
    val rawChannelId: Long,
    val streamUrl: String = "",
    val originalName: String = "",
    val errorCount: Int = 0,
    val attributes: LiveChannelVariantAttributes = LiveChannelVariantAttributes(),
)
