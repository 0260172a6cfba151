/*
 * Pairs a series ChannelDto with the list of its season records.
 */
package com.bririro.data.remote.stalker

data class StalkerSeriesDetails(
    val series: ChannelDto,
    val seasons: List<StalkerSeasonRecord>,
)
