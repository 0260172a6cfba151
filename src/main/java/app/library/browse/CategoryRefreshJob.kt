/*
 * Asks the provider library repository to load the items of one category for one provider.
 */
package app.library.browse

import com.bririro.data.local.entity.CategoryEntity

internal class CategoryRefreshJob(
    private val repository: ProviderLibraryRepository,
    private val providerId: Long,
    private val category: CategoryEntity,
) {
    suspend fun run() {
        // Passes a fixed limit of 18 with both boolean flags false, while the browse path passes
        // true for both.
        repository.loadCategoryItems(providerId, category.categoryId, 18, false, false)
    }
}
