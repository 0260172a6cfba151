/*
 * Serializable holder of one href string, left null when the input omits it.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnRankLogoDto(
    val href: String? = null
)
