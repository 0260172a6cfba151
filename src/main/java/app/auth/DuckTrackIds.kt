/*
 * Groups a title's external ids; only tmdb has no default, though it may be null.
 */
package app.auth

data class DuckTrackIds(
    val tmdb: String?,
    val imdb: String? = null,
    val tvdb: String? = null,
)
