/*
 * Decodable play type record whose fields all default to null when missing from the input.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnPlayTypeDto(
    val id: String? = null,
    val text: String? = null,
    val name: String? = null,
    val type: String? = null,
)
