/*
 * Groups the favorites, category lists, per-category counts, library count, hidden category ids
 * and sort mode into one value, so equal inputs compare equal through the generated equals.
 */
package app.ui.movies

data class MovieCatalogDependencies(
    @JvmField
    val allFavorites: kotlin.collections.List<*>,
    @JvmField
    val customCategories: kotlin.collections.List<*>,
    @JvmField
    val providerCategories: kotlin.collections.List<*>,
    @JvmField
    val providerCategoryCounts: kotlin.collections.Map<*, *>,
    @JvmField
    val libraryCount: Int,
    @JvmField
    val hiddenCategoryIds: kotlin.collections.Set<*>,
    @JvmField
    val categorySortMode: com.bririro.domain.model.CategorySortMode
)
