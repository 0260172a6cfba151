/*
 * Wraps the movie sync for one category in the request executor's 60000 ms timeout, labelled with
 * the category's name.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.domain.model.Provider

internal class MovieCategoryFetch(
    private val owner: CategorySyncService,
    private val category: XtreamCategory,
    private val provider: Provider,
) {
    suspend fun run() =
        owner.requestExecutor.withTimeout(60000L, "movie category '" + category.categoryName + "'") {
            CategoryMoviesSync(owner, provider, category).run()
        }
}
