package com.bririro.domain.model

/** The video format last seen playing a live channel, and how often it played. */
data class LiveChannelObservedQuality(
    val width: Int = 0,
    val height: Int = 0,
    val bitrate: Int = 0,
    val frameRate: Float = 0f,
    val successCount: Int = 0,
    val lastVerifiedAt: Long = 0L,
)
