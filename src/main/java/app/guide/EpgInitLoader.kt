/*
 * Copies saved guide settings from the preferences repository into the view model's state, reading
 * each preference's current value once. Density and channel mode are stored as enum names, and a
 * name with no matching entry leaves the current value unchanged.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import kotlinx.coroutines.flow.first

object EpgInitLoader {
    suspend fun load(model: EpgViewModel) {
        // first() suspends until the preference flow emits a value.
        val densityName = model.preferencesRepository.guideDensity.first()
        if (densityName != null) {
            val density = EpgDensity.entries.firstOrNull { it.name == densityName }
            if (density != null) model.density.value = density
        }
        val modeName = model.preferencesRepository.guideChannelMode.first()
        if (modeName != null) {
            val mode = EpgChannelMode.entries.firstOrNull { it.name == modeName }
            if (mode != null) model.channelMode.value = mode
        }
        val storedGroup = model.preferencesRepository.guideCategoryId.first()
        // Without a stored category, use the current channel's positive category id, else Long.MIN_VALUE
        model.selectedCategoryId.value = storedGroup
            ?: model.playbackState.currentChannel.value?.categoryId?.takeIf { it > 0L }
            ?: Long.MIN_VALUE
        // Filter and sort modes are assigned directly, with no null or validity check.
        model.filterMode.value = model.preferencesRepository.guideFilterMode.first()
        model.sortMode.value = model.preferencesRepository.guideSortMode.first()
        // The anchor time is applied only when it is stored and positive; otherwise the existing
        // value stays.
        model.preferencesRepository.guideAnchorTime.first()?.takeIf { it > 0L }?.let { model.anchorTime.value = it }
    }
}
