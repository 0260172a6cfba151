/*
 * Holds one series for a browse listing as an immutable data class; only name must be given, while
 * every other field defaults to zero, false or null.
 */
package com.bririro.data.local.entity

data class SeriesBrowseEntity(
    val id: Long = 0,
    val seriesId: Long = 0,
    val providerSeriesId: String? = null,
    val name: String,
    val posterUrl: String? = null,
    val categoryId: Long? = null,
    val categoryName: String? = null,
    val genre: String? = null,
    val releaseDate: String? = null,
    val rating: Float = 0f,
    val tmdbId: Long? = null,
    val lastModified: Long = 0L,
    val providerId: Long = 0L,
    val isAdult: Boolean = false,
    val isUserProtected: Boolean = false
)
