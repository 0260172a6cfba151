/*
 * Serializable team statistic whose name, label and display value decode to null when missing.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnTeamStatDto(
    val name: String? = null,
    val label: String? = null,
    val displayValue: String? = null,
)
