/*
 * Holds one session's key, name, type, country, circuit, year, start and end strings, and a live
 * flag.
 */
package com.bririro.domain.model.sports

data class F1LiveSession(
    val sessionKey: Int,
    val sessionName: String?,
    val sessionType: String?,
    val countryName: String?,
    val circuitShortName: String?,
    val year: Int?,
    val dateStart: String?,
    val dateEnd: String?,
    val isLive: Boolean
)
