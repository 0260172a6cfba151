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
    /** The category the list highlights: the default category. */
    val highlightedCategoryId: Long? get() = defaultCategoryId

    /** The entries of the category list: the categories as they are shown. */
    val categoryItems: List<Category> get() = categories

    companion object {
        /** The context with another category list (CategoryFilter's compiled copy). */
        @JvmStatic
        fun copy(context: CategorySelectionContext, categories: List<Category>): CategorySelectionContext =
            context.copy(categories = categories)
    }
}
