package app.home.flow

import com.bririro.domain.model.Category

/** Categories together with the default, last visited and pinned category ids. */
data class CategorySelectionContext(
    val categories: List<Category>,
    val defaultCategoryId: Long?,
    val lastVisitedCategoryId: Long?,
    val pinnedCategoryIds: Set<Long>,
)
