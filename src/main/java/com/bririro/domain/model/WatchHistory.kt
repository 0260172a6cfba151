package com.bririro.domain.model

/** A title watched on an outside tracking service. */
data class WatchHistory(
    val contentId: Long,
    val contentType: ContentType,
    val watchedAt: Long,
    val providerId: Long = 0L,
)
