package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.Favorite

/** A series provider's category data as app.browse.filter's seriesCategoryData combines it (seven values, in its order). */
data class SeriesCategoryData(
    val favorites: List<Favorite>,
    val customCategories: List<Category>,
    val categories: List<Category>,
    val categoryCounts: Map<Long, Int>,
    val itemCount: Int,
    val hiddenCategoryIds: Set<Long>,
    val sortMode: CategorySortMode,
)
