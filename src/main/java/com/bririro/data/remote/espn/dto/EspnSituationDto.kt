/*
 * Holds one game's live situation as decoded from JSON, with baseball count, runners and players
 * alongside football down, distance, possession and timeouts; every field defaults to null, so
 * absent keys decode without error.
 */
package com.bririro.data.remote.espn.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Runner fields stay raw JsonElement, so any JSON shape decodes and callers interpret it.
 */
@Serializable
data class EspnSituationDto(
    val balls: Int? = null,
    val strikes: Int? = null,
    val outs: Int? = null,
    val onFirst: JsonElement? = null,
    val onSecond: JsonElement? = null,
    val onThird: JsonElement? = null,
    val batter: EspnSituationPlayerDto? = null,
    val pitcher: EspnSituationPlayerDto? = null,
    val down: Int? = null,
    val distance: Int? = null,
    val yardLine: Int? = null,
    val downDistanceText: String? = null,
    val shortDownDistanceText: String? = null,
    val possessionText: String? = null,
    val isRedZone: Boolean? = null,
    val possession: String? = null,
    val homeTimeouts: Int? = null,
    val awayTimeouts: Int? = null,
    val lastPlay: EspnLastPlayDto? = null,
)
