package app.guide

import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode

/**
 * Category inputs for the guide, with hidden ids and sort mode applied when building the list.
 */
internal data class GuideCategoryData(
    val providerCategories: List<Category>,
    val customCategories: List<Category>,
    val hiddenCategoryIds: Set<Long>,
    val sortMode: CategorySortMode,
    val showAllChannels: Boolean,
)
