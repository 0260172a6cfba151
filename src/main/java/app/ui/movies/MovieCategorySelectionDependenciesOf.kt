package app.ui.movies

import com.bririro.domain.model.Category

/** [MovieCategorySelectionDependencies] as FlowCombineLambda's case 6 names the values: [favorites] go in allFavorites, [categories] are the custom ones. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun MovieCategorySelectionDependencies(
    favorites: List<*>,
    categories: List<*>,
    providerCategories: List<Category>,
    hiddenCategoryIds: Set<Long>,
) = MovieCategorySelectionDependencies(favorites as List<Category>, categories as List<Category>, providerCategories, hiddenCategoryIds)
