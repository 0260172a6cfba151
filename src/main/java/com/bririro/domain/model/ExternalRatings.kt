package com.bririro.domain.model

/** Ratings of a movie or series from outside services. */
data class ExternalRatings(
    val imdb: ExternalRatingValue? = null,
    val rottenTomatoes: ExternalRatingValue? = null,
    val metacritic: ExternalRatingValue? = null,
    val tmdb: ExternalRatingValue? = null,
) {
    val values: List<ExternalRatingValue> get() = listOfNotNull(imdb, rottenTomatoes, metacritic, tmdb)
    val isAvailable: Boolean get() = values.isNotEmpty()

    companion object {
        fun unavailable(): ExternalRatings = ExternalRatings()
    }
}
