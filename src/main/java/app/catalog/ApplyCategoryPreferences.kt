package app.catalog

import app.util.CategoryFilterHelper
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode

/** The categories left after [hiddenCategoryIds], in [sortMode]'s order (the movie and series category data of app.browse.filter). */
fun applyCategoryPreferences(categories: List<Category>, hiddenCategoryIds: Set<Long>, sortMode: CategorySortMode): List<Category> =
    CategoryFilterHelper.filterAndSort(categories, hiddenCategoryIds, sortMode)
