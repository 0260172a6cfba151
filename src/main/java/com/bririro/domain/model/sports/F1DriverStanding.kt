/*
 * Holds one driver's standings row; only driverName is required, and pointsBehind, driverId,
 * driverNumber and nationality default to null when they are left out.
 */
package com.bririro.domain.model.sports

data class F1DriverStanding(
    val position: String?,
    val points: String?,
    val wins: String?,
    val driverName: String,
    val driverCode: String?,
    val constructorName: String?,
    val pointsBehind: Double? = null,
    val driverId: String? = null,
    val driverNumber: String? = null,
    val nationality: String? = null
)
