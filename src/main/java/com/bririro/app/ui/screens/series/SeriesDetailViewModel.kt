package com.bririro.app.ui.screens.series

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.browse.SeriesRepository
import app.ui.series.ExternalRatingsLoader
import app.ui.series.SeriesDetailUiState
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ExternalRatings
import com.bririro.domain.model.Result
import com.bririro.domain.model.Season
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One series with its seasons and episodes (navigation argument "seriesId"): the season shown,
 * the episode to resume and how many are unwatched.
 */
@HiltViewModel
class SeriesDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val seriesRepository: SeriesRepository,
    internal val providerRepository: ProviderRepository,
    internal val playbackHistoryRepository: PlaybackHistoryRepository,
    internal val continueRepository: Any,
) : ViewModel() {

    internal val seriesId: Long = savedStateHandle.get<Long>("seriesId") ?: -1L

    val uiState = MutableStateFlow(
        SeriesDetailUiState(
            isLoading = true,
            series = null,
            selectedSeason = null,
            resumeEpisode = null,
            unwatchedEpisodeCount = 0,
            error = null,
            isLoadingExternalRatings = false,
            externalRatings = ExternalRatings.unavailable(),
        ),
    )
    internal val mutableState: MutableStateFlow<SeriesDetailUiState> get() = uiState

    init {
        load()
    }

    /**
     * Loads the series, and again each time the episodes' playback history changes (Back from the player shows what
     * was watched), as the movie detail follows its history.
     */
    fun load() {
        viewModelScope.launch {
            playbackHistoryRepository.observeHistory(null)
                .map { history ->
                    history.filter { it.contentType == ContentType.SERIES_EPISODE }
                        .map { listOf(it.contentId, it.resumePositionMs, it.lastWatchedAt, it.watchedStatus) }
                }
                .distinctUntilChanged()
                .collectLatest { loadDetail() }
        }
    }

    private suspend fun loadDetail() {
        run {
            uiState.update { it.copy(isLoading = it.series == null, error = null) }
            val provider = providerRepository.getActiveProvider().first()
            if (provider == null) {
                uiState.update { it.copy(isLoading = false, error = "No active provider") }
                return
            }
            when (val result = seriesRepository.getSeriesDetail(provider.id, seriesId)) {
                is Result.Success -> {
                    val series = result.data
                    val episodes = series.seasons.flatMap { it.episodes }
                    // The episode last watched, to resume; the first season holding it (or the first) is shown.
                    val resume = episodes.filter { it.watchProgress > 0L }.maxByOrNull { it.lastWatchedAt }
                    val season = series.seasons.firstOrNull { it.seasonNumber == uiState.value.selectedSeason?.seasonNumber }
                        ?: series.seasons.firstOrNull { it.seasonNumber == resume?.seasonNumber } ?: series.seasons.firstOrNull()
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            series = series,
                            selectedSeason = season,
                            resumeEpisode = resume,
                            unwatchedEpisodeCount = episodes.count { episode -> episode.watchProgress == 0L && episode.lastWatchedAt == 0L },
                        )
                    }
                    ExternalRatingsLoader(this@SeriesDetailViewModel, series).load()
                }
                is Result.Error -> uiState.update { it.copy(isLoading = false, error = result.message) }
                Result.Loading -> Unit
            }
        }
    }

    fun selectSeason(season: Season) = uiState.update { it.copy(selectedSeason = season) }
}
