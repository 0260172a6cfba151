/*
 * Delegates entirely to refreshPlaylistOnStart, passing the application instance, and suspends
 * until it returns.
 */
package com.bririro.app

private suspend fun BririRoApp.scheduleCloudConfigRefreshIfNeeded() {
    refreshPlaylistOnStart(this)
}
