package app.ui.settings

import com.bririro.domain.model.CategorySortMode

// Category sort modes and hidden categories
internal data class CategoryManagementSnapshot(
    val categorySortModes: Map<String, CategorySortMode>,
    val hiddenCategories: List<ProviderCategoryVisibility>
) {
    companion object {
        /** The snapshot with the sort modes keyed by content type (the given app.favorites builder's form), by its name here. */
        operator fun invoke(
            categorySortModes: Map<com.bririro.domain.model.ContentType, CategorySortMode>,
            hiddenCategories: List<ProviderCategoryVisibility>,
        ): CategoryManagementSnapshot = CategoryManagementSnapshot(categorySortModes.mapKeys { it.key.name }, hiddenCategories)

        // homeA
        /**
         * The snapshot as app.browse.filter's categoryManagementSnapshots builds it: the provider's categories by type
         * (their types keep the default sort) and its hidden ones.
         */
        @JvmName("ofCategories")
        operator fun invoke(
            categoriesByType: Map<com.bririro.domain.model.ContentType, List<com.bririro.domain.model.Category>>,
            hiddenCategories: List<ProviderCategoryVisibility>,
        ): CategoryManagementSnapshot = CategoryManagementSnapshot(categoriesByType.keys.associate { it.name to CategorySortMode.DEFAULT }, hiddenCategories)
    }
}
