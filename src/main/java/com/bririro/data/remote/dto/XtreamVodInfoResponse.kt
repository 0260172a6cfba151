package com.bririro.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** get_vod_info answer: the film's details and the stream it plays from. */
@Serializable
data class XtreamVodInfoResponse(
    val info: XtreamVodInfo? = null,
    @SerialName("movie_data") val movieData: XtreamStream? = null,
)

@Serializable
data class XtreamVodInfo(
    @SerialName("tmdb_id") val tmdbId: String? = null,
    val name: String? = null,
    @SerialName("movie_image") val movieImage: String? = null,
    @SerialName("cover_big") val coverBig: String? = null,
    val plot: String? = null,
    val description: String? = null,
    val cast: String? = null,
    val director: String? = null,
    val genre: String? = null,
    @SerialName("releasedate") val releaseDate: String? = null,
    @SerialName("duration_secs") val durationSecs: Long? = null,
    val duration: String? = null,
    val rating: String? = null,
    @SerialName("youtube_trailer") val youtubeTrailer: String? = null,
)
