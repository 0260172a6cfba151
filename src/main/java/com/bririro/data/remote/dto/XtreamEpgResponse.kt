package com.bririro.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * get_short_epg / get_simple_data_table answer. Titles and descriptions arrive Base64-encoded;
 * timestamps are Unix seconds.
 */
@Serializable
data class XtreamEpgResponse(
    @SerialName("epg_listings") val epgListings: List<XtreamEpgListing> = emptyList(),
)

@Serializable
data class XtreamEpgListing(
    val id: String? = null,
    @SerialName("epg_id") val epgId: String? = null,
    val title: String? = null,
    val lang: String? = null,
    val start: String? = null,
    val end: String? = null,
    val description: String? = null,
    @SerialName("channel_id") val channelId: String? = null,
    @SerialName("start_timestamp") val startTimestamp: Long? = null,
    @SerialName("stop_timestamp") val stopTimestamp: Long? = null,
    @SerialName("has_archive") val hasArchive: Int? = null,
    @SerialName("now_playing") val nowPlaying: Int? = null,
)
