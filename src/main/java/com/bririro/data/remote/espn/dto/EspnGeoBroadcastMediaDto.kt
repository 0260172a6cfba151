/*
 * Serializable holder for a broadcast medium's short name, null when the field is absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnGeoBroadcastMediaDto(
    val shortName: String? = null
)
