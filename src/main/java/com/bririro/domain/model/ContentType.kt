package com.bririro.domain.model

enum class ContentType {
    LIVE,
    MOVIE,
    SERIES,
    SERIES_EPISODE;

    /** The plural label used in messages, e.g. "Movies categories hidden." */
    fun displayLabel(): String = when (this) {
        LIVE -> "Live TV"
        MOVIE -> "Movies"
        SERIES -> "Series"
        SERIES_EPISODE -> "Episodes"
    }

    companion object {
        /** [MOVIE] under the name the given ProviderMoviesLoader asks its continue-watching movies by. */
        @JvmField val MOVIES: ContentType = MOVIE
    }
}
