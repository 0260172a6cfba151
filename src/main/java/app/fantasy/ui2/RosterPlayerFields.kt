package app.fantasy.ui2

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.app.fantasy.yahoo.YahooTeamPayload

// What the fantasy screens read of a roster player and a team payload, under the names they use.

internal val YahooRosterPlayer.name: String get() = getDisplayName()

internal val YahooRosterPlayer.headshotUrl: String? get() = headshot

internal val YahooRosterPlayer.fantasyPoints: Double? get() = points

internal fun YahooRosterPlayer.statusCode(): String? = getNormalizedStatus()

internal fun YahooRosterPlayer.nflTeamAbbr(): String? = teamAbbr

/** Out for the week: on a bye, or out, on injured reserve or on the PUP list. */
internal fun YahooRosterPlayer.isUnavailable(): Boolean = isOnBye() || getNormalizedStatus() in setOf("OUT", "IR", "IR-R", "PUP")

/** The lineup slot: a starter plays at his position, anyone else sits on the bench (BN). */
internal fun YahooRosterPlayer.effectiveSlot(): String? = if (isStarter == false) "BN" else displayPosition ?: position

/** The sort key of a lineup slot (bench and IR last). */
internal fun slotRank(slot: String?): Int = QrEncoder.getSlotIndex(slot)

/** The team's league: its name and key (the team key up to its ".t." part). */
internal class FantasyLeague(val name: String?, val leagueKey: String?)

internal val YahooTeamPayload.league: FantasyLeague?
    get() = team?.let { FantasyLeague(it.leagueName, it.teamKey?.substringBeforeLast(".t.")) }
