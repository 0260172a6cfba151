package app.browse.filter

/**
 * The dashboard's sections in the order CategoryRowsContent draws them (its ordinal picks the section;
 * SwitchMaps numbers six), each named by the DashboardUiState list it shows.
 */
enum class Status2 {
    LIVE_SHORTCUTS,
    FAVORITE_CHANNELS,
    RECENT_CHANNELS,
    CONTINUE_WATCHING,
    RECENT_MOVIES,
    RECENT_SERIES,
}

/**
 * A dashboard channel group's kind (SwitchMaps numbers four): the given code names LAST_GROUP and
 * CUSTOM_GROUP (CategoryGroupBuilder); the third and fourth are named by position, nothing names them.
 */
enum class GroupOption {
    LAST_GROUP,
    CUSTOM_GROUP,
    GROUP_3,
    GROUP_4,
}
