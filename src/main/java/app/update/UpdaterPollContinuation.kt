package app.update

/**
 * Polls by calling checkState and ignores the state it returns.
 */
internal suspend fun AppUpdater.pollUpdaterState() {
    checkState()
}
