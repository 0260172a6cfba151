package com.bririro.domain.model

/** What identifies a title when its outside ratings are looked up. */
data class ExternalRatingsLookup(
    val contentType: ContentType,
    val title: String,
    val releaseDate: String? = null,
    val tmdbId: Long? = null,
)
