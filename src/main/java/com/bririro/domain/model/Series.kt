package com.bririro.domain.model

/** A video-on-demand series of a provider; [seasons] is filled when its details are loaded. */
data class Series(
    val id: Long = 0L,
    val seriesId: Long = 0L,
    val name: String = "",
    val posterUrl: String? = null,
    val backdropUrl: String? = null,
    val categoryId: Long? = null,
    val categoryName: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val director: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val rating: Float = 0f,
    val tmdbId: Long? = null,
    val youtubeTrailer: String? = null,
    val episodeRunTime: String? = null,
    val lastModified: Long = 0L,
    val providerId: Long = 0L,
    val isFavorite: Boolean = false,
    val isAdult: Boolean = false,
    val isUserProtected: Boolean = false,
    val seasons: List<Season> = emptyList(),
)
