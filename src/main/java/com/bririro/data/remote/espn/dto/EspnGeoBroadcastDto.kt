/*
 * Pairs a broadcast's media with its market.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * Either part decodes as null when its key is absent.
 */
@Serializable
data class EspnGeoBroadcastDto(
    val media: EspnGeoBroadcastMediaDto? = null,
    val market: EspnGeoBroadcastMarketDto? = null
)
