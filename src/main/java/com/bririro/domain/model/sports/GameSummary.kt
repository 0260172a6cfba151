package com.bririro.domain.model.sports

/**
 * Match context for the game-summary screen. Sections the feed does not
 * provide are null or empty.
 */
data class GameSummary(
    val eventId: String,
    val league: LeagueRef,
    val away: SummaryTeam?,
    val home: SummaryTeam?,
    val statusDetail: String?,
    val venue: String?,
    val stats: List<TeamStatComparison>,
    /** Broadcast channel names. */
    val broadcasts: List<String> = emptyList(),
    /** Goal timeline. */
    val goals: List<GoalEvent> = emptyList(),
    /** Penalty-shootout attempts. */
    val shootout: List<ShootoutAttempt> = emptyList(),
    /** Live situation, if any. */
    val situation: LiveSituation? = null,
    /** Readable lines describing the live situation. */
    val situationLines: List<String> = emptyList(),
    /** Scoring plays. */
    val scoringPlays: List<ScoringPlay> = emptyList(),
    /** Game leaders. */
    val leaders: List<TeamLeaders> = emptyList(),
    /** Win probability across the game. */
    val winProbability: List<Float> = emptyList(),
    /** Game odds, if any. */
    val odds: GameOdds? = null,
    /** Injury report lines ("KC · Name — Questionable"). */
    val injuries: List<String> = emptyList(),
    /** The weather at the venue ("Sunny, 72°"), if reported. */
    val weather: String? = null,
    /** The officials ("Referee: Name"). */
    val officials: List<String> = emptyList(),
) {
    /** Score counted from the timeline (excludes shootout goals), or null when there are no such goals. */
    val fullTimeScore: SoccerScore?
        get() {
            // Shootout conversions are dropped so a 1-1 draw won 4-3 on penalties still reads 1-1
            // here.
            val regulation = goals.filter { !it.penaltyShootout }
            if (regulation.isEmpty()) return null
            // Goals whose side is null are counted for neither team, so the totals can be less
            // than the timeline length.
            return SoccerScore(
                regulation.count { it.side == GoalSide.AWAY },
                regulation.count { it.side == GoalSide.HOME }
            )
        }

    /** Score through the first half (goals minuted ≤ 45; goals without a minute are left out), or null. */
    val halfTimeScore: SoccerScore?
        get() {
            val regulation = goals.filter { !it.penaltyShootout }
            // Returns null rather than 0-0 when no regulation goals are recorded, so an empty
            // timeline is not mistaken for a goalless half.
            if (regulation.isEmpty()) return null
            // A goal with no minute maps to Int.MAX_VALUE, so it never counts as first half;
            // minute 45 (stoppage reported as 45) does count.
            val firstHalf = regulation.filter { (it.minute ?: Int.MAX_VALUE) <= 45 }
            return SoccerScore(
                firstHalf.count { it.side == GoalSide.AWAY },
                firstHalf.count { it.side == GoalSide.HOME }
            )
        }

    /**
     * Whether the game went to a **penalty shootout** — true when there are
     * shootout attempts OR either side has a shootout tally.
     */
    val hasShootout: Boolean
        get() = shootout.isNotEmpty() || away?.shootoutScore != null || home?.shootoutScore != null

    /** Number of period columns: the longer of the two linescores. */
    val periodCount: Int get() {
        // A missing team or linescore counts as zero columns; with 3 away and 4 home entries the
        // grid has 4 columns.
        val fromAway = away?.lineScores?.size ?: 0
        val fromHome = home?.lineScores?.size ?: 0
        return maxOf(fromAway, fromHome)
    }

    /**
     * The penalty-shootout score, or null for a game without a shootout.
     * Prefers each team's `shootoutScore`; when that is absent it falls back to
     * counting scored [shootout] attempts.
     */
    val shootoutScore: SoccerScore?
        get() = if (!hasShootout) null else SoccerScore(
            away?.shootoutScore ?: shootout.count { it.side == GoalSide.AWAY && it.scored },
            home?.shootoutScore ?: shootout.count { it.side == GoalSide.HOME && it.scored }
        )
}
