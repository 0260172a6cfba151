/*
 * Runs a CategoryMoviesRequest for one category inside the request executor's syncCategory call,
 * keyed by the provider's id.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.domain.model.Provider

internal class CategoryMoviesSync(
    private val owner: CategorySyncService,
    private val provider: Provider,
    private val category: XtreamCategory,
) {
    suspend fun run() =
        owner.requestExecutor.syncCategory(provider.id) {
            CategoryMoviesRequest(owner, category, provider).run()
        }
}
