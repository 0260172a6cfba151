package app.guide

import com.bririro.domain.model.Channel

/**
 * nextRawOffset is where the following page request starts.
 */
private data class GuidePrefetchedPage(
    val channels: List<Channel>,
    val programs: GuideProgramsResult,
    val nextRawOffset: Int
)
