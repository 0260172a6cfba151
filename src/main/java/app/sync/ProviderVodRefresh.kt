/*
 * Runs the same default importer import as the fetch path, with provider-scoped progress
 * forwarding.
 */
package app.sync

import com.bririro.domain.model.Provider

internal suspend fun ProviderSyncManager.refreshProviderVod(
    provider: Provider,
    source: String,
    onProgress: (String) -> Unit
) = (contentImporter as DefaultContentImporter).importContent(
    provider.id,
    source,
    ProviderProgressForwarder(this, provider.id, onProgress)
)
