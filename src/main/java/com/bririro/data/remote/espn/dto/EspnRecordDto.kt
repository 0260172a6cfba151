package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * One record line of a competitor, such as the overall "total" record with summary "10-4".
 */
@Serializable
data class EspnRecordDto(
    val name: String? = null,
    val type: String? = null,
    val summary: String? = null,
)
