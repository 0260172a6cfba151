package app.ui.movies

import app.focus.Analytics
import app.ui.theme.EventLogger
import kotlinx.coroutines.delay

class MoviesInitialLoader(private val logSink: Analytics) {
    // Waits briefly before reporting the initial movies content.
    suspend fun load() {
        // The 100 ms delay means the log entry is written only if the coroutine is still active
        // after that pause.
        delay(100L)
        EventLogger.log(logSink, "MoviesScreen", "Initial movies content")
    }
}
