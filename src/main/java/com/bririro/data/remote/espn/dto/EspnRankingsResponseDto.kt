package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * The rankings envelope: one entry per poll; a missing key decodes as empty.
 */
@Serializable
data class EspnRankingsResponseDto(
    val rankings: List<EspnPollDto> = emptyList(),
)
