package app.content

import kotlinx.coroutines.CoroutineScope

/**
 * The scope a category refresh starts its provider sync in (app/ui/settings' CategoryRefreshJob hands it to
 * ProviderSyncJob.startSync; its caller in app/lambdas' UiActionHandler passes the settings view model's scope there).
 */
typealias ContentItem = CoroutineScope
