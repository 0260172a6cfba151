/*
 * On startup, calls checkForAppUpdate and then showStartupUpdateNotification, suspending until
 * each returns.
 */
package com.bririro.app

private suspend fun BririRoApp.onAppStartup() {
    checkForAppUpdate(this)
    showStartupUpdateNotification(this)
}
