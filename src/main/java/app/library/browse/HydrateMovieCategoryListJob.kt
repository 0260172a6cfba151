/*
 * Writes a complete movie list for one category through replaceCategoryMovies, then records the
 * category as hydrated. The list counts as page 1 of 1, so both counts equal items.size, and an
 * empty list records zero.
 */
package app.library.browse

import com.bririro.data.local.entity.MovieCategoryHydrationEntity

class HydrateMovieCategoryListJob(
    private val repository: LibraryBrowseRepository,
    private val providerId: Long,
    private val categoryId: Long,
    private val items: List<com.bririro.data.local.entity.MovieEntity>,
) {
    suspend fun run() {
        repository.movieDao.replaceCategoryMovies(providerId, categoryId, items)
        repository.movieCategorySync.upsertMovieCategory(
            MovieCategoryHydrationEntity(
                providerId,
                categoryId,
                System.currentTimeMillis(),
                items.size,
                "SUCCESS",
                null,
                1,
                1,
                true,
                items.size,
            )
        )
    }
}
