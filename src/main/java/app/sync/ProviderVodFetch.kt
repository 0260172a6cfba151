/*
 * Imports a provider's VOD from the source through the default importer, forwarding progress per
 * provider.
 */
package app.sync

import com.bririro.domain.model.Provider

internal suspend fun ProviderSyncManager.fetchProviderVod(
    provider: Provider,
    source: String,
    onProgress: (String) -> Unit
) = (contentImporter as DefaultContentImporter).importContent(
    provider.id,
    source,
    ProviderProgressForwarder(this, provider.id, onProgress)
)
