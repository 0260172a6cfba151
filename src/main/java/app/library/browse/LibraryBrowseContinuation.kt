/*
 * When the query names a category, loads that category's items first, then emits the repository's
 * browse result for the query once.
 */
package app.library.browse

import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.FlowCollector

internal class LibraryBrowseContinuation(
    private val query: LibraryBrowseQuery,
    private val repository: ProviderLibraryRepository,
) {
    suspend fun emitTo(collector: FlowCollector<Any?>) {
        val categoryId = query.categoryId
        if (categoryId != null) {
            // Asks for 80 items beyond the requested page, so offset 40 and limit 20 request 140.
            // With a search, offset 150 and limit 20 would give 250, which is cut to 200.
            val requested = query.offset + query.limit + 80
            // A search caps how many category items are loaded up front.
            val limit = if (!query.searchQuery.isNullOrBlank() && requested > 200) 200 else requested
            repository.loadCategoryItems(query.providerId, categoryId, limit, true, true)
        }
        collector.emit(repository.browseItems(query))
    }
}
