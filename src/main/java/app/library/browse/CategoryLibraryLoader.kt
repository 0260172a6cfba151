/*
 * Fetches one category's items for a browse query, syncing the provider first whenever the query
 * carries a category id.
 */
package app.library.browse

import com.bririro.domain.model.Category
import com.bririro.domain.model.LibraryBrowseQuery

internal suspend fun kotlinx.coroutines.flow.FlowCollector<List<Category>>.loadCategory(
    query: LibraryBrowseQuery,
    repository: LibraryCacheRepository,
) {
    val categoryId = query.categoryId
    if (categoryId != null) {
        repository.syncProvider(
            providerId = query.providerId,
            categoryId = categoryId,
            forceRefresh = true,
            // Request extra items beyond the visible window, capped at 200 while searching.
            pageSize = (query.offset + query.limit + 80).let { requestedPageSize ->
                if (!query.searchQuery.isNullOrBlank() && requestedPageSize > 200) {
                    // For example, offset 100 and limit 50 request 230 items, which drops to 200
                    // when a search term is present.
                    200
                } else {
                    requestedPageSize
                }
            },
        )
    }
    // Runs only after any sync has finished and emits exactly once; a null category id skips the
    // sync entirely.
    emit(repository.loadCategoryItems(query))
}
