/*
 * Refreshes one provider through the content store, handing it a ProviderLightSyncAction for that
 * same provider.
 */
package app.sync

import com.bririro.domain.model.Provider

internal class ProviderRefreshAction(

    private val coordinator: ContentSyncCoordinator,
    private val provider: Provider,

) { suspend fun run() = coordinator.contentStore.refresh(provider.id, ProviderLightSyncAction(coordinator, provider)::run) }
