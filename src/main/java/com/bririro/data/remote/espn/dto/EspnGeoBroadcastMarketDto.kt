/*
 * Serializable holder for one broadcast market's type, null when the field is absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnGeoBroadcastMarketDto(
    val type: String? = null
)
