package com.bririro.app.ui.screens.sports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sports.ui.SpoilerShieldState
import app.sports.ui.SpoilerShieldStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SpoilerShieldViewModel @Inject constructor(
    private val store: SpoilerShieldStore
) : ViewModel() {
    /**
     * Only the store's state feeds the result; settings take part so that a settings change still
     * emits a new value.
     */
    val shieldState: StateFlow<SpoilerShieldState> = combine(
        store.settings,
        store.state
    ) { settings, storeState ->
        SpoilerShieldState(
            eventAliases = storeState.eventAliases,
            discoveredSelectedTeams = storeState.discoveredSelectedTeams
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = SpoilerShieldState(emptySet(), false)
    )
}
