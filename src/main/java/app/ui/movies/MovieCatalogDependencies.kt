package app.ui.movies

/**
 * Inputs to the movie catalog bundled into one value; being a data class, equal inputs compare
 * equal.
 */
data class MovieCatalogDependencies(
    val allFavorites: kotlin.collections.List<*>,
    val customCategories: kotlin.collections.List<*>,
    val providerCategories: kotlin.collections.List<*>,
    val providerCategoryCounts: kotlin.collections.Map<*, *>,
    val libraryCount: Int,
    val hiddenCategoryIds: kotlin.collections.Set<*>,
    val categorySortMode: com.bririro.domain.model.CategorySortMode
)
