/*
 * Refreshes download progress every two seconds, but only when called with the Downloading status.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import app.update.DownloadStatus
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun PollDownloadingJob(status: DownloadStatus, viewModel: SettingsViewModel) {
    if (status != DownloadStatus.Downloading) return
    delay(2000)
    // Polls every two seconds until this coroutine is cancelled.
    while (true) {
        // Each refresh runs in its own viewModelScope coroutine, so slow refreshes may overlap and
        // are not cancelled when this loop is.
        viewModel.viewModelScope.launch {
            RefreshDownloadProgressJob(viewModel)
        }
        delay(2000)
    }
}
