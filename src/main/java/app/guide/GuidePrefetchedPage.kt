/*
 * Holds one fetched page of channels, their programs, and the next raw offset.
 */
package app.guide

import com.bririro.domain.model.Channel

internal data class GuidePrefetchedPage(
    val channels: List<Channel>,
    val programs: GuideProgramsResult,
    val nextRawOffset: Int
)
