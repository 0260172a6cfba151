package com.bririro.app.ui.screens.sports

import androidx.lifecycle.Lifecycle

/** Stops the live polling and the open detail's loads before a channel opens (app.ui.player.DispatchLambda's kind 14). */
internal fun SportsViewModel.stopPolling() = cancelJobs()

/**
 * The sports screen's lifecycle (DispatchLambda's kind 13 observes it): resuming starts the live refresh, pausing
 * stops the polling until the screen resumes.
 */
internal fun SportsViewModel.onLifecycleEvent(event: Lifecycle.Event) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> startLiveRefresh()
        Lifecycle.Event.ON_PAUSE -> {
            resumed = false
            stopPolling()
        }
        else -> Unit
    }
}
