/*
 * Describes a movie with optional year and ids; toString labels it Movie.
 */
package app.auth

data class Movie2(
    val name: String,
    val year: Int?,
    override val ids: DuckTrackIds,
) : MediaItem {
    override fun toString(): String = "Movie(name=$name, year=$year, ids=$ids)"
}
