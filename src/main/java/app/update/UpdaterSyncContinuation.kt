package app.update

/**
 * Syncs by calling checkState and ignores the state it returns.
 */
internal suspend fun AppUpdater.syncUpdaterState() {
    checkState()
}
