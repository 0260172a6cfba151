/*
 * Top-level news response; a missing articles key decodes to an empty list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnNewsDto(
    val articles: List<EspnNewsArticleDto> = emptyList()
)
