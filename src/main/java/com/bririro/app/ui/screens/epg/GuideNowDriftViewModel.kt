/*
 * Exposes the stored clock drift offset as a StateFlow for the guide. It also starts a one-off
 * startup task that receives this view model itself. The flow is collected eagerly from
 * construction, so a change made by that task reaches nowDriftState even before the screen
 * subscribes.
 */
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
import app.settings.clockDriftOffsetMs
import app.guide.ClearDriftOffsetOnStartup
import com.bririro.domain.repository.EpgRepository

@HiltViewModel
class GuideNowDriftViewModel @Inject constructor(
    internal val preferencesRepository: PreferencesRepository,
    epgRepository: EpgRepository
) : ViewModel() {
    /**
     * Reads 0 until the repository's first value arrives, and then follows every stored change.
     */
    val nowDriftState: StateFlow<Long> = preferencesRepository.clockDriftOffsetMs
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0L
        )

    /**
     * A stored drift offset is cleared once per ViewModel creation; nowDriftState then emits 0
     * through the eager collection above.
     */
    init {
        viewModelScope.launch {
            // The task is given the view model instance, and preferencesRepository is internal
            // rather than private, so code in the same module can reach it through that instance.
            ClearDriftOffsetOnStartup(this@GuideNowDriftViewModel).run()
        }
    }
}
