/*
 * Decodes one shootout shot; each field is null when missing from the JSON.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnShootoutShotDto(
    val playerId: String? = null,
    val player: String? = null,
    val shotNumber: Int? = null,
    val didScore: Boolean? = null
)
