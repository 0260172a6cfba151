/*
 * Models one event decoded from JSON with kotlinx.serialization.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as null, or as an empty list of competitions.
 */
@Serializable
data class EspnEventDto(
    val id: String? = null,
    val date: String? = null,
    val shortName: String? = null,
    val name: String? = null,
    val status: EspnStatusDto? = null,
    val competitions: List<EspnCompetitionDto> = emptyList()
)
