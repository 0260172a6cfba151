package app.data.query

import com.bririro.data.local.entity.MovieCategoryHydrationEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the movie_category_hydration table. */
interface MovieCategoryHydrationDao {
    suspend fun upsert(entity: MovieCategoryHydrationEntity): Long

    suspend fun get(providerId: Long, categoryId: Long): MovieCategoryHydrationEntity?

    /** Stores a category's hydration record. */
    suspend fun upsertMovieCategory(entity: MovieCategoryHydrationEntity): Long = upsert(entity)
}
