package app.ui.settings

import D0.B_2
import app.ui.theme.EventLogger
import kotlinx.coroutines.delay

internal suspend fun LogSectionSelectionJob(logger: B_2) {
    // The 80 ms pause delays logging until just after the selection.
    delay(80)
    EventLogger.log(logger, "SettingsScreen", "Selected settings section")
}
