/*
 * Runs the live-stream fetch for one provider category through the sync service's request
 * executor, tagging the call with the provider id and the CATEGORY content type.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.dto.XtreamStream
import com.bririro.domain.model.Provider

internal class CategoryRefreshStep(
    private val repository: XtreamSyncService,
    private val provider: Provider,
    private val category: XtreamCategory
) {
    suspend operator fun invoke(): List<XtreamStream> {
        return repository.requestExecutor.fetchItems(
            providerId = provider.id,
            contentType = ContentType2.CATEGORY
        ) {
            // The block builds a LiveCategoryFetch for the same provider and category and runs it.
            LiveCategoryFetch(repository, provider, category).invoke()
        }
    }
}
