/*
 * Loads lightweight content for one provider from the coordinator's content store, with a
 * SyncCallback bound to the same coordinator and provider.
 */
package app.sync

import com.bririro.domain.model.Provider

internal class ProviderLightSyncAction(

    private val coordinator: ContentSyncCoordinator,
    private val provider: Provider,

) { suspend fun run() = coordinator.contentStore.load(
                providerId = provider.id,
                type = ContentType2.LIGHTWEIGHT,
                callback = SyncCallback(coordinator, provider)::run,
            ) }
