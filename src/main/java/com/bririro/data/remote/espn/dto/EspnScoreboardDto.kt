/*
 * Models a scoreboard response as a serializable list of events.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * A missing events field decodes to an empty list.
 */
@Serializable
data class EspnScoreboardDto(
    val events: List<EspnEventDto> = emptyList()
)
