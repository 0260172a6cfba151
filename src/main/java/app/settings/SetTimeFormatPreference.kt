package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.bririro.domain.model.AppTimeFormat

/** The edit that stores the app's time format (app_time_format) by the format's name. */
class SetTimeFormatPreference(private val format: AppTimeFormat) : (MutablePreferences) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(preferences: MutablePreferences) {
        preferences[SettingsKeys.appTimeFormat as Preferences.Key<String>] = format.name
    }
}
