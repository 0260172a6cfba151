package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.settings.dataStore

/** The app's settings store (the one DataStore every setting is read back from), as the given SettingsRunJob opens it. */
fun settingsStore(context: Context): DataStore<Preferences> = context.dataStore
