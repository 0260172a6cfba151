package app.ui.series

import app.command.GetContinueWatching
import app.home.flow.categorySortMode
import app.home.flow.hiddenCategoryIds
import app.settings.ContentSettingsRepository
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Series
import com.bririro.domain.model.VirtualGroup
import com.bririro.domain.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow

// The sources the given SeriesRefreshTask combines into the series screen's requests and catalog params.

/** The provider's hidden categories of [type] (the settings' setCategoryHidden). */
internal fun ContentSettingsRepository.getHiddenCategoryIds(providerId: Long, type: ContentType): Flow<Set<Long>> =
    hiddenCategoryIds(providerId, type)

/** The provider's category order for [type] (the settings' category sort; the provider's order by default). */
internal fun ContentSettingsRepository.getCategorySortMode(providerId: Long, type: ContentType): Flow<CategorySortMode> =
    categorySortMode(providerId, type)

/** The provider's favourites groups of a type, as the series catalog lists them. */
class SeriesGroupSource(private val favorites: FavoriteRepository) {
    fun getCustomCategories(providerId: Long, type: ContentType): Flow<List<VirtualGroup>> =
        favorites.observeGroupsByProviders(listOf(providerId), type)
}

/** The provider's series left part-way (the continue-watching use case the graph hands the series screen), 18 at most, as its lens row takes them. */
class SeriesContinueWatching(private val continueWatching: GetContinueWatching) {
    fun observeContent(providerId: Long) = continueWatching.observeItems(providerId, 18, ContentType.SERIES, false)
}

/** The series screen's default rows: the provider's recently watched, its series recently added and its most popular. */
data class DefaultSeriesCategoryState(
    val featured: List<PlaybackHistory>,
    val recentlyAdded: List<Series>,
    val popular: List<Series>,
)
