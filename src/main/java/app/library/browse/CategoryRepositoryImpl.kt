package app.library.browse

import app.data.query.CategoryDao
import app.data.query.ChannelDao
import app.data.query.MovieDao
import app.data.query.SeriesDao
import app.epg.mapper.toCategory
import com.bririro.data.local.TransactionRunner
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.repository.CategoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The categories of each provider and type, with the user's protection flag and live channel counts. */
class CategoryRepositoryImpl(
    private val categoryDao: CategoryDao,
    private val channelDao: ChannelDao,
    private val movieDao: MovieDao,
    private val seriesDao: SeriesDao,
    private val transactionRunner: TransactionRunner,
) : CategoryRepository {
    override fun getCategories(providerId: Long, type: ContentType): Flow<List<Category>> =
        categoryDao.getCategories(providerId, type).map { list ->
            val counts = if (type == ContentType.LIVE) channelDao.getCategoryCounts(providerId).associate { it.categoryId to it.itemCount } else emptyMap<Long, Int>()
            list.map { entity -> entity.toCategory().copy(count = counts[entity.categoryId] ?: 0) }
        }

    override fun getCategoriesFlowFor(providerId: Long): Flow<List<Category>> =
        combine(getCategories(providerId, ContentType.LIVE), getCategories(providerId, ContentType.MOVIE),
            getCategories(providerId, ContentType.SERIES)) { live, movies, series -> live + movies + series }

    override fun observeCategoryStates(providerId: Long, type: ContentType): Flow<List<Category>> = getCategories(providerId, type)

    override fun observeCategoryStates(providerIds: List<Long>, type: ContentType): Flow<List<Category>> =
        if (providerIds.isEmpty()) flowOf(emptyList())
        else combine(providerIds.map { getCategories(it, type) }) { lists -> lists.flatMap { it } }

    override fun observeCategoryNames(): Flow<List<String>> = flow {
        emit(ContentType.values().flatMap { type -> categoryDao.getCategoriesNow(USER_PROVIDER_ID, type) }.map { it.name })
    }

    override fun search(providerId: Long, query: String, type: ContentType?): Flow<List<Category>> {
        val types = type?.let { listOf(it) } ?: listOf(ContentType.LIVE, ContentType.MOVIE, ContentType.SERIES)
        return combine(types.map { getCategories(providerId, it) }) { lists ->
            lists.flatMap { it }.filter { it.name.contains(query.trim(), ignoreCase = true) }
        }
    }

    /** Sets or clears the user's protection (PIN lock) of one category. */
    override suspend fun updateCategory(providerId: Long, categoryId: Long, type: ContentType, isUserProtected: Boolean) {
        transactionRunner {
            val entity = categoryDao.getByCategoryId(providerId, type, categoryId) ?: return@transactionRunner
            categoryDao.insertAll(listOf(entity.copy(isUserProtected = isUserProtected)))
        }
    }

    /** A user category of that name; false when one already exists. */
    override suspend fun createCategory(name: String): Boolean = transactionRunner {
        val existing = categoryDao.getCategoriesNow(USER_PROVIDER_ID, ContentType.LIVE)
        if (name.isBlank() || existing.any { it.name.equals(name.trim(), ignoreCase = true) }) return@transactionRunner false
        val nextId = (existing.maxOfOrNull { it.categoryId } ?: 0L) + 1
        categoryDao.insertAll(listOf(CategoryEntity(categoryId = nextId, name = name.trim(), type = ContentType.LIVE, providerId = USER_PROVIDER_ID)))
        true
    }

    private companion object {
        /** User-made categories belong to no provider. */
        const val USER_PROVIDER_ID = 0L
    }
}
