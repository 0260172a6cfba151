package app.data.query

import com.bririro.data.local.entity.SeriesCategoryHydrationEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the series_category_hydration table. */
interface SeriesCategoryHydrationDao {
    suspend fun upsert(entity: SeriesCategoryHydrationEntity): Long

    suspend fun get(providerId: Long, categoryId: Long): SeriesCategoryHydrationEntity?

    /** A category's hydration record as stored now. */
    suspend fun refreshRange(providerId: Long, categoryId: Long): SeriesCategoryHydrationEntity? = get(providerId, categoryId)
}
