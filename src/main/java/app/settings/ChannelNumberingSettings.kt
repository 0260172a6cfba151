package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.bririro.domain.model.ChannelNumberingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** How live channels are numbered (live_channel_numbering_mode): the provider's numbers unless the user chose otherwise. */
val PreferencesRepository.liveTvChannelNumberingMode: Flow<ChannelNumberingMode>
    get() = (this as ContentSettingsRepository).context.dataStore.data.map {
        ChannelNumberingMode.fromStorage(it[SettingsKeys.liveChannelNumberingMode] as String?) ?: ChannelNumberingMode.PROVIDER
    }

@Suppress("UNCHECKED_CAST")
suspend fun PreferencesRepository.setLiveTvChannelNumberingMode(mode: ChannelNumberingMode) {
    (this as ContentSettingsRepository).context.dataStore.edit(SaveNumberingMode(mode, null) as suspend (MutablePreferences) -> Unit)
}
