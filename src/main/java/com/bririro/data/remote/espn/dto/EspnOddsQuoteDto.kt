/*
 * Holds a quote's odds and line as unparsed strings, each null when missing.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnOddsQuoteDto(
    val odds: String? = null,
    val line: String? = null
)
