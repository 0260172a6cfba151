package com.bririro.domain.model.sports

/**
 * Reference data for the supported sport leagues. `sportPath` and
 * `leaguePath` are the sport and league path segments of the league's
 * routes; `shortLabel` is the compact form of `displayName`.
 */
enum class LeagueRef(
    val id: String,
    val displayName: String,
    val shortLabel: String,
    val sportPath: String,
    val leaguePath: String
) {
    NFL("nfl", "NFL", "NFL", "football", "nfl"),
    NBA("nba", "NBA", "NBA", "basketball", "nba"),
    NHL("nhl", "NHL", "NHL", "hockey", "nhl"),
    MLB("mlb", "MLB", "MLB", "baseball", "mlb"),
    /**
     * Soccer ids are prefixed with the sport, because the league path alone ("eng.1") is not a
     * usable id; keep ids unique or fromId returns the first match.
     */
    EPL("soccer-eng1", "Premier League", "EPL", "soccer", "eng.1"),
    UCL("soccer-ucl", "Champions League", "UCL", "soccer", "uefa.champions"),
    MLS("soccer-usa1", "MLS", "MLS", "soccer", "usa.1"),
    LALIGA("soccer-esp1", "La Liga", "La Liga", "soccer", "esp.1"),
    SERIEA("soccer-ita1", "Serie A", "Serie A", "soccer", "ita.1"),
    BUNDESLIGA("soccer-ger1", "Bundesliga", "Bundes", "soccer", "ger.1");

    /**
     * Every soccer and baseball league shares one sport path, so these checks cover all leagues of
     * that sport, not a single league.
     */
    val isBaseball: Boolean get() = sportPath == "baseball"
    val isSoccer: Boolean get() = sportPath == "soccer"

    companion object {
        /** Default league order. */
        val DEFAULT_ORDER: List<LeagueRef> = listOf(NFL, NBA, NHL, MLB)

        /** Soccer leagues in display order. */
        val SOCCER_ORDER: List<LeagueRef> = listOf(EPL, UCL, MLS, LALIGA, SERIEA, BUNDESLIGA)

        /**
         * Matches on the stable `id`, not the enum name, so "soccer-eng1" resolves to EPL; a null,
         * unknown or differently cased id returns null.
         */
        fun fromId(id: String?): LeagueRef? = entries.firstOrNull { it.id == id }
    }
}
