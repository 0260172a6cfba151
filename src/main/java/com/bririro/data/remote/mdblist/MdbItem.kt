package com.bririro.data.remote.mdblist

/**
 * One title inside an MDBList collection.
 */
data class MdbItem(
    val imdb: String?,
    val tmdb: Long?,
    val tvdb: Long?,
    val title: String,
    val year: Int?,
) {
    /** The item's TMDB id, as the curated rows match it (PlayerUtils2). */
    val tmdbId: Long? get() = tmdb
}
