/*
 * Describes one news article as decoded from JSON by kotlinx.serialization.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to null or an empty image list.
 */
@Serializable
data class EspnNewsArticleDto(
    val headline: String? = null,
    val description: String? = null,
    val published: String? = null,
    val type: String? = null,
    val images: List<EspnNewsImageDto> = emptyList(),
    val links: EspnNewsLinksDto? = null
)
