package app.ui.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The subtitle colour picker's two saves (the given SettingsUpdateAction launches them): the colour of the text's
// background, and the colour drawn on the text itself (the player reads the two keys through SettingsValueMapper).

@Suppress("UNCHECKED_CAST")
private suspend fun SettingsViewModel.storeColor(key: Preferences.Key<*>, color: Int) {
    preferencesRepository.context.dataStore.edit { it[key as Preferences.Key<Int>] = color }
}

/** The subtitles' background colour stored (SettingsKeys.playerSubtitleBackgroundColor). */
class SubtitleBackgroundColorUpdate(private val color: Int, continuation: Continuation<*>?, private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.storeColor(SettingsKeys.playerSubtitleBackgroundColor, color)
}

/** The colour drawn on the subtitles' text stored (SettingsKeys.playerSubtitleTextColor). */
class SubtitleOutlineColorUpdate(private val color: Int, continuation: Continuation<*>?, private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.storeColor(SettingsKeys.playerSubtitleTextColor, color)
}
