package app.classification

/** Why a channel was matched to a game, from the strongest signal to the weakest. */
enum class MatchKind {
    EPG_MATCHUP,
    TEAM_NAME,
    NATIONAL_NETWORK,
    REGIONAL_NETWORK,
    GENERIC_LEAGUE,
}
