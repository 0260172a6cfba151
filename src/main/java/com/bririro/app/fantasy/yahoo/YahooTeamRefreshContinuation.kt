/*
 * Runs fetchAndStore against the view model's session store on the IO dispatcher, suspending the
 * caller until it finishes.
 */
package com.bririro.app.fantasy.yahoo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun YahooFantasyViewModel.refreshTeamStore() {
    val sessionStore = getSessionStoreOf(this)
    withContext(Dispatchers.IO) {
        fetchAndStore(sessionStore)
    }
}
