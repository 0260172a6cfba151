package app.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.settings.SettingsKeys
import kotlin.coroutines.Continuation

// DataStore edit blocks that settings' save jobs hand to edit(), under the names they call, each
// writing the key the app reads back. The (value, continuation) constructors are the form their
// callers use (the continuation is unused: edit() runs the block).

@Suppress("UNCHECKED_CAST")
private fun <T> typedKey(key: Preferences.Key<*>): Preferences.Key<T> = key as Preferences.Key<T>

/** The DuckTrack sync switch: read by ContentSettingsRepository.syncEnabled. */
class EnabledPreferenceWriter(private val enabled: Boolean, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs[typedKey<Boolean>(SettingsKeys.ducktrackSyncEnabled)] = enabled }
}

/** The last active provider: read by the provider pick at start. */
class SavePreferenceValue(private val providerId: Int, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs[typedKey<Long>(SettingsKeys.lastActiveProviderId)] = providerId.toLong() }
}

/** Refreshing the playlists at start: read by ContentSettingsRepository.refreshPlaylistOnStart. */
class SettingsWriteBlock(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs[SettingsKeys.REFRESH_PLAYLIST_ON_START] = enabled }
}

/** The live TV channel mode, given by its ChannelFilterOptions id ("classic", "modern"); stored by name, as the settings state reads it. */
class ReloadSourceTransform(private val modeId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs[typedKey<String>(SettingsKeys.liveTvChannelMode)] = modeId.uppercase() }
}

/** The player's keys that the settings' save jobs write. */
object PlayerPreferences {
    val liveStreamFormatMode: Preferences.Key<String> = typedKey(SettingsKeys.playerLiveStreamFormatMode)
}

/** The Xtream text decoding switch (XtreamDecodingNotice), read back as SettingsUiState.xtreamTextDecoding. */
class XtreamTextDecodingWriteBlock(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) { prefs[app.ui.settings.SettingsJobKeys.xtreamTextDecoding] = enabled }
}

// settingsB: what the given SettingsSyncTask calls: the settings store of a context and its Int setting's edit block.

/** The settings store (DataStore) of [context]. */
fun storageContext(context: android.content.Context): androidx.datastore.core.DataStore<Preferences> = app.settings.SettingsStore.getDataStore(context)

/** The sync mode's index (the Int setting SettingsSyncTask stores; no caller names it: FragmentKeys.syncModeIndex, the key applySyncMode writes). */
fun settingUpdate(index: Int): suspend (MutablePreferences) -> Unit = { it[app.settings.FragmentKeys.syncModeIndex] = index }
