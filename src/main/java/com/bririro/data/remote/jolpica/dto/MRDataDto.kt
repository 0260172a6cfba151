/*
 * Response payload holding a RaceTable and a StandingsTable, each null when its key is absent.
 */
package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRDataDto(
    @SerialName("RaceTable") val raceTable: RaceTableDto? = null,
    @SerialName("StandingsTable") val standingsTable: StandingsTableDto? = null
)
