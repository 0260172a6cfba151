/*
 * Serializable name/value stat, where either field decodes as null when missing.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnTeamRecordStatDto(
    val name: String? = null,
    val value: Double? = null
)
