/*
 * Shuts the manager down by calling prepareShutdown, stopAll and cleanupOldFiles in sequence.
 */
package app.recording

internal suspend fun RecordingManager.shutdown() {
    prepareShutdown()
    stopAll()
    cleanupOldFiles()
}
