/*
 * Decodes optional web and mobile news links with kotlinx.serialization; each link defaults to
 * null when its key is missing.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnNewsLinksDto(
    val web: EspnNewsLinkDto? = null,
    val mobile: EspnNewsLinkDto? = null
)
