/*
 * Holds a season's number, name, optional cover URL and episodes.
 */
package com.bririro.data.remote.stalker

data class StalkerSeasonRecord(
    val seasonNumber: Int,
    val name: String,
    val coverUrl: String?,
    val episodes: List<StalkerEpisode>,
)
