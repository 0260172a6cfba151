package app.ui.settings

import com.bririro.domain.model.CategorySortMode

// Category sort modes and hidden categories
internal data class CategoryManagementSnapshot(
    val categorySortModes: Map<String, CategorySortMode>,
    val hiddenCategories: List<ProviderCategoryVisibility>
)
