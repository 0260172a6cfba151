/*
 * Exposes the provider repository's providers as a nullable state flow that is filled once, in the
 * background, when the ViewModel is created. Until that first value arrives the state stays null.
 * A separate authorization flag starts as false and is written only from outside this class.
 */
package com.bririro.app.ui.screens.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.bririro.domain.repository.ProviderRepository

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val providerRepository: ProviderRepository
) : ViewModel() {

    /**
     * Typed Any? so the first emitted value is stored as it is; null means nothing has been stored
     * yet.
     */
    private val _state = MutableStateFlow<Any?>(null)
    val state: StateFlow<Any?> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // first() suspends until one value arrives and then stops collecting, so later
            // emissions never reach state; a flow that completes without emitting makes first()
            // throw inside this coroutine.
            _state.value = providerRepository.getProviders().first()
        }
    }

    // Members that ViewModelCollector / PlayerActionLambda call
    /** Whether the device is authorized, as ViewModelCollector's kind 13 writes it from its flow. */
    val isAuthorized = MutableStateFlow(false)
}
