/*
 * Stores a category list through the sync service's history source, first loading the provider
 * once when the shared flag is still false.
 */
package app.sync

import app.data.query.ProviderProgrammeLoader
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

suspend fun ProviderSyncContinuation(
    completed: Ref.BooleanRef,
    syncService: ChannelSyncService,
    provider: Provider,
    categories: List<*>
) {
    // The provider-level load runs only once per shared flag.
    if (!completed.element) {
        (syncService.playbackHistorySource as ProviderProgrammeLoader).load(provider.id)
        // Set only after load returns, so a throwing load leaves the flag false and the next call
        // retries it.
        completed.element = true
    }
    (syncService.playbackHistorySource as ProviderProgrammeLoader).store(categories)
}
