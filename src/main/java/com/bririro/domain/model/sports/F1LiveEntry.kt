package com.bririro.domain.model.sports

/** Enriched per-driver entry for F1 Live Timing. */
data class F1LiveEntry(
    val position: Int?,
    val driverNumber: Int,
    val fullName: String,
    val acronym: String?,
    val teamName: String?,
    val teamColour: String?,
    val headshotUrl: String?,
    val countryCode: String?,
    val gapToLeader: String?,
    val interval: String?,
    val lastLap: String?,
    val fastestLap: String?,
    val isFastestOverall: Boolean = false,
    val compound: String?,
    val stintLaps: Int?,
    val pitCount: Int = 0,
    val positionsGained: Int? = null
)
