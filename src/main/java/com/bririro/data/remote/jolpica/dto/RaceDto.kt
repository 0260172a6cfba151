package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One race weekend: its sessions and, from the results endpoints, its results.
 */
@Serializable
data class RaceDto(
    val season: String? = null,
    val round: String? = null,
    val raceName: String? = null,
    @SerialName("Circuit") val circuit: CircuitDto? = null,
    val date: String? = null,
    val time: String? = null,
    @SerialName("FirstPractice") val firstPractice: SessionDto? = null,
    @SerialName("SecondPractice") val secondPractice: SessionDto? = null,
    @SerialName("ThirdPractice") val thirdPractice: SessionDto? = null,
    @SerialName("SprintQualifying") val sprintQualifying: SessionDto? = null,
    @SerialName("SprintShootout") val sprintShootout: SessionDto? = null,
    @SerialName("Sprint") val sprint: SessionDto? = null,
    @SerialName("Qualifying") val qualifying: SessionDto? = null,
    @SerialName("Results") val results: List<ResultDto>? = null,
)
