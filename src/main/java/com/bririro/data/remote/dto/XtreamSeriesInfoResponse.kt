package com.bririro.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * get_series_info answer: the series' details, its seasons and its episodes keyed by season
 * number.
 */
@Serializable
data class XtreamSeriesInfoResponse(
    val info: XtreamSeriesItem? = null,
    val seasons: List<XtreamSeason> = emptyList(),
    val episodes: Map<String, List<XtreamEpisode>> = emptyMap(),
)

@Serializable
data class XtreamSeason(
    @SerialName("season_number") val seasonNumber: Int = 0,
    val name: String? = null,
    @SerialName("episode_count") val episodeCount: Int? = null,
    val cover: String? = null,
    @SerialName("air_date") val airDate: String? = null,
)

@Serializable
data class XtreamEpisode(
    val id: String = "",
    @SerialName("episode_num") val episodeNum: Int = 0,
    val title: String? = null,
    @SerialName("container_extension") val containerExtension: String? = null,
    val season: Int = 0,
    val info: XtreamEpisodeInfo? = null,
    @SerialName("direct_source") val directSource: String? = null,
)

@Serializable
data class XtreamEpisodeInfo(
    @SerialName("movie_image") val movieImage: String? = null,
    val plot: String? = null,
    @SerialName("duration_secs") val durationSecs: Long? = null,
    val rating: String? = null,
    @SerialName("releasedate") val releaseDate: String? = null,
)
