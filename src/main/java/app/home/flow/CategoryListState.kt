package app.home.flow

import com.bririro.domain.model.Category

/** The home's ordered live categories (CategoryListBuilder), with the default and last category ids and the pinned ids. */
data class CategoryListState(
    val categories: List<Category>,
    val defaultCategoryId: Long?,
    val lastCategoryId: Long?,
    val pinnedCategoryIds: Set<Long>,
)
