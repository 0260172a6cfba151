package app.analytics

import m8.FloatRounding

internal class CrashReporter(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // Recording must not throw, or the default handler below would never run.
            FloatRounding.recordCrash(throwable)
        } catch (_: Throwable) {
            // ignore
        }
        // Chaining keeps the platform's normal crash behaviour after recording.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
