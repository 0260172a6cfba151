/*
 * Refreshes one category's live streams inside the executor's provider-level fetchStreams call,
 * keyed by provider id, which nests a CategoryRefreshStep that in turn runs LiveCategoryFetch.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.dto.XtreamStream
import com.bririro.domain.model.Provider

internal class ProviderRefreshStep(
    private val repository: XtreamSyncService,
    private val provider: Provider,
    private val category: XtreamCategory
) {
    suspend operator fun invoke(): List<XtreamStream> {
        return repository.requestExecutor.fetchStreams(providerId = provider.id) {
            CategoryRefreshStep(repository, provider, category).invoke()
        }
    }
}
