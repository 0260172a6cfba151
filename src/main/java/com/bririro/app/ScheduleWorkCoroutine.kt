/*
 * Delegates entirely to reResolveCloudConfig, passing the application instance, and suspends until
 * it returns.
 */
package com.bririro.app

private suspend fun BririRoApp.scheduleStartupRefreshIfNeeded() {
    reResolveCloudConfig(this)
}
