package app.browse.filter

import app.ui.settings.ProviderCategoryVisibility
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.repository.MovieRepository
import kotlinx.coroutines.flow.Flow

/** The movies screen's counts are keyed by category name; by id (as moviePreviewRows reads them) a category has its id's text. */
internal operator fun Map<String, Int>.get(categoryId: Long): Int? = this[categoryId.toString()]

/** The movies of [categoryIds] for the preview rows (the library's MovieRepositoryImpl holds them). */
internal fun MovieRepository.observeCategoryPreviews(providerId: Long, categoryIds: List<Long>): Flow<Map<Long, List<Movie>>> =
    (this as app.library.browse.MovieRepositoryImpl).observeCategoryPreviews(providerId, categoryIds)

/** The hidden categories of a provider: of each type's category states, the ones whose ids [hiddenByType] holds for that type. */
internal fun mergeCategoryStates(hiddenByType: Map<ContentType, Set<Long>>, statesByType: Map<ContentType, List<Category>>): List<ProviderCategoryVisibility> =
    statesByType.flatMap { (type, categories) -> categories.filter { it.id in hiddenByType[type].orEmpty() } }

/** The provider whose movies the movies screen shows (moviePreviewRows queries its previews): the loaded movies' provider. */
internal val app.ui.movies.MoviesUiState.providerId: Long get() = movies.firstOrNull()?.providerId ?: 0L

/** The provider whose series the series screen shows (seriesPreviewRows queries its previews): the loaded series' provider. */
internal val app.ui.series.SeriesUiState.providerId: Long get() = series.firstOrNull()?.providerId ?: 0L

/** The loaded series counted by category id (seriesPreviewRows skips the categories with none). */
internal val app.ui.series.SeriesUiState.categoryCounts: Map<Long, Int>
    get() = series.filter { it.categoryId != null }.groupingBy { it.categoryId!! }.eachCount()
