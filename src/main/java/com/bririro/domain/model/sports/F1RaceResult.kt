package com.bririro.domain.model.sports

/** A single driver's race result. */
data class F1RaceResult(
    val position: String?,
    val points: String?,
    val driverName: String,
    val driverCode: String?,
    val constructorName: String?,
    val time: String?,
    val status: String?,
    val grid: String?,        // starting grid position
    val fastestLap: Boolean,
    val fastestLapTime: String?,
)
