/*
 * One stat group with optional name and type plus its labels and athletes, each defaulting to null
 * or an empty list when absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnBoxscoreStatGroupDto(
    val name: String? = null,
    val type: String? = null,
    val labels: List<String> = emptyList(),
    val athletes: List<EspnBoxscoreAthleteDto> = emptyList()
)
