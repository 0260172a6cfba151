/*
 * Holds one constructor's standings row; position, points and wins stay optional strings.
 */
package com.bririro.domain.model.sports

data class F1ConstructorStanding(
    val position: String?,
    val points: String?,
    val wins: String?,
    val constructorName: String,
    val pointsBehind: Double? = null
)
