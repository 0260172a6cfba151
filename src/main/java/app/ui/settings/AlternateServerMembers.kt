package app.ui.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.command.SyncProviderCommand
import app.command.SyncResult
import app.library.browse.ProviderRepositoryImpl
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import app.sync.SyncManager
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The members the given alternate-server jobs (AlternateServerSync, AltServerToggleCoroutine) call, under their names.

/** The active provider's id, as the alternate-server jobs read it from the settings state. */
internal val SettingsUiState.providerId: Long? get() = activeProvider?.id
internal val SettingsUiState.activeProviderId: Long? get() = activeProvider?.id

/** The stored default login (username, password, server URL), or null unless all three are stored. */
internal suspend fun loadStoredCredentials(settings: ContentSettingsRepository): Triple<String, String, String>? = settings.loadStoredCredentials()

internal suspend fun saveDefaultCredentials(settings: ContentSettingsRepository, username: String, password: String, serverUrl: String) =
    settings.saveDefaultCredentials(username, password, serverUrl)

internal suspend fun saveAlternateCredentials(settings: ContentSettingsRepository, username: String, password: String) =
    settings.saveAlternateCredentials(username, password)

/** The stored alternate login (username, password) removed; null when none was stored. */
internal suspend fun clearAltServer(settings: ContentSettingsRepository): Pair<String, String>? = withContext(Dispatchers.IO) {
    val prefs = settings.credentialPrefs
    val username = prefs.getString("alternate_username", null)
    val password = prefs.getString("alternate_password", null)
    prefs.edit().remove("alternate_username").remove("alternate_password").apply()
    if (username == null || password == null) null else Pair(username, password)
}

/** The "Use alternate server" switch (SettingsKeys.useAlternateServer, read by the sign-in and the settings state). */
internal suspend fun ContentSettingsRepository.setParentalEnabled(enabled: Boolean) {
    @Suppress("UNCHECKED_CAST")
    context.dataStore.edit { it[SettingsKeys.useAlternateServer as Preferences.Key<Boolean>] = enabled }
}

/** The default panel's address as the config server names it (null when it can't be had). */
internal suspend fun fetchServerUrl(): String? = FetchServerUrl()

/** The providers' synced content, as AlternateServerSync wipes it before syncing the alternate server. */
internal val SettingsViewModel.catalogRepository: ProviderRepositoryImpl get() = providerRepository as ProviderRepositoryImpl
internal val ProviderRepositoryImpl.catalogStore: ProviderContentCache get() = contentCache
internal suspend fun ProviderContentCache.wipeProviderCatalog(providerId: Long) = clearProvider(providerId)

/** A provider sync whose progress is its current step's text only. */
internal suspend fun SyncManager.sync(command: SyncProviderCommand, onStep: (String) -> Unit): SyncResult =
    sync(command) { _: Int, step: String -> onStep(step) }

/** The settings state, as AltServerToggleCoroutine reads the active provider from it. */
internal val SettingsViewModel.loadCredentials: kotlinx.coroutines.flow.StateFlow<SettingsUiState> get() = uiState

/** The provider syncs' owner, as AltServerToggleCoroutine starts the provider's sync through it. */
internal val SettingsViewModel.scope: CombinedSourceViewModel get() = combinedSourceViewModel
