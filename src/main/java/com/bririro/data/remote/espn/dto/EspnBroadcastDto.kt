/*
 * Holds a broadcast market and names; missing keys decode as null and an empty list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnBroadcastDto(
    val market: String? = null,
    val names: List<String> = emptyList()
)
