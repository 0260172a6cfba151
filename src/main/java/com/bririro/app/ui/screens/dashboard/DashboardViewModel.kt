/*
 * Builds the dashboard screen's state for one provider by merging many repository and settings
 * flows into a single DashboardUiState. On creation it launches three coroutines. The first makes
 * sure a primary live source is selected. The other two hand this ViewModel to
 * DashboardLoadContinuation and DashboardRefreshLambda, which publish through its exposed state
 * flows and call buildChannelFlow or combineDashboardSources. observeProviderDashboard nests
 * combine calls, since the typed combine overloads take at most five flows. It seeds every leaf
 * input with onStart so the merged state can emit before slow sources have produced anything.
 * Parental control hides titles, and recent channels by category name, using a keyword substring
 * match.
 */
package com.bririro.app.ui.screens.dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import com.bririro.app.ui.screens.dashboard.DashboardLibrary
import com.bririro.app.ui.screens.dashboard.DashboardRows
import app.browse.filter.DashboardCollector
import app.browse.filter.DashboardRefreshLambda
import app.browse.filter.DashboardLoadContinuation
import app.browse.filter.LiveSourceCollector
import app.browse.filter.DashboardUiState
import com.bririro.app.ui.screens.dashboard.LiveCategorySection
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import com.bririro.domain.model.SyncState
import com.bririro.domain.repository.CategoryRepository
import app.browse.filter.DashboardStats
import app.settings.ContentSettingsRepository
import app.recording.RecordingManager
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import app.library.browse.SeriesRepository
import app.sync.SyncManager
import app.update.AppUpdater
import com.bririro.domain.usecase.ContinueWatchingScope
import app.command.GetContinueWatching

@HiltViewModel
class DashboardViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    internal val providerRepository: ProviderRepository,
    internal val combinedM3uRepository: LiveSourceRepository,
    private val favoriteRepository: FavoriteRepository,
    private val channelRepository: ChannelRepository,
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    private val movieRepository: MovieRepository,
    private val seriesRepository: SeriesRepository,
    private val preferencesRepository: ContentSettingsRepository,
    private val getContinueWatchingUseCase: GetContinueWatching,
    private val multiViewManager: CategoryRepository,
    private val syncManager: SyncManager,
    val appUpdateInstaller: AppUpdater,
    internal val recordingManager: RecordingManager
) : ViewModel() {

    /**
     * Starts as a default DashboardUiState. dashboardState is the read-only view for the UI, while
     * dashboardStateFlow below is this very same instance, open for writing.
     */
    private val _dashboardState = MutableStateFlow(DashboardUiState())
    val dashboardState = _dashboardState.asStateFlow()

    /** The dashboard's state as its collectors and lambdas replace it (DashboardCollector, UpdateCheckLambda ...). */
    @JvmField
    val dashboardStateFlow: MutableStateFlow<DashboardUiState> = _dashboardState

    /** The channels with a recording running, and those with one scheduled (DashboardCollector kind 0). */
    @JvmField
    val recordingChannelIds = MutableStateFlow<Set<Long>>(emptySet())

    @JvmField
    val scheduledChannelIds = MutableStateFlow<Set<Long>>(emptySet())

    /**
     * Lets collaborators in the same module reach the injected application context, which stays
     * private as a constructor property.
     */
    internal val context: Context get() = appContext

    /**
     * Per-provider map, starting empty. Outside code reads it only through the read-only
     * continueWatching. The same pattern applies to _favorites below.
     */
    private val _continueWatching = MutableStateFlow<Map<Provider, List<ContinueWatchingItem>>>(emptyMap())
    val continueWatching = _continueWatching.asStateFlow()

    private val _favorites = MutableStateFlow<Map<Provider, List<FavoriteItem>>>(emptyMap())
    val favorites = _favorites.asStateFlow()

    /**
     * All three coroutines run in viewModelScope, so they are cancelled when the ViewModel is
     * cleared.
     */
    init {
        viewModelScope.launch {
            // Runs concurrently with the two launches below. Nothing here waits for it to finish
            // before they start collecting.
            combinedM3uRepository.ensurePrimarySourceSelected()
        }
        // The recordings' channels (running and scheduled), as DashboardCollector sorts them.
        viewModelScope.launch { DashboardLoadContinuation(this@DashboardViewModel).invoke(this) }

        // The active live source with the active provider, through the given DashboardRefreshLambda: LiveSourceCollector
        // and ActiveSourceLoader pick the providers whose dashboard shows (transformLatest drops the previous source's
        // flows), DashboardCollector publishes each state.
        viewModelScope.launch { DashboardRefreshLambda(this@DashboardViewModel).invoke(this) }
    }

    /**
     * Returns a one-shot empty list for no ids, so no repository query runs. Otherwise it re-maps
     * every repository emission back into the order of the requested ids.
     */
    private fun observeChannelsByIds(channelIds: List<Long>): Flow<List<Channel>> {
        if (channelIds.isEmpty()) {
            return flowOf(emptyList())
        }
        // Keep the channels in the order of the requested ids
        return channelRepository.getChannelsByIds(channelIds).map { channels ->
            val channelsById = channels.associateBy { it.id }
            // For example, ids [7, 3, 9] with the repository returning channels 3 and 7 yields [7,
            // 3]. Id 9, having no channel, is dropped, and a repeated id would appear twice.
            channelIds.mapNotNull { channelsById[it] }
        }
    }

    /**
     * liveProviderIds decides which providers feed the favourite channels, live categories and
     * live channel count. Movies, series, continue watching, recent-channel history, hidden
     * categories and sync status all use provider.id. A non-null combinedProfileId marks a
     * combined source and disables the remembered live category.
     */
    private fun observeProviderDashboard(
        provider: Provider,
        liveProviderIds: List<Long>,
        combinedProfileId: Long?
    ): Flow<DashboardUiState> {
        // Takes the 12 newest movies and, while parental control is on, drops those whose name
        // matches isAdultContent. The row can therefore hold fewer than 12, and it re-filters
        // whenever the setting toggles.
        val recentMovies = combine(
            movieRepository.getRecentlyAdded(12, provider.id),
            preferencesRepository.parentalControlEnabled
        ) { movies, hideAdult ->
            if (hideAdult) movies.filterNot { isAdultContent(it.name) } else movies
        }
        val recentSeries = combine(
            seriesRepository.getRecentlyAdded(12, provider.id),
            preferencesRepository.parentalControlEnabled
        ) { series, hideAdult ->
            if (hideAdult) series.filterNot { isAdultContent(it.name) } else series
        }

        // One provider uses the single-provider query and several use the multi-provider one. No
        // live provider gives an empty favourite list without any query.
        val favoriteChannelsSource = when (liveProviderIds.size) {
            0 -> flowOf(emptyList())
            1 -> favoriteRepository.getFavorites(liveProviderIds.first(), ContentType.LIVE)
            else -> favoriteRepository.getFavoritesForProviders(liveProviderIds, ContentType.LIVE)
        }
        // flatMapLatest cancels the previous channel lookup whenever the favourites change. The
        // leading empty emission lets the outer combine produce state before favourites load.
        val favoriteChannels = favoriteChannelsSource
            .map { favorites -> favorites.map { it.contentId } }
            .flatMapLatest { channelIds -> observeChannelsByIds(channelIds) }
            .onStart { emit(emptyList()) }

        // Recent ids come from provider.id's history, but with no live provider the row stays
        // empty whatever the history holds. Parental filtering here matches the channel's category
        // name, not the channel name.
        val recentChannels = combine(
            playbackHistoryRepository.recentChannelIds(provider.id).flatMapLatest { recentIds ->
                if (liveProviderIds.isEmpty()) flowOf(emptyList()) else observeChannelsByIds(recentIds)
            },
            preferencesRepository.parentalControlEnabled
        ) { channels, hideAdult ->
            if (hideAdult) channels.filterNot { isAdultContent(it.categoryName.orEmpty()) } else channels
        }.onStart { emit(emptyList()) }

        // Up to 12 entries across all VOD for this provider, shown empty until the use case first
        // emits.
        val continueWatchingEntries = getContinueWatchingUseCase(provider.id, 12, ContinueWatchingScope.ALL_VOD, false)
            .onStart { emit(emptyList()) }

        // Groups the five row flows into one DashboardRows value, because each typed combine
        // accepts at most five flows. library and the final combine nest the remaining inputs the
        // same way.
        val mediaRows = combine(
            favoriteChannels,
            recentChannels,
            continueWatchingEntries,
            recentMovies.onStart { emit(emptyList()) },
            recentSeries.onStart { emit(emptyList()) }
        ) { favoriteLive, recentLive, continueWatching, movies, series ->
            DashboardRows(favoriteLive, recentLive, continueWatching, movies, series)
        }

        // A combined source has no single provider whose last live category applies
        val lastCategoryProviderId: Long? = if (combinedProfileId != null) null else provider.id
        // Without live providers the section is fixed to no selected category and an empty list,
        // so no category or settings flows are observed.
        val liveSection = if (liveProviderIds.isEmpty()) {
            flowOf(LiveCategorySection(null, emptyList()))
        } else {
            combine(
                multiViewManager.getCategories(liveProviderIds, ContentType.LIVE),
                if (lastCategoryProviderId != null) {
                    preferencesRepository.lastLiveCategoryIdFlow(lastCategoryProviderId)
                } else {
                    flowOf(null)
                },
                preferencesRepository.hiddenCategoriesFlow(provider.id, ContentType.LIVE)
            ) { categories, lastCategoryId, hiddenCategoryIds ->
                val visibleCategories = categories.filterNot { it.id in hiddenCategoryIds }
                // The remembered category is selected only while it is still visible. A hidden or
                // missing category, or the null id of a combined source, gives no selection.
                LiveCategorySection(visibleCategories.firstOrNull { it.id == lastCategoryId }, visibleCategories)
            }
        }.onStart { emit(LiveCategorySection(null, emptyList())) }

        // Several providers are summed, so counts of 120 and 80 give 200. The sum is recomputed
        // whenever any single provider's count changes, once each has emitted.
        val liveChannelCount = when (liveProviderIds.size) {
            0 -> flowOf(0)
            1 -> channelRepository.observeChannelCount(liveProviderIds.first())
            else -> combine(liveProviderIds.map { channelRepository.observeChannelCount(it) }) { counts -> counts.sum() }
        }.onStart { emit(0) }

        val library = combine(
            mediaRows,
            liveSection,
            liveChannelCount,
            movieRepository.observeMovieCount(provider.id).onStart { emit(0) },
            seriesRepository.observeSeriesCount(provider.id).onStart { emit(0) }
        ) { rows, live, liveCount, movieCount, seriesCount ->
            DashboardLibrary(rows, live, liveCount, movieCount, seriesCount)
        }

        // Every section counts as shown until all three display settings have emitted.
        val sectionVisibility = combine(
            preferencesRepository.showLiveOnDashboard,
            preferencesRepository.showMoviesOnDashboard,
            preferencesRepository.showSeriesOnDashboard
        ) { showLive, showMovies, showSeries ->
            Triple(showLive, showMovies, showSeries)
        }.onStart { emit(Triple(true, true, true)) }

        val libraryWithVisibility = combine(library, sectionVisibility) { content, visibility ->
            content to visibility
        }

        // Follows only this provider's sync status as isSyncingProvider reports it, and is false
        // before the first sync state arrives.
        val isSyncing = syncManager.syncState
            .map { state -> state.isSyncingProvider(provider.id) }
            .onStart { emit(false) }

        // The visibility settings empty only the row lists. Counts, liveSection and
        // continueWatching pass through regardless. stats always use the unfiltered favourite and
        // recent rows, so with live hidden, 5 favourites still count as 5.
        return combine(libraryWithVisibility, isSyncing) { (content, visibility), syncing ->
            val (showLive, showMovies, showSeries) = visibility
            DashboardUiState(
                isLoading = false,
                provider = provider,
                isCombinedSource = combinedProfileId != null,
                isSyncing = syncing,
                currentCombinedProfileId = combinedProfileId,
                favoriteChannels = if (showLive) content.rows.favoriteChannels else emptyList(),
                recentChannels = if (showLive) content.rows.recentChannels else emptyList(),
                liveSection = content.liveSection,
                liveChannelCount = content.liveChannelCount,
                lastLiveCategory = content.liveSection.selected,
                continueWatching = content.rows.continueWatching,
                recentMovies = if (showMovies) content.rows.recentMovies else emptyList(),
                movieCount = content.movieCount,
                recentSeries = if (showSeries) content.rows.recentSeries else emptyList(),
                seriesCount = content.seriesCount,
                stats = DashboardStats(content.liveChannelCount, content.rows.favoriteChannels.size, content.rows.recentChannels.size,
                    content.rows.continueWatching.size, content.movieCount, content.seriesCount)
            )
        }
    }

    /** The dashboard of [provider] with the live rows of [activeProviderIds] (a combined profile's members, else the provider). */
    internal fun combineDashboardSources(provider: Provider, activeProviderIds: List<Long>, currentCombinedProfileId: Long?): Flow<DashboardUiState> =
        observeProviderDashboard(provider, activeProviderIds, currentCombinedProfileId)

    /** The dashboard of the first of [providers] with all of their live rows; the empty state without any. */
    internal fun buildChannelFlow(providers: List<Provider>): Flow<DashboardUiState> =
        providers.firstOrNull()?.let { combineDashboardSources(it, providers.map { p -> p.id }, null) } ?: flowOf(DashboardUiState(isLoading = false))

    /** A title that the parental filter hides (DashboardFilterLambda): the adult words of [isAdultContent]. */
    fun isProtectedName(name: String): Boolean = isAdultContent(name)

    companion object {

        // Lowercases with Locale.ROOT so the result does not depend on the device language.
        // Because this is a substring match, a keyword inside a longer word also counts, and an
        // empty text never matches.
        internal fun isAdultContent(text: String): Boolean {
            val lower = text.lowercase(java.util.Locale.ROOT)
            val adultKeywords = listOf("porn", "porno", "xxx", "adult", "18+", "sex", "erotic", "hentai")
            return adultKeywords.any { lower.contains(it) }
        }
    }

    // homeA
    /** The recent live channels by provider (app.browse.filter's recentItems): the last channels watched of each. */
    internal val recentRepository by lazy { app.library.browse.RecentChannelsRepository(playbackHistoryRepository) }

    /** The recent channel ids of several providers as the dashboard's channels, newest provider list first, each once. */
    internal suspend fun toDashboardItems(lists: List<List<Long>>): List<Channel> = observeChannelsByIds(lists.flatten().distinct()).first()
}
