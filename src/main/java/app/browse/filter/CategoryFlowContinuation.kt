/*
 * Builds the reactive pipelines behind several browse screens, each as an extension that maps
 * repository flows into the state a screen shows. Most of them switch sources with flatMapLatest,
 * so a new upstream value cancels the old inner subscription. They then merge several sources with
 * combine, which emits only once every source has emitted and re-runs whenever any one changes.
 * The category-data builders read their seven inputs by position, so callers must pass the source
 * flows in that exact order. Merged categories across providers are grouped by normalized name and
 * given negative synthetic ids.
 */
@file:OptIn(ExperimentalCoroutinesApi::class)

package app.browse.filter

import app.catalog.applyCategoryPreferences
import app.ui.settings.CategoryManagementSnapshot
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.CombinedCategory
import com.bririro.domain.model.CombinedCategoryBinding
import com.bririro.domain.model.CombinedM3uProfileMember
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.repository.CategoryRepository
import com.bririro.domain.CategoryPreferenceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import app.ui.movies.MovieCategoryData
import app.ui.movies.MoviesUiState
import com.bririro.domain.repository.ChannelBrowseRepository
import com.bririro.domain.repository.CombinedCategoryRepository
import app.ui.series.SeriesCategoryData
import app.ui.series.SeriesUiState
import java.util.Locale
import kotlin.math.abs

/**
 * Turning the toggle off cancels the per-provider subscriptions and emits one empty list, so the
 * dashboard row clears right away.
 */
internal fun DashboardViewModel.recentItems(enabled: Flow<Boolean>, providerIds: List<Long>) =
    enabled.flatMapLatest { isEnabled ->
        if (!isEnabled) {
            flowOf(emptyList())
        } else {
            // The zero case emits one empty list so downstream still gets a value. A single
            // provider is wrapped in a one-element list, so toDashboardItems always gets one list
            // per provider, capped at 12 entries.
            val perProvider = when (providerIds.size) {
                0 -> flowOf(emptyList())
                1 -> recentRepository.observeRecent(12, providerIds.first())
                    .map { entries -> listOf(entries) }
                else -> combine(
                    providerIds.map { providerId -> recentRepository.observeRecent(12, providerId) },
                ) { lists -> lists.toList() }
            }
            // mapLatest drops a conversion still in progress when newer recent lists arrive.
            perProvider.mapLatest { lists -> toDashboardItems(lists) }
        }
    }

/**
 * The sources must be ordered as favorites, custom categories, categories, counts, item count,
 * hidden ids, sort mode. A source in the wrong slot fails the cast and throws inside the flow.
 */
internal fun MoviesViewModel.movieCategoryData(provider: Provider, sources: List<Flow<Any?>>) =
    combine(sources) { values ->
        val favorites = values[0] as List<Favorite>
        val customCategories = values[1] as List<Category>
        val categories = values[2] as List<Category>
        val categoryCounts = values[3] as Map<Long, Int>
        val itemCount = values[4] as Int
        val hiddenCategoryIds = values[5] as Set<Long>
        val sortMode = values[6] as CategorySortMode
        // Hidden ids and sort mode are applied before the provider-specific filter, so catch-all
        // removal works on the already ordered list.
        var visibleCategories = applyCategoryPreferences(categories, hiddenCategoryIds, sortMode)
        // Stalker portals expose catch-all categories that duplicate every other one
        if (provider.type == ProviderType.STALKER_PORTAL) {
            visibleCategories = visibleCategories.filter { category -> !isCatchAllMovieCategory(category) }
        }
        MovieCategoryData(
            favorites,
            customCategories,
            visibleCategories,
            categoryCounts,
            itemCount,
            hiddenCategoryIds,
            sortMode,
        )
    }

private fun MoviesViewModel.isCatchAllMovieCategory(category: Category): Boolean {
    // Trimming and lowercasing with Locale.ROOT makes " All Movies " match "all movies" on any
    // device locale.
    val name = category.name.trim().lowercase(Locale.ROOT)
    return name == "*" || name == "all" || name == "all movies" ||
        name == "all vod" || name == "all videos" || name == "all categories"
}

/**
 * The state is captured once, so only a new limit re-subscribes here. Callers must call this again
 * to pick up a changed query or category list.
 */
internal fun MoviesViewModel.moviePreviewRows(state: MoviesUiState, limits: Flow<Int>) =
    limits.flatMapLatest { limit ->
        if (state.searchQuery.isBlank()) {
            val allCategories = state.categories
            // A missing count counts as zero. With A=0, B=3, C=5 and limit 1, populated is [B, C]
            // and only B is previewed. If every count is zero, the code falls back to all
            // categories, so rows still appear before counts load.
            val populated = allCategories.filter { category -> (state.categoryCounts[category.id] ?: 0) > 0 }
            val categories = if (populated.isNotEmpty()) populated else allCategories
            val categoryIds = categories.take(limit).map { it.id }
            if (categoryIds.isEmpty()) {
                flow { emit(emptyPreviewRows(state)) }
            } else {
                movieRepository.observeCategoryPreviews(state.providerId, categoryIds)
                    .map { movies -> buildPreviewRows(movies, categoryIds, categories, limit, state) }
            }
        } else if (state.searchQuery.length < 2) {
            flow { emit(shortQueryResults(state)) }
        } else {
            flow { emit(searchResults(state)) }
        }
    }

/**
 * Same positional contract and Stalker filtering as the movie version, with the result wrapped for
 * the series screen.
 */
internal fun SeriesViewModel.seriesCategoryData(provider: Provider, sources: List<Flow<Any?>>) =
    combine(sources) { values ->
        val favorites = values[0] as List<Favorite>
        val customCategories = values[1] as List<Category>
        val categories = values[2] as List<Category>
        val categoryCounts = values[3] as Map<Long, Int>
        val itemCount = values[4] as Int
        val hiddenCategoryIds = values[5] as Set<Long>
        val sortMode = values[6] as CategorySortMode
        var visibleCategories = applyCategoryPreferences(categories, hiddenCategoryIds, sortMode)
        // Stalker portals expose catch-all categories that duplicate every other one
        if (provider.type == ProviderType.STALKER_PORTAL) {
            visibleCategories = visibleCategories.filter { category -> !isCatchAllSeriesCategory(category) }
        }
        SeriesCategoryData(
            favorites,
            customCategories,
            visibleCategories,
            categoryCounts,
            itemCount,
            hiddenCategoryIds,
            sortMode,
        )
    }

private fun SeriesViewModel.isCatchAllSeriesCategory(category: Category): Boolean {
    val name = category.name.trim().lowercase(Locale.ROOT)
    // This catch-all list differs from the movie one only in the series-specific names.
    return name == "*" || name == "all" || name == "all series" ||
        name == "all tv series" || name == "all shows" || name == "all categories"
}

/**
 * Same preview selection as the movie version, reading previews from the series repository.
 */
internal fun SeriesViewModel.seriesPreviewRows(state: SeriesUiState, limits: Flow<Int>) =
    limits.flatMapLatest { limit ->
        if (state.searchQuery.isBlank()) {
            val allCategories = state.categories
            val populated = allCategories.filter { category -> (state.categoryCounts[category.id] ?: 0) > 0 }
            val categories = if (populated.isNotEmpty()) populated else allCategories
            val categoryIds = categories.take(limit).map { it.id }
            if (categoryIds.isEmpty()) {
                flow { emit(emptyPreviewRows(state)) }
            } else {
                seriesRepository.observeCategoryPreviews(state.providerId, categoryIds)
                    .map { series -> buildPreviewRows(series, categoryIds, categories, limit, state) }
            }
        } else if (state.searchQuery.length < 2) {
            flow { emit(shortQueryResults(state)) }
        } else {
            flow { emit(searchResults(state)) }
        }
    }

/**
 * A null provider id yields one empty snapshot, and switching providers cancels the previous
 * provider's subscriptions.
 */
internal fun Flow<Long?>.categoryManagementSnapshots(
    categoryRepository: CategoryRepository,
    preferenceRepository: CategoryPreferenceRepository,
) = flatMapLatest { providerId ->
    if (providerId == null) {
        flowOf(CategoryManagementSnapshot(emptyMap(), emptyList()))
    } else {
        // Each inner combine emits only after all three content types have produced a value. The
        // outer combine then waits on categories, preferences and states together, and any change
        // in one rebuilds the whole snapshot.
        combine(
            combine(
                categoryRepository.observeCategories(providerId, ContentType.LIVE),
                categoryRepository.observeCategories(providerId, ContentType.MOVIE),
                categoryRepository.observeCategories(providerId, ContentType.SERIES),
            ) { live, movies, series ->
                mapOf(ContentType.LIVE to live, ContentType.MOVIE to movies, ContentType.SERIES to series)
            },
            preferenceRepository.observeForProvider(providerId),
            combine(
                categoryRepository.observeCategoryStates(providerId, ContentType.LIVE),
                categoryRepository.observeCategoryStates(providerId, ContentType.MOVIE),
                categoryRepository.observeCategoryStates(providerId, ContentType.SERIES),
            ) { live, movies, series ->
                mapOf(ContentType.LIVE to live, ContentType.MOVIE to movies, ContentType.SERIES to series)
            },
        ) { categoriesByType, preferences, statesByType ->
            CategoryManagementSnapshot(categoriesByType, mergeCategoryStates(preferences, statesByType))
        }
    }
}

/**
 * Channels are enriched with the other members of their logical groups. A new channel list cancels
 * the previous group lookup.
 */
internal fun ChannelBrowseRepository.withLogicalGroupMembers(
    channelsFlow: Flow<List<ChannelBrowseEntity>>,
    orderedProviderIds: List<Long>,
) = channelsFlow.flatMapLatest { channels ->
    if (channels.isEmpty()) {
        flowOf(emptyList())
    } else {
        // Blank group ids are skipped and duplicates removed, so channels in groups "a", "" and
        // "a" query only ["a"].
        val logicalGroupIds = channels
            .mapNotNull { channel -> channel.logicalGroupId.ifBlank { null } }
            .distinct()
        // With no group ids, the channels themselves stand in as the member list, and no DAO query
        // is made.
        val groupMembers = if (logicalGroupIds.isEmpty()) {
            flowOf(channels)
        } else {
            channelDao.observeByLogicalGroupIds(logicalGroupIds)
        }
        // Wrapping the channels in flowOf lets them join the combine. Settings or favorite changes
        // rebuild the groups without re-querying members.
        combine(
            flowOf(channels),
            groupMembers,
            preferences.browseSettings,
            observeFavoriteIds(),
        ) { current, members, settings, favoriteIds ->
            buildChannelGroups(current, members, settings, favoriteIds, orderedProviderIds)
        }.flowOn(Dispatchers.Default)
    }
}

/**
 * Each member flow must emit a Triple of member, its categories and its hidden ids. Results are
 * merged across providers and ordered by provider priority.
 */
internal fun CombinedCategoryRepository.mergedCategories(
    memberCategories: List<Flow<Triple<*, *, *>?>>,
    providerOrder: ArrayList<Long>,
) = combine(memberCategories) { values ->
    val rows = values.toList()
        .map { it as Triple<*, *, *> }
        .flatMap { triple ->
            val member = triple.first as CombinedM3uProfileMember
            val categories = triple.second as List<Category>
            val hiddenCategoryIds = triple.third as Set<Long>
            // Virtual categories, hidden ones and the category with id -1000000 are all excluded
            // before grouping.
            categories
                .filter { category ->
                    !category.isVirtual && category.id != -1000000L && category.id !in hiddenCategoryIds
                }
                .map { category ->
                    // Categories with the same normalized name are merged across providers
                    val normalizedName = category.name.trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), " ")
                    Triple(member, category, normalizedName)
                }
        }
    // Names are trimmed, lowercased and whitespace-collapsed, so "Kids  Movies" and "kids movies"
    // fall into one group. The first row in a group supplies the base category and its display
    // name.
    rows.groupBy { it.third }.values.map { group ->
        val first = group.first()
        val bindings = group.map { (member, category, _) ->
            CombinedCategoryBinding(member.providerId, member.providerName, category.id)
        }
        val category = first.second
        val key = first.third
        // Merged categories get negative ids so they never collide with provider ids
        CombinedCategory(
            category.copy(
                -2000000000L - abs(key.hashCode().toLong()),
                -2000000000L - abs(key.hashCode().toLong()),
                first.second.name,
                isVirtual = false,
                count = group.sumOf { it.second.count },
                isAdult = group.any { it.second.isAdult },
                isUserProtected = group.any { it.second.isUserProtected },
            ),
            bindings,
        )
    }.sortedWith(
        compareBy<CombinedCategory> { combined -> providerOrder.indexOf(combined.bindings.first().providerId) }
            .then(compareBy { combined -> combined.category.name.lowercase() }),
    )
}
