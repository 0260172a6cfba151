/*
 * Serializable wrapper whose items list decodes as empty when absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnTeamRecordDto(
    val items: List<EspnTeamRecordItemDto> = emptyList()
)
