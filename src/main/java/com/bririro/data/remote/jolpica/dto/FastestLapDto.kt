/*
 * Fastest-lap data, with rank, lap and time each null when its key is absent.
 */
package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FastestLapDto(
    val rank: String? = null,
    val lap: String? = null,
    @SerialName("Time") val time: TimeDto? = null
)
