package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Ergast standings table; one list per season and round asked for.
 */
@Serializable
data class StandingsTableDto(
    val season: String? = null,
    @SerialName("StandingsLists") val standingsLists: List<StandingsListDto> = emptyList(),
)
