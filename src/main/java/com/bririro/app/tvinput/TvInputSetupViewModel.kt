package com.bririro.app.tvinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import player.TvInputChannelSyncManager
import app.player.TvInputSetupUiState
import com.bririro.domain.repository.ProviderRepository

@HiltViewModel
class TvInputSetupViewModel @Inject constructor(
    private val providerRepository: ProviderRepository,
    private val tvInputChannelSyncManager: TvInputChannelSyncManager
) : ViewModel() {

    private val uiState = MutableStateFlow(TvInputSetupUiState())

    val state: StateFlow<TvInputSetupUiState> = uiState.asStateFlow()

    /**
     * Each call launches a new collector without cancelling the earlier one, so overlapping calls
     * can both write the state; the last emission wins.
     */
    fun selectProvider(inputId: String) {
        viewModelScope.launch {
            tvInputChannelSyncManager.sync(inputId).collect { state ->
                uiState.value = state
            }
        }
    }
}
