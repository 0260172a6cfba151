package com.bririro.app

/**
 * Syncs the launcher integrations one after another: Watch Next,
 * launcher recommendations, then TV input channels.
 */
internal suspend fun MainActivity.runMainSync() {
    // Runs strictly in order; a throw from one step skips every step after it.
    watchNextManager.sync()
    launcherRecommendationsManager.refresh()
    tvInputChannelSyncManager.sync()
}
