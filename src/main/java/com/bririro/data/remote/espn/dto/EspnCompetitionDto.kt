/*
 * Models one competition for kotlinx.serialization decoding; every field has a default, so missing
 * JSON keys become null or empty lists instead of errors.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnCompetitionDto(
    val id: String? = null,
    val status: EspnStatusDto? = null,
    val competitors: List<EspnCompetitorDto> = emptyList(),
    val broadcasts: List<EspnBroadcastDto> = emptyList(),
    val geoBroadcasts: List<EspnGeoBroadcastDto> = emptyList(),
    val odds: List<EspnOddsDto> = emptyList()
)
