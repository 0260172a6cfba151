/*
 * Serializable leader category, where absent names decode as null and absent leaders decode as an
 * empty list.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnLeaderCategoryDto(
    val name: String? = null,
    val displayName: String? = null,
    val leaders: List<EspnLeaderEntryDto> = emptyList()
)
