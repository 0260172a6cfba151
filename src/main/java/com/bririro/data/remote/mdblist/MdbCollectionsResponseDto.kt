package com.bririro.data.remote.mdblist

import kotlinx.serialization.Serializable

/** The mirror's /v1/collections answer. */
@Serializable
data class MdbCollectionsResponseDto(
    val results: List<MdbCollectionDto> = emptyList(),
)

@Serializable
data class MdbCollectionDto(
    val id: Long = 0,
    val name: String = "",
    val slug: String = "",
    val items: List<MdbItemDto> = emptyList(),
)

@Serializable
data class MdbItemDto(
    val imdb: String? = null,
    val tmdb: Long? = null,
    val tvdb: Long? = null,
    val title: String = "",
    val year: Int? = null,
) {
    fun toMdbItem(): MdbItem = MdbItem(imdb = imdb, tmdb = tmdb, tvdb = tvdb, title = title, year = year)
}
