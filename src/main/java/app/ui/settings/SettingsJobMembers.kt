package app.ui.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The members the settings' given jobs (XtreamDecodingNotice, SettingsLoadJob, RefreshSettingsJob, SettingsIndexUpdate)
// call under these names.

/** The settings' own keys for what those jobs store. */
object SettingsJobKeys {
    val xtreamTextDecoding = booleanPreferencesKey("xtream_text_decoding")
    val selectedLeagueId = stringPreferencesKey("sports_selected_league_id")
    val autoRefreshFavorites = booleanPreferencesKey("auto_refresh_favorites")
    val backgroundEpgRefresh = booleanPreferencesKey("background_epg_refresh")
}

/** The sports section's choice, as SettingsLoadJob saves it. */
data class SportsConfig(val selectedLeagueId: String? = null)

internal val SettingsViewModel.context: Context get() = application

/** The last played channel (ContentSettingsRepository.setLastPlayedId's key). */
internal suspend fun ContentSettingsRepository.getLastPlayedId(): Long? = context.dataStore.data.first()[SettingsKeys.LAST_PLAYED_ID]

internal suspend fun ContentSettingsRepository.setSelectedLeagueId(leagueId: String?) {
    context.dataStore.edit { if (leagueId == null) it.remove(SettingsJobKeys.selectedLeagueId) else it[SettingsJobKeys.selectedLeagueId] = leagueId }
}

/** "Refresh playlists on start" (read by ContentSettingsRepository.refreshPlaylistOnStart); RefreshSettingsJob refreshes them at once when set. */
internal suspend fun ContentSettingsRepository.setForceRefresh(enabled: Boolean) {
    context.dataStore.edit { it[SettingsKeys.REFRESH_PLAYLIST_ON_START] = enabled }
}

/** The state's `refreshing` flag under the form RefreshSettingsJob sets it. */
internal class RefreshingFlag(private val viewModel: SettingsViewModel) {
    var value: Boolean
        get() = viewModel._uiState.value.refreshing
        set(refreshing) = viewModel._uiState.update { it.copy(refreshing = refreshing) }
}

internal val SettingsViewModel.refreshing: RefreshingFlag get() = RefreshingFlag(this)

/** Every stored playlist refreshed in turn (the given RefreshAllPlaylists), as RefreshSettingsJob runs it. */
internal class PlaylistRefresh(private val viewModel: SettingsViewModel) {
    suspend fun sync() = with(viewModel.combinedSourceViewModel) {
        RefreshAllPlaylists(syncManager.syncMetadataRepository, syncManager, tvInputChannelSyncManager, _uiState)()
    }
}

internal val SettingsViewModel.longTitle: PlaylistRefresh get() = PlaylistRefresh(this)

private fun SettingsViewModel.storeFlag(key: androidx.datastore.preferences.core.Preferences.Key<Boolean>, enabled: Boolean) {
    viewModelScope.launch { preferencesRepository.context.dataStore.edit { it[key] = enabled } }
}

/** The sync card's switches (SettingsScreenContent.6): the switch sets, a click on the row turns it over. */
internal fun SettingsViewModel.setMasterAutoSyncEnabled(enabled: Boolean) = storeFlag(SettingsKeys.AUTO_REFRESH_PLAYLISTS, enabled)
internal fun SettingsViewModel.setAutoRefreshOnFavoritesEnabled(enabled: Boolean) = storeFlag(SettingsJobKeys.autoRefreshFavorites, enabled)
internal fun SettingsViewModel.setBackgroundEpgRefreshEnabled(enabled: Boolean) = storeFlag(SettingsJobKeys.backgroundEpgRefresh, enabled)
/** The first row's click: the given SettingsActionLauncher's kind 3 ("Master auto sync" turned over by SettingsBooleanJob). */
internal fun SettingsViewModel.onRowOneClick() { SettingsActionLauncher(this, launcherState, 3).invoke() }
internal fun SettingsViewModel.onRowTwoClick() = setAutoRefreshOnFavoritesEnabled(!_uiState.value.isAutoRefreshOnFavoritesEnabled)
internal fun SettingsViewModel.onRowThreeClick() = setBackgroundEpgRefreshEnabled(!_uiState.value.isBackgroundEpgRefreshEnabled)

/** A new saved search (ContentSettingsRepository.addSearchQuery), as CheckNameAndSaveJob saves a checked name: true when stored. */
internal suspend fun ContentSettingsRepository.saveName(name: String): Boolean = addSearchQuery(name)
