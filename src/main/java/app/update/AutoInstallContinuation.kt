/*
 * Starts installing a finished update automatically. When the install permission is still missing,
 * it sets autoInstallEnabled, tries install() and returns early, leaving isObserving untouched for
 * a later retry.
 */
package app.update

internal suspend fun AppUpdater.autoInstall() {
    if (needsInstallPermission()) {
        // Arm the retry that runs once the install permission is granted.
        autoInstallEnabled = true
        install()
        return
    }
    when (val result = install()) {
        is com.bririro.domain.model.Result.Success -> android.util.Log.i("Updater", "auto-install fired successfully")
        is com.bririro.domain.model.Result.Error -> android.util.Log.i("Updater", "auto-install install() returned: ${result.message}")
        else -> Unit
    }
    // Observation and the retry flag are cleared only after an attempt made with the permission
    // already granted.
    isObserving = false
    autoInstallEnabled = false
}
