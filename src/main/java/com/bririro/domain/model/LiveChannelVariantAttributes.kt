package com.bririro.domain.model

/** What a channel's name tells about its stream (quality, codec, source, region, language). */
data class LiveChannelVariantAttributes(
    val resolutionLabel: String? = null,
    val codecLabel: String? = null,
    val frameRate: Int? = null,
    val isHdr: Boolean = false,
    val transportLabel: String? = null,
    val sourceHint: String? = null,
    val regionHint: String? = null,
    val languageHint: String? = null,
    val rawTags: List<String> = emptyList(),
)
