/*
 * Holds the setup screen's state and starts provider selection for an input id. The work runs in
 * TvInputSyncCoroutine, which receives this view model; its internal repositories and mutable
 * state are reachable from there and exposed read-only as state.
 */
package com.bririro.app.tvinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.player.SyncController
import app.player.TvInputSyncCoroutine
import app.player.TvInputSetupUiState
import com.bririro.domain.repository.ProviderRepository

@HiltViewModel
class TvInputSetupViewModel @Inject constructor(
    internal val providerRepository: ProviderRepository,
    internal val tvInputSync: SyncController
) : ViewModel() {

    internal val mutableUiState = MutableStateFlow(TvInputSetupUiState())

    val state: StateFlow<TvInputSetupUiState> = mutableUiState.asStateFlow()

    fun selectProvider(inputId: String) {
        viewModelScope.launch {
            // Each call launches another coroutine in viewModelScope, which is cancelled when the
            // view model is cleared; repeated calls are not merged here.
            TvInputSyncCoroutine(this@TvInputSetupViewModel, inputId).invoke(this)
        }
    }
}
