package app.browse.filter

import app.ui.movies.MovieCategorySelectionDependencies
import app.util.CategoryFilterHelper
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [sources] joined by [kind] (the given LoadProviderMoviesLambda's). Kind 6: the favourites, the
 * groups, the provider's categories, the hidden category ids and the category order, as the categories a movie
 * category is chosen among (the provider's left without the hidden ones, in the order chosen).
 */
class FlowMapperStep(
    private val sources: Array<Flow<*>>,
    private val kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(sources.toList()) { values ->
            when (kind) {
                6 -> {
                    val hidden = values[3] as Set<Long>
                    MovieCategorySelectionDependencies(
                        values[0] as List<Category>,
                        values[1] as List<Category>,
                        CategoryFilterHelper.filterCategories(values[2] as List<Category>, hidden, values[4] as CategorySortMode),
                        hidden,
                    )
                }
                else -> values.toList()
            }
        }.collect(collector)
    }
}
