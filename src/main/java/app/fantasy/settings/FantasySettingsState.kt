package app.fantasy.settings

/**
 * The fantasy settings list's state (LeagueContentBuilder's settingsListContent): the account's [leagues] by key, the
 * [selectedLeague] (none picked yet when null), whether a sync [isSyncing] and the signed-in [accountName].
 */
data class FantasySettingsState(
    val leagues: List<String> = emptyList(),
    val selectedLeague: String? = null,
    val isSyncing: Boolean = false,
    val accountName: String? = null,
)
