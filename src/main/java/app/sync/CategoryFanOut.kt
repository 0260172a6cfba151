/*
 * Runs a suspend fetcher over a list of categories concurrently within the caller's coroutine
 * scope and returns all results.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CategoryFanOut<T>(
    private val categories: List<XtreamCategory>,
    private val fetcher: suspend (XtreamCategory) -> T
) {
    // Fetches every category concurrently and waits for all results.
    suspend fun CoroutineScope.fetchAll(): List<T> {
        // Output order matches the category list.
        return categories.map { category ->
            async { fetcher(category) }
        }.awaitAll()
    }
}
