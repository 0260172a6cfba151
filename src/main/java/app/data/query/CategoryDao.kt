package app.data.query

import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow

/** Reads and writes the categories table. */
interface CategoryDao {
    fun getCategories(providerId: Long, type: ContentType): Flow<List<CategoryEntity>>

    suspend fun getCategoriesNow(providerId: Long, type: ContentType): List<CategoryEntity>

    suspend fun getByCategoryId(providerId: Long, type: ContentType, categoryId: Long): CategoryEntity?

    suspend fun insertAll(categories: List<CategoryEntity>)

    suspend fun deleteByProviderAndType(providerId: Long, type: ContentType)

    suspend fun deleteByProvider(providerId: Long)

    /** Deletes the guide programmes that ended before [cutoff] (the daily maintenance); returns how many. */
    suspend fun pruneOrphanedChannels(cutoff: Long): Int
}
