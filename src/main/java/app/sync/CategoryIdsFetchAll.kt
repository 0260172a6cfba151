/*
 * Fetches several series categories at once, one async per id, in the caller's scope.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CategoryIdsFetchAll(
    private val categoryIds: ArrayList<Int>,
    private val repository: SeriesRepositoryHolder,
    private val provider: Provider,
    private val client: XtreamApi,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        // awaitAll keeps id order and throws if any fetch fails; an empty id list yields an empty
        // result.
        return categoryIds.map { categoryId ->
            scope.async {
                repository.categorySyncService.fetch(provider, client, categoryId)
            }
        }.awaitAll()
    }
}
