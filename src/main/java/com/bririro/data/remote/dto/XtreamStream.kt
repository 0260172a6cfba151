package com.bririro.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of get_live_streams or get_vod_streams. Live entries carry the EPG id and archive
 * fields, VOD entries the container extension and rating; the fields the other kind lacks stay null.
 */
@Serializable
data class XtreamStream(
    val num: Long? = null,
    val name: String? = null,
    @SerialName("stream_type") val streamType: String? = null,
    @SerialName("stream_id") val streamId: Long = 0,
    @SerialName("stream_icon") val streamIcon: String? = null,
    @SerialName("epg_channel_id") val epgChannelId: String? = null,
    val added: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("custom_sid") val customSid: String? = null,
    @SerialName("tv_archive") val tvArchive: Int? = null,
    @SerialName("tv_archive_duration") val tvArchiveDuration: Int? = null,
    @SerialName("direct_source") val directSource: String? = null,
    val rating: String? = null,
    @SerialName("rating_5based") val rating5Based: Double? = null,
    @SerialName("container_extension") val containerExtension: String? = null,
    val tmdb: String? = null,
    @SerialName("is_adult") val isAdult: Int? = null,
)
