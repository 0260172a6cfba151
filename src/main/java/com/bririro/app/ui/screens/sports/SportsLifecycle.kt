package com.bririro.app.ui.screens.sports

import androidx.lifecycle.Lifecycle

/** Stops the live polling and the open detail's loads before a channel opens (app.ui.player.DispatchLambda's kind 14). */
internal fun SportsViewModel.stopPolling() = cancelJobs()

/**
 * The sports screen's lifecycle (the screen's observer and DispatchLambda's kind 13 hand it on): resuming starts the
 * live refresh, pausing marks the screen as not resumed (the live refresh loops' condition).
 */
internal fun SportsViewModel.onLifecycleEvent(event: Lifecycle.Event) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> startLiveRefresh()
        Lifecycle.Event.ON_PAUSE -> resumed = false
        else -> Unit
    }
}
