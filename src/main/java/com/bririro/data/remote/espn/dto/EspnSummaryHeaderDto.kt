/*
 * Holds the summary header's competitions list, which decodes as empty when absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnSummaryHeaderDto(
    val competitions: List<EspnSummaryCompetitionDto> = emptyList()
)
