package com.bririro.domain.model

/** What was watched last, with where to resume. */
data class PlaybackHistory(
    val id: Long = 0L,
    val contentId: Long = 0L,
    val contentType: ContentType = ContentType.LIVE,
    val providerId: Long = 0L,
    val title: String = "",
    val posterUrl: String? = null,
    val streamUrl: String = "",
    val resumePositionMs: Long = 0L,
    val totalDurationMs: Long = 0L,
    val lastWatchedAt: Long = System.currentTimeMillis(),
    val watchCount: Int = 1,
    val watchedStatus: String? = null,
    val seriesId: Long? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
) {
    val watchedAt: Long get() = lastWatchedAt
}
