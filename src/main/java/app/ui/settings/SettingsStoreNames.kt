package app.ui.settings

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.settings.SettingsKeys
import app.settings.SettingsStore

// The names by which the settings' save jobs reach the settings store and its keys.

internal val Application.context: Context get() = this

internal val Context.dataStore2: DataStore<Preferences> get() = SettingsStore.getDataStore2(this)

@Suppress("UNCHECKED_CAST")
internal val LIVE_CHANNEL_GROUPING_MODE_KEY = SettingsKeys.liveChannelGroupingMode as Preferences.Key<String>

@Suppress("UNCHECKED_CAST")
internal val CHANNEL_NUMBERING_MODE_KEY = SettingsKeys.liveChannelNumberingMode as Preferences.Key<String>
