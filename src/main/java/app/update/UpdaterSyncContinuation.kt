package app.update

/**
 * Syncing re-reads the download state through checkState, same as polling.
 */
private suspend fun AppUpdater.syncUpdaterState() {
    checkState()
}
