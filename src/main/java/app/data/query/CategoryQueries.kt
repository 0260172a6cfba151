package app.data.query

import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow

/** The provider's categories of a type (its name, as "MOVIE"), as their rows change (the given LoadProviderMoviesLambda's). */
class CategoryQueries(private val categoryDao: CategoryDao) {
    fun observeCategories(type: String, providerId: Long): Flow<List<CategoryEntity>> =
        categoryDao.getCategories(providerId, ContentType.valueOf(type))
}
