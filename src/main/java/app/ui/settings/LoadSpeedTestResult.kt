/*
 * Runs a connection speed test on the IO dispatcher, saves a successful result to the settings
 * DataStore, and posts a summary or failure text as the user message. isSpeedTestRunning is set
 * before the test and cleared together with the message afterwards, so the UI can show progress in
 * between.
 */
package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.SaveStreamPlaybackSettings
import app.settings.SettingsStore
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun LoadSpeedTestResult(model: SettingsViewModel) {
    model.uiState.update {
        it.copy(isSpeedTestRunning = true)
    }

    val message = when (val result = withContext(Dispatchers.IO, model.speedTester::SpeedTestBlock)) {
        is Success -> {
            // The speed, timestamp, transport name, recommended maximum video height and estimate
            // flag are persisted before any text is built.
            SettingsStore.getDataStore2(model.repository.context).edit(
                SaveStreamPlaybackSettings(
                    result.snapshot.megabitsPerSecond,
                    result.snapshot.measuredAtMs,
                    result.snapshot.transport.name,
                    result.snapshot.recommendedMaxVideoHeight,
                    result.snapshot.isEstimated,
                    null,
                ) as suspend (MutablePreferences) -> Unit
            )
            val prefix = if (result.snapshot.isEstimated) {
                model.resources.getString(R.string.settings_connection_speed_estimated)
            } else {
                model.resources.getString(R.string.settings_connection_speed_measured)
            }
            val download = String.format(Locale.getDefault(), "%.1f", result.snapshot.megabitsPerSecond)
            // Example: 23.46 down and 5 up give " (↓ 23.5 / ↑ 5.0 Mbps)". Without an upload value
            // the result is " (↓ 23.5 Mbps)". The default locale may print a decimal comma.
            val upload = result.snapshot.uploadMegabitsPerSecond?.let {
                String.format(Locale.getDefault(), " (↓ %s / ↑ %s Mbps)", download, String.format(Locale.getDefault(), "%.1f", it.toDouble()))
            } ?: " (↓ $download Mbps)"
            prefix + upload
        }
        is ErrorState -> {
            model.resources.getString(R.string.settings_connection_speed_test_failed, result.message)
        }
    }
    model.uiState.update {
        it.copy(isSpeedTestRunning = false, userMessage = message)
    }
}
