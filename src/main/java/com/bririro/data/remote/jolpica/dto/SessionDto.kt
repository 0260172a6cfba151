package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.Serializable

/**
 * A weekend session's start; the time may be absent.
 */
@Serializable
data class SessionDto(
    val date: String? = null,
    val time: String? = null,
)
