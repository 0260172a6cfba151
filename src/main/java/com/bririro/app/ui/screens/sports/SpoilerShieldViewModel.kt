/*
 * Merges the store's settings switch and its set of revealed games into a single state flow that
 * starts disabled with nothing revealed, so that a change in either source emits a new state.
 */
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

/**
 * Hilt injects the store; WhileSubscribed(5_000) keeps the upstream combine running for five
 * seconds after the last collector leaves, so a collector that returns within that window gets the
 * current state without a restart.
 */
@HiltViewModel
class SpoilerShieldViewModel @Inject constructor(
    internal val store: SpoilerShieldStore
) : ViewModel() {
    /**
     * The settings' switch gives enabled and the store's state the revealed games, so either
     * change emits a new value.
     */
    val shieldState: StateFlow<SpoilerShieldState> = combine(
        store.settings,
        store.state
    ) { settings, storeState ->
        SpoilerShieldState(
            enabled = settings,
            revealed = storeState
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = SpoilerShieldState(false, emptySet())
    )
}
