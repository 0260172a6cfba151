package com.bririro.domain.model.sports

/**
 * Reference data for the ranking polls. Follows the same shape as
 * [LeagueRef]: `sportPath` / `leaguePath` are the route path segments,
 * `shortLabel` is the compact form ("CFB", "CBB").
 */
enum class RankingSport(
    val id: String,
    val displayName: String,
    val shortLabel: String,
    val sportPath: String,
    val leaguePath: String
) {
    /**
     * The sport path is shared with LeagueRef entries ("football", "basketball"); only the league
     * path tells the college and pro routes apart.
     */
    COLLEGE_FOOTBALL("cfb", "College Football", "CFB", "football", "college-football"),
    COLLEGE_BASKETBALL("cbb", "College Basketball", "CBB", "basketball", "mens-college-basketball");

    companion object {
        /** Default order. */
        val DEFAULT_ORDER: List<RankingSport> = listOf(COLLEGE_FOOTBALL, COLLEGE_BASKETBALL)

        /**
         * Null or unknown ids return null, so callers must pick a fallback such as the first entry
         * of DEFAULT_ORDER.
         */
        fun fromId(id: String?): RankingSport? = entries.firstOrNull { it.id == id }
    }
}
