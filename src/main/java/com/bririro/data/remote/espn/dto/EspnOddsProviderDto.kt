/*
 * Carries an odds provider's name, which is null when the JSON leaves it out.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable

@Serializable
data class EspnOddsProviderDto(
    val name: String? = null
)
