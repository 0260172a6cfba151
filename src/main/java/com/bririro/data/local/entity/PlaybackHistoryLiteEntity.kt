package com.bririro.data.local.entity

import com.bririro.domain.model.ContentType

/**
 * Playback history row as the continue-watching queries read it.
 */
data class PlaybackHistoryLiteEntity(
    val id: Long = 0,
    val contentId: Long,
    val contentType: ContentType,
    val providerId: Long,
    val title: String = "",
    val posterUrl: String? = null,
    val streamUrl: String = "",
    val resumePositionMs: Long = 0L,
    val totalDurationMs: Long = 0L,
    val lastWatchedAt: Long = System.currentTimeMillis(),
    val watchCount: Int = 1,
    val watchedStatus: String = "IN_PROGRESS",
    val seriesId: Long? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
)
