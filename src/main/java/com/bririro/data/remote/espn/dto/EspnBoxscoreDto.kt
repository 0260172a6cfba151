/*
 * Serializable boxscore holding team entries and player stat groups, each list empty when the
 * field is absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnBoxscoreDto(
    val teams: List<EspnBoxscoreTeamDto> = emptyList(),
    val players: List<EspnBoxscorePlayersDto> = emptyList()
)
