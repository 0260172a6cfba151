/*
 * Decodes a closing and an opening odds quote, each left null when the JSON omits it.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnOddsSideDto(
    val close: EspnOddsQuoteDto? = null,
    val open: EspnOddsQuoteDto? = null
)
