/*
 * Builds the favourites screen state from several repository flows keyed on the active provider.
 * The active provider's id drives favourites, playback history and the favourite channel, movie
 * and series lists through flatMapLatest. Switching provider cancels the old subscriptions and
 * starts new ones. Five streams are combined in init, and each emission is copied into uiState
 * with isLoading set to false. Fields the combine does not set are carried over from the current
 * state.
 */
package com.bririro.app.ui.screens.favorites

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import com.bririro.app.ui.screens.favorites.FavoriteTab
import com.bririro.app.ui.screens.favorites.FavoritesMediaCounts
import com.bririro.app.ui.screens.favorites.FavoritesTabCounts
import app.favorites.FavoritesUiState
import com.bririro.app.ui.screens.favorites.MediaTypeFilter
import app.favorites.ProviderScope
import com.bririro.app.ui.screens.favorites.SortMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.settings.PreferencesRepository
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import app.library.browse.SeriesRepository
import app.command.GetContinueWatching
import com.bririro.domain.model.ContentType

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    internal val favoriteRepository: FavoriteRepository,
    private val channelRepository: ChannelRepository,
    private val movieRepository: MovieRepository,
    private val seriesRepository: SeriesRepository,
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    providerRepository: ProviderRepository,
    private val preferencesRepository: PreferencesRepository,
    private val favoritesSource: GetContinueWatching?
) : ViewModel() {

    companion object

    /** The app's context (the favourites' group texts are its strings). */
    val context: Context get() = appContext

    /**
     * This is the starting value, with empty lists, zero counts and default scope, tab, filter and
     * sort. The collector in init replaces it on each combined emission.
     */
    val uiState: MutableStateFlow<FavoritesUiState> = MutableStateFlow(
        FavoritesUiState(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            FavoritesTabCounts(0, 0, 0, 0, 0, 0, 0),
            FavoritesMediaCounts(0, 0, 0, 0, 0, 0),
            null,
            null,
            ProviderScope.CURRENT_PROVIDER,
            FavoriteTab.ALL_SAVED,
            MediaTypeFilter.ALL,
            SortMode.DEFAULT,
            null,
            emptyList(),
            null,
            null,
            emptyList(),
            null,
            true,
            false,
            null,
            null
        )
    )

    init {
        // A missing active provider maps to a null id, which is passed as is to every repository
        // call below.
        val activeProviderId = providerRepository.getActiveProvider().map { provider -> provider?.id }
        val favorites = activeProviderId.flatMapLatest { providerId ->
            favoriteRepository.observeFavorites(providerId)
        }
        // The lambda re-resolves the items whenever either the id or the entries emit. After a
        // provider switch, combine reuses the last entries until the new provider's list arrives.
        val favoriteItems = combine(activeProviderId, favorites) { providerId, entries -> favoriteRepository.resolveItems(providerId, entries, channelRepository, movieRepository, seriesRepository) }
        val resumeEntries = activeProviderId.flatMapLatest { providerId ->
            playbackHistoryRepository.observeHistory(providerId)
        }
        // first, second and third hold the channels, movies and series, and they later fill
        // liveChannels, movies and series.
        val favoriteCounts = combine(
            activeProviderId.flatMapLatest { providerId -> channelRepository.observeFavoriteChannels(providerId) },
            activeProviderId.flatMapLatest { providerId -> movieRepository.observeFavoriteMovies(providerId) },
            activeProviderId.flatMapLatest { providerId -> seriesRepository.observeFavoriteSeries(providerId) }
        ) { channels, movies, series ->
            Triple(channels, movies, series)
        }
        // Only movie entries with a resume position above 0 are used, newest lastWatchedAt first.
        // For example, movies A(0 ms), B(120000 ms, t=5) and C(3000 ms, t=9) give ids [C, B], and
        // A is dropped. Every history entry still goes to observeSeriesForHistory, and the movies
        // are listed before the series.
        val resumeItems = resumeEntries.flatMapLatest { entries ->
            combine(movieRepository.getMoviesByIds(entries.filter { it.contentType == ContentType.MOVIE && it.resumePositionMs > 0L }.sortedByDescending { it.lastWatchedAt }.map { it.contentId }), seriesRepository.observeSeriesForHistory(entries)) { movies, series -> movies + series }
        }
        // The provider list is reordered with the stored preference each time it emits.
        val providerItems = providerRepository.getProviders().flatMapLatest { providers ->
            preferencesRepository.observeProviderOrder(providers)
        }
        // A separate collection of the same source supplies the unordered provider list.
        val providers = providerRepository.getProviders()
        viewModelScope.launch {
            // combine emits only after all five streams have emitted once, so uiState keeps its
            // initial value until then.
            combine(favoriteItems, resumeItems, providerItems, favoriteCounts, providers) { items, resume, orderedProviders, counts, providerList ->
                uiState.value.copy(
                    liveChannels = counts.first,
                    movies = counts.second,
                    series = counts.third,
                    favorites = items,
                    continueWatching = resume,
                    providerFavorites = orderedProviders,
                    providers = providerList,
                    isLoading = false
                )
            }.collect { state ->
                uiState.value = state
            }
        }
    }
}
