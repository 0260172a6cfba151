/*
 * One article image; its url stays null when the JSON omits it.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnNewsImageDto(
    val url: String? = null
)
