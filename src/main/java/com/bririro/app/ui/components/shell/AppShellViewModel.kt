/*
 * Exposes two boolean settings flows from ContentSettingsRepository as StateFlows for the app
 * shell, kept hot for the lifetime of viewModelScope.
 */
package com.bririro.app.ui.components.shell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.settings.ContentSettingsRepository

@HiltViewModel
class AppShellViewModel @Inject constructor(
    preferencesRepository: ContentSettingsRepository
) : ViewModel() {
    /**
     * Eagerly starts collecting as soon as the ViewModel is built, so readers see true until the
     * repository's first emission. expandedState below starts at false in the same way.
     */
    val pinnedState: StateFlow<Boolean> =
        preferencesRepository.networkSettings.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val expandedState: StateFlow<Boolean> =
        preferencesRepository.streamSettings.stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
