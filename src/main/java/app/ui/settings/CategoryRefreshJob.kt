/*
 * Starts the refresh that matches one category, using the given mode and timestamp.
 */
package app.ui.settings

import app.content.ContentItem

private class CategoryRefreshJob(
    private val category: StateFlowWrapper,
    private val repository: ProviderSyncJob,
    private val mode: ContentItem,
    private val timestamp: Long,
) {
    suspend fun run() {
        when (category) {
            // TV runs a full sync and movies a quick one; series and EPG sync only that single
            // category, with timestamp as the first argument.
            StateFlowWrapper.TV -> repository.startSync(mode, timestamp, SyncMode.FULL)
            StateFlowWrapper.MOVIES -> repository.startSync(mode, timestamp, SyncMode.QUICK)
            StateFlowWrapper.SERIES,
            StateFlowWrapper.EPG,
            -> repository.syncCategories(timestamp, listOf(category))
        }
    }
}
