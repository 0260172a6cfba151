package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

/**
 * The game state ("pre", "in", "post") and its texts; every key may be absent.
 */
@Serializable
data class EspnStatusTypeDto(
    val id: String? = null,
    val name: String? = null,
    val state: String? = null,
    val completed: Boolean? = null,
    val description: String? = null,
    val detail: String? = null,
    val shortDetail: String? = null,
)
