/*
 * Decodable poll record whose text fields default to null and whose ranks default to an empty list
 * when missing.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnPollDto(
    val name: String? = null,
    val shortName: String? = null,
    val type: String? = null,
    val headline: String? = null,
    val shortHeadline: String? = null,
    val ranks: List<EspnRankDto> = emptyList(),
)
