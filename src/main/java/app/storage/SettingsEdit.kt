package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** One edit of [store] (the given SettingsRunJob writes its value inside it). */
suspend fun editSettings(store: DataStore<Preferences>, block: suspend (MutablePreferences) -> Unit) {
    store.edit(block)
}
