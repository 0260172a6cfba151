package app.ui.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * A store edit in the form the settings' save steps write it (setGroupedChannelLabelMode):
 * `withContext(store, block)`, where the block is one of app/settings' edit blocks (a SuspendLambda over
 * MutablePreferences).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun withContext(store: DataStore<Preferences>, block: Any) {
    store.edit(block as suspend (MutablePreferences) -> Unit)
}

// settingsB: SettingsSyncTask's name for the settings store's context.
internal val app.settings.ContentSettingsRepository.storage: android.content.Context get() = context
