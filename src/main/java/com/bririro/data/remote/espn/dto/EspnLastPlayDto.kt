/*
 * Serializable record of the last play, whose id and text each default to null when missing.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnLastPlayDto(
    val id: String? = null,
    val text: String? = null
)
