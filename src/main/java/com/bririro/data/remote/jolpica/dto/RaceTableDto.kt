package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Ergast race table; a missing Races key decodes as empty.
 */
@Serializable
data class RaceTableDto(
    val season: String? = null,
    @SerialName("Races") val races: List<RaceDto> = emptyList(),
)
