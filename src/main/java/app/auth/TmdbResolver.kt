package app.auth

/**
 * Finds the TMDB id of a title ("movie" or "tv"); [strict] accepts a title match only. Null when nothing is found.
 */
interface TmdbResolver {
    suspend fun findTmdbId(title: String, year: Int?, type: String, strict: Boolean = false): Int?
}
