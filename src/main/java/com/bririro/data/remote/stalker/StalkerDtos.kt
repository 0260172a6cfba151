package com.bririro.data.remote.stalker

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The portal answers every load.php call as {"js": ...}. Ids, numbers and flags arrive as strings
 * or numbers; the lenient Json reads both.
 */

/** One entry of itv get_genres or vod/series get_categories. */
@Serializable
data class StalkerGenreDto(
    val id: String = "",
    val title: String = "",
    val alias: String? = null,
    val censored: Int = 0,
)

@Serializable
data class StalkerCategoriesResponseDto(
    val js: List<StalkerGenreDto> = emptyList(),
)

/** A live channel of itv get_ordered_list / get_all_channels. */
@Serializable
data class StalkerChannelDto(
    val id: String = "",
    val name: String = "",
    val number: String? = null,
    val cmd: String = "",
    val logo: String? = null,
    @SerialName("tv_genre_id") val genreId: String? = null,
    @SerialName("xmltv_id") val xmltvId: String? = null,
    @SerialName("tv_archive") val tvArchive: Int = 0,
    @SerialName("tv_archive_duration") val tvArchiveDuration: Int = 0,
    val censored: Int = 0,
)

/**
 * Any item of a paged list (channel, film, series, season, episode) or of a guide: the fields the
 * portal uses for each kind, absent ones null.
 */
@Serializable
data class ChannelDto(
    val id: String = "",
    val name: String? = null,
    val cmd: String? = null,
    val number: String? = null,
    val logo: String? = null,
    @SerialName("screenshot_uri") val screenshotUri: String? = null,
    val description: String? = null,
    val director: String? = null,
    val actors: String? = null,
    val year: String? = null,
    @SerialName("rating_imdb") val ratingImdb: String? = null,
    @SerialName("category_id") val categoryId: String? = null,
    @SerialName("tv_genre_id") val genreId: String? = null,
    @SerialName("xmltv_id") val xmltvId: String? = null,
    @SerialName("tv_archive") val tvArchive: Int? = null,
    @SerialName("tv_archive_duration") val tvArchiveDuration: Int? = null,
    @SerialName("ch_id") val chId: String? = null,
    val descr: String? = null,
    @SerialName("start_timestamp") val startTimestamp: Long? = null,
    @SerialName("stop_timestamp") val stopTimestamp: Long? = null,
    @SerialName("is_series") val isSeries: Int? = null,
    val series: List<Int> = emptyList(),
    val censored: Int? = null,
)

/** One guide entry of itv get_short_epg / get_epg_info. */
@Serializable
data class StalkerProgramDto(
    val id: String = "",
    @SerialName("ch_id") val chId: String = "",
    val name: String = "",
    val descr: String? = null,
    @SerialName("start_timestamp") val startTimestamp: Long = 0,
    @SerialName("stop_timestamp") val stopTimestamp: Long = 0,
    val category: String? = null,
)

/** One page of get_ordered_list. */
@Serializable
data class StalkerPageDto(
    @SerialName("total_items") val totalItems: Int = 0,
    @SerialName("max_page_items") val maxPageItems: Int = 0,
    @SerialName("cur_page") val curPage: Int = 0,
    val data: List<ChannelDto> = emptyList(),
)

/** account_info get_main_info. */
@Serializable
data class StalkerAccountInfoDto(
    val mac: String? = null,
    val phone: String? = null,
    val login: String? = null,
    @SerialName("end_date") val endDate: String? = null,
    @SerialName("tariff_plan") val tariffPlan: String? = null,
)

/** One episode of a series season. */
data class StalkerEpisode(
    val episodeNumber: Int,
    val name: String,
    val cmd: String,
)

/** Paging progress of a category load. */
data class StalkerPageInfo(
    val loadedPages: Int,
    val totalPages: Int,
    val totalItems: Int,
)
