package app.data.query

import com.bririro.data.local.entity.CategoryImportStageEntity
import kotlinx.coroutines.flow.Flow

/** Writes the import stages of a catalog sync. */
interface CatalogSyncDao {
    suspend fun insertCategoryStages(entities: List<CategoryImportStageEntity>)

    suspend fun clearCategoryStages(providerId: Long, sessionId: Long)
}
