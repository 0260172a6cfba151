/*
 * Serializable record entry: absent text fields decode as null, absent stats as an empty list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnTeamRecordItemDto(
    val type: String? = null,
    val description: String? = null,
    val summary: String? = null,
    val stats: List<EspnTeamRecordStatDto> = emptyList()
)
