/*
 * Retries the automatic install once permission is granted. It rereads the state through
 * checkState and calls install() only when the update is Downloaded; every path clears isObserving
 * and autoInstallEnabled.
 */
package app.update

internal suspend fun AppUpdater.retryAutoInstall() {
    val state = checkState()
    // Any other status leaves nothing to install, so observing stops without an attempt.
    if (state.status != DownloadStatus.Downloaded) {
        isObserving = false
        autoInstallEnabled = false
        return
    }
    autoInstallEnabled = false
    android.util.Log.i("Updater", "auto-install retry after permission granted")
    when (install()) {
        is com.bririro.domain.model.Result.Success -> android.util.Log.i("Updater", "auto-install retry fired successfully")
        else -> Unit
    }
    isObserving = false
    autoInstallEnabled = false
}
