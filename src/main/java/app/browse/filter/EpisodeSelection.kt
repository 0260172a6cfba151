package app.browse.filter

/**
 * The season and episode chosen on a series' detail (the given RecordingCardLambda's episode header and
 * ScreenLambda's action row show it): its [label] reads "S<season> · E<episode>" (only the season before an
 * episode is chosen).
 */
data class EpisodeSelection(val seasonNumber: Int, val episodeNumber: Int? = null) {
    val label: String get() = if (episodeNumber == null) "S$seasonNumber" else "S$seasonNumber · E$episodeNumber"
}
