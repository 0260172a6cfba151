package app.sports.ui

import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.sports.SpoilerShieldViewModel
import com.bririro.domain.model.sports.SportsGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** The spoiler shield's switch: the settings' "hide live scores" (SettingsKeys.hideLiveScores), off until set. */
val ContentSettingsRepository.volumeSettings: Flow<Boolean>
    get() = context.dataStore.data.map { it[SettingsKeys.hideLiveScores] as Boolean? ?: false }

@Suppress("UNCHECKED_CAST")
suspend fun ContentSettingsRepository.setVolumePreferences(enabled: Boolean) {
    context.dataStore.edit { it[SettingsKeys.hideLiveScores as Preferences.Key<Boolean>] = enabled }
}

/** Shows [game]'s scores: its id joins the store's revealed set for as long as the app runs. */
fun SpoilerShieldViewModel.reveal(game: SportsGame) {
    store.mutableState.update { it + game.id }
}

/** Hides [game]'s scores again: its id leaves the store's revealed set. */
fun SpoilerShieldViewModel.hide(game: SportsGame) {
    store.mutableState.update { it - game.id }
}

/** The spoiler chip's switch: a game the shield hides is revealed, a revealed one is hidden again. */
internal fun GameVisibilityFilter.toggle(game: SportsGame) {
    if (isVisible(game)) reveal(game) else hide?.invoke(game)
}

/** The reveal action the filter was built with (the view model's, see rememberSpoilerShield). */
internal fun GameVisibilityFilter.reveal(game: SportsGame) {
    settings?.invoke(game)
}

/** Whether [game]'s scores are hidden by the shield (the player's sports pop-out asks: PlayerControlsOverlayParts.5). */
internal fun GameVisibilityFilter.isHidden(game: SportsGame): Boolean = isVisible(game)
