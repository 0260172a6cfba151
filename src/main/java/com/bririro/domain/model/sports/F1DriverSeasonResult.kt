/*
 * Holds one race from a driver's season; raceName and fastestLap are the only fields that cannot
 * be null.
 */
package com.bririro.domain.model.sports

data class F1DriverSeasonResult(
    val round: String?,
    val raceName: String,
    val position: String?,
    val points: String?,
    val status: String?,
    val gridStart: String?,
    val fastestLap: Boolean
)
