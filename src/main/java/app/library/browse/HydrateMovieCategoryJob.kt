/*
 * Stores a batch of movies for a provider, then records that category's hydration state. The
 * stored count, the current time, a "SUCCESS" status and the page figures from the Stalker result
 * go into one entity. The count and the entity are handed back to the caller through the two Ref
 * holders before the entity is upserted.
 */
package app.library.browse

import com.bririro.data.local.entity.MovieCategoryHydrationEntity
import com.bririro.data.remote.stalker.StalkerPageInfo
import com.bririro.domain.model.Result
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

class HydrateMovieCategoryJob(
    private val repository: LibraryBrowseRepository,
    private val providerId: Long,
    private val items: ArrayList<com.bririro.data.local.entity.MovieEntity>,
    private val categoryId: Long,
    private val totalCount: Ref.IntRef,
    private val entityHolder: Ref.ObjectRef<MovieCategoryHydrationEntity?>,
    private val result: Result.Success<StalkerPageInfo>,
    private val includeAdult: Boolean,
) {
    suspend fun run() {
        repository.movieDao.insertMovies(providerId, items)
        // The count runs after the insert, so it covers every stored movie in the category, not
        // just this batch; first() takes a single value from the count flow.
        totalCount.element = repository.movieDao.countByCategory(providerId, categoryId).first()
        val updatedAt = System.currentTimeMillis()
        val entity = MovieCategoryHydrationEntity(
            providerId,
            categoryId,
            updatedAt,
            totalCount.element,
            "SUCCESS",
            null,
            result.data.loadedPages,
            result.data.totalPages,
            includeAdult,
            result.data.totalItems,
        )
        // The caller reads the stored entity back through the holder.
        entityHolder.element = entity
        repository.movieCategorySync.upsertMovieCategory(entity)
    }
}
