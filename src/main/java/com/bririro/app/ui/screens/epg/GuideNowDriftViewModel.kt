package com.bririro.app.ui.screens.epg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.settings.PreferencesRepository
import com.bririro.domain.repository.EpgRepository

@HiltViewModel
class GuideNowDriftViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    epgRepository: EpgRepository
) : ViewModel() {
    /**
     * Eagerly starts collecting at construction, so the value is current before any screen
     * subscribes; 0L is only the placeholder until the first emission.
     */
    val nowDriftState: StateFlow<Long> = preferencesRepository.guideProgrammeRefreshBoundaryTimestamp
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0L
        )

    /**
     * Refreshing the boundary once per ViewModel creation lets nowDriftState emit the updated
     * timestamp through the eager collection above.
     */
    init {
        viewModelScope.launch {
            preferencesRepository.updateGuideProgrammeRefreshBoundary()
        }
    }
}
