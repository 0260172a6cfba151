/*
 * Pairs a race, which may be null, with its list of results.
 */
package com.bririro.domain.model.sports

data class F1LatestResults(
    val race: F1Race?,
    val results: List<F1RaceResult>
)
