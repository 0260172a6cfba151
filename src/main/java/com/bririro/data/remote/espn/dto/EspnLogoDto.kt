/*
 * Wraps a single logo link, left null when the href key is missing.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnLogoDto(
    val href: String? = null
)
