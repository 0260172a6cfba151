package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import androidx.datastore.preferences.core.edit
import app.settings.ApplyStringSetting
import app.settings.getDataStore2
import com.bririro.domain.model.DecoderMode

// The steps SettingsChangeCallback launches, in the forms it calls them: `Step(args)()`, where the
// given steps SurfaceModeSync and ApplySyncMode are suspend functions that have done their work once
// called (the trailing call of their Unit result does nothing).

internal operator fun Unit.invoke() = Unit

/** ApplySyncMode with its arguments in the order SettingsChangeCallback passes them. */
internal suspend fun ApplySyncMode(mode: Int, viewModel: SettingsViewModel) = ApplySyncMode(viewModel, mode)

/** The player's decoder mode: read back by the settings state and the player. */
internal suspend fun SaveDecoderMode(viewModel: SettingsViewModel, mode: DecoderMode) = viewModel.preferencesRepository.setDecoderMode(mode)

/** The app language tag (SettingsCallbackAction's first kind); a null tag clears it. */
internal suspend fun ApplySettingStringCoroutine(viewModel: SettingsViewModel, tag: String?) {
    viewModel.repository.context.getDataStore2().edit(ApplyStringSetting(tag))
}
