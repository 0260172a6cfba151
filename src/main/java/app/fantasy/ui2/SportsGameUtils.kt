/*
 * Normalizes team abbreviations, picks one game for a team from a list, and builds a short status
 * label for that team's game. Both findGameForTeam and buildGameStatusLabel run every abbreviation
 * through normalizeTeamAbbreviation, so alias forms such as "WAS" and "WSH" compare equal. The
 * label's form depends on the game state: live play, final score, or start time.
 */
package app.fantasy.ui2

import com.bririro.domain.model.sports.GameState
import com.bririro.domain.model.sports.SportsGame
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

// Alternate team abbreviations and their canonical form.
private val teamAliases: Map<String, String> = mapOf("WAS" to "WSH", "JAC" to "JAX")

/**
 * Trims and uppercases with the US locale, then maps aliases, so " jac " becomes "JAX". Null,
 * empty or blank input gives null.
 */
fun normalizeTeamAbbreviation(abbr: String?): String? {
    val upper = abbr?.trim()?.uppercase(Locale.US)?.takeIf { !it.isBlank() } ?: return null
    return teamAliases[upper] ?: upper
}

fun findGameForTeam(abbr: String?, games: List<SportsGame>): SportsGame? {
    // If abbr normalizes to null, every game is filtered out and the result is null.
    val matched = games.filter { game ->
        val norm = normalizeTeamAbbreviation(abbr) ?: return@filter false
        normalizeTeamAbbreviation(game.away?.abbreviation) == norm ||
            normalizeTeamAbbreviation(game.home?.abbreviation) == norm
    }
    if (matched.isEmpty()) {
        return null
    }
    // Prefer a live game, then an upcoming one, then the first match.
    return matched.firstOrNull { it.isLive }
        ?: matched.firstOrNull { it.isUpcoming }
        ?: matched.first()
}

fun buildGameStatusLabel(
    game: SportsGame?,
    teamAbbr: String?,
    byeWeek: Int?,
    week: Int?
): String? {
    // A matching bye week returns "Bye" even when a game is supplied.
    if (byeWeek != null && week != null && byeWeek == week) {
        return "Bye"
    }
    if (game == null) {
        return null
    }
    // A team that matches neither side is treated as away.
    val norm = normalizeTeamAbbreviation(teamAbbr) ?: return null
    val isHome = normalizeTeamAbbreviation(game.home?.abbreviation) == norm
    val opponent = if (isHome) game.away else game.home
    val opponentAbbr = opponent?.abbreviation
    // For home team KC against BUF this gives "vs BUF"; if KC is away it gives "@ BUF".
    val opponentLabel = if (opponentAbbr != null) (if (isHome) "vs " else "@ ") + opponentAbbr else null

    return when (game.status.state) {
        GameState.IN -> {
            val period = game.status.period
            val periodLabel = when {
                period == null -> null
                // Any period above 4 shows as "OT", so period 5 gives "OT" and period 2 gives
                // "Q2".
                period > 4 -> "OT"
                else -> "Q$period"
            }
            val clock = game.status.displayClock?.takeIf { !it.isBlank() }
            val detail = game.status.detail?.takeIf { !it.isBlank() }
            val label = when {
                // A detail containing "half" is checked first, so at halftime the period and clock
                // are hidden.
                detail != null && detail.contains("half", ignoreCase = true) -> "Halftime"
                periodLabel != null && clock != null -> "$periodLabel $clock"
                periodLabel != null -> periodLabel
                clock != null -> clock
                detail != null -> detail
                else -> "Live"
            }
            // For example "Q3 4:12 vs BUF", or "Live" alone when nothing else is known.
            listOfNotNull(label, opponentLabel).joinToString(" ")
        }

        GameState.POST -> {
            val ownScore = (if (isHome) game.home else game.away)?.score?.takeIf { !it.isBlank() }
            val otherScore = (if (isHome) game.away else game.home)?.score?.takeIf { !it.isBlank() }
            // Own score comes first with an en dash, so a home 24 against away 17 gives "24–17".
            val scoreLabel = if (ownScore != null && otherScore != null) "$ownScore\u2013$otherScore" else null
            listOfNotNull("Final", scoreLabel, opponentLabel).joinToString(" ")
        }

        else -> {
            val startTimeIso = game.startTimeIso
            val startLabel = if (startTimeIso != null && !startTimeIso.isBlank()) {
                // An unparseable ISO string yields null here, and the label falls back to
                // status.detail.
                runCatching {
                    Instant.parse(startTimeIso)
                        .atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("EEE h:mm a", Locale.getDefault()))
                }.getOrNull()
            } else {
                null
            }
            val timeLabel = startLabel ?: game.status.detail?.takeIf { !it.isBlank() }
            val text = listOfNotNull(timeLabel, opponentLabel).joinToString(" ")
            // Returns null when neither a time nor an opponent is available.
            if (!text.isBlank()) text else null
        }
    }
}
