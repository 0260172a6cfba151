package com.bririro.app

import android.util.Log
import app.update.UpdateNotifier
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.first

/**
 * Asks the release endpoint for the latest release at start-up and posts the update notification
 * when it is newer than the installed build. A release whose manifest signature does not verify
 * comes back as an error from the checker and is only logged.
 */
class UpdateNotificationChecker(private val app: BririRoApp) {

    suspend fun checkAndNotify() {
        if (!app.preferencesRepository.updateCheckEnabled.first()) return
        when (val result = app.gitHubReleaseChecker.checkLatestRelease()) {
            is Result.Success -> {
                val release = result.data
                val installed = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
                if ((release.versionCode ?: 0) > installed) {
                    UpdateNotifier(app).showUpdateNotification(release.versionName)
                }
            }
            is Result.Error -> Log.i("UpdateNotification", "No update notification: ${result.message}")
            Result.Loading -> Unit
        }
    }
}
