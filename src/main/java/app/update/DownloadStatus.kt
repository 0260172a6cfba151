package app.update

/**
 * Where the update download stands; Completed is the settings screen's name for a finished download
 * (Downloaded is the updater's).
 */
enum class DownloadStatus {
    Idle,
    Downloading,
    Downloaded,
    Completed,
    Failed,
}
