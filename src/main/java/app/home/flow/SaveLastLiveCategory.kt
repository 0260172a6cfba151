/*
 * Stores the last live category for a profile only while the startup refresh preference is off.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category

import kotlinx.coroutines.flow.first

suspend fun HomeViewModel.saveLastLiveCategory(profileId: Long, category: Category) {
    if (!settingsRepository.startupRefreshPreference.first()) {
        settingsRepository.setLastLiveCategoryId(profileId, category.id)
    }
}
