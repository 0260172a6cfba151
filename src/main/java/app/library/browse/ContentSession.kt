package app.library.browse

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.SettingsStore
import app.settings.dataStore
import com.bririro.app.managers.ChannelStateStore

/**
 * The content settings and the parental unlock state of one screen's session, handed together to the
 * view models that show channels (ViewModelFactoryProvider builds one for HomeViewModel and
 * MultiViewViewModel).
 */
class ContentSession(
    val settingsStore: SettingsStore,
    val channelStateStore: ChannelStateStore,
) {
    /** Remembers [providerId] as the provider the home showed last (the home's source switch). */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveLastProviderId(providerId: Long) {
        val repository = settingsStore as? app.settings.ContentSettingsRepository ?: return
        repository.context.dataStore.edit { it[app.settings.SettingsKeys.lastActiveProviderId as Preferences.Key<Long>] = providerId }
    }
}
