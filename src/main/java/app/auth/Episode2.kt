/*
 * Describes an episode by series, optional season and episode numbers, and external ids; toString
 * labels it Episode.
 */
package app.auth

data class Episode2(
    val name: String,
    val seriesName: String,
    val season: Int?,
    val episode: Int?,
    override val ids: DuckTrackIds,
) : MediaItem {
    override fun toString(): String =
        "Episode(name=$name, seriesName=$seriesName, season=$season, episode=$episode, ids=$ids)"
}
