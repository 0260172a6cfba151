package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The settings store: the repository that keeps the user's preferences (ContentSettingsRepository),
 * and through its companion the shared DataStore that the settings' save actions edit.
 */
interface SettingsStore {
    companion object {
        fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

        /** The same store, under the second name the save actions use. */
        fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore

        @JvmStatic
        fun roundMinutes(minutes: Int): Int = app.settings.roundMinutes(minutes)
    }
}
