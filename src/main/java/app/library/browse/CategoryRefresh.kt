/*
 * Asks the repository to refresh one category's items by its categoryId, without forcing a
 * refresh.
 */
package app.library.browse

import com.bririro.data.local.entity.CategoryEntity

internal suspend fun LibraryCacheRepository.refreshCategory(
    providerId: Long,
    category: CategoryEntity
) {
    refreshCategoryItems(
        providerId = providerId,
        categoryId = category.categoryId,
        force = false,
        18
    )
}
