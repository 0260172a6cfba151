package app.sports.redzone

import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.SportsGame

data class RedZoneGame(
    // A field, as the compiled SportsGameListItem reads it.
    @JvmField
    val game: SportsGame,
    val summary: GameSummary?,
    val excitement: ExcitementScore,
) {
    /**
     * Joins the league id and game id with '-', so the same game id in two leagues gives two
     * different keys.
     */
    val gameKey: String get() = game.league.id + '-' + game.id

    // Only the first line that names the ball holder is looked at.
    val ballSpot: String?
        get() = summary?.situationLines
            ?.map { it.trim() }
            ?.firstOrNull { it.endsWith(" ball", ignoreCase = true) || it.startsWith("Possession:", ignoreCase = true) }
            ?.let { trimmed ->
                when {
                    // Drops the trailing " ball" (five characters), so "KC ball" gives "KC", and a
                    // bare " ball" gives null.
                    trimmed.endsWith(" ball", ignoreCase = true) -> trimmed.dropLast(5).trim().takeIf { it.isNotEmpty() }
                    else -> trimmed.removePrefix("Possession:").trim().takeIf { it.isNotEmpty() }
                }
            }
}
