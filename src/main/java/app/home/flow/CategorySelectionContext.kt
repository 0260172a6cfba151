package app.home.flow

import com.bririro.domain.model.Category

/** Categories together with the default, last visited and pinned category ids. */
data class CategorySelectionContext(
    @JvmField
    val categories: List<Category>,
    val defaultCategoryId: Long?,
    val lastVisitedCategoryId: Long?,
    val pinnedCategoryIds: Set<Long>,
) {
    companion object {
        /** The context with another category list (CategoryFilter's compiled copy). */
        @JvmStatic
        fun copy(context: CategorySelectionContext, categories: List<Category>): CategorySelectionContext =
            context.copy(categories = categories)
    }
}
