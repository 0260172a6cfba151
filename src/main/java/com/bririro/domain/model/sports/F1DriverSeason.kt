/*
 * Sums up one driver's season, with podium, win and pole counts, best finish and recent race
 * results.
 */
package com.bririro.domain.model.sports

data class F1DriverSeason(
    val season: String?,
    val podiums: Int,
    val wins: Int,
    val poles: Int,
    val points: String?,
    val bestFinish: Int?,
    val recent: List<F1DriverSeasonResult>
)
