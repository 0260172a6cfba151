/*
 * Logs a settings section selection after an 80 ms delay; cancelling the coroutine during the
 * delay skips the log.
 */
package app.ui.settings

import androidx.compose.ui.focus.FocusRequester
import app.ui.theme.EventLogger
import kotlinx.coroutines.delay

internal suspend fun LogSectionSelectionJob(logger: FocusRequester) {
    delay(80)
    EventLogger.log(logger, "SettingsScreen", "Selected settings section")
}
