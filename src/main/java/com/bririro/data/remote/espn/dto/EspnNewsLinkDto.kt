/*
 * Holds one link target; href decodes to null when the key is absent.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnNewsLinkDto(
    val href: String? = null
)
