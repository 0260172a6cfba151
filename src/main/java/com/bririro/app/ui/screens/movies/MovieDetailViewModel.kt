package com.bririro.app.ui.screens.movies

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.movies.MovieDetailLoader
import app.ui.movies.MovieDetailUiState
import com.bririro.domain.model.ExternalRatings
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.launch

/** One movie's details, read with the navigation argument "movieId", and where to resume it. */
@HiltViewModel
class MovieDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val movieRepository: MovieRepository,
    internal val providerRepository: ProviderRepository,
    internal val playbackHistoryRepository: PlaybackHistoryRepository,
    internal val continueRepository: Any,
) : ViewModel() {

    internal val movieId: Long = savedStateHandle.get<Long>("movieId") ?: -1L

    internal val _uiState = MutableStateFlow(
        MovieDetailUiState(
            isLoading = true,
            movie = null,
            error = null,
            hasResume = false,
            resumePositionMs = 0L,
            isLoadingExternalRatings = false,
            externalRatings = ExternalRatings.unavailable(),
        ),
    )
    val uiState: StateFlow<MovieDetailUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    /** Loads the movie, and again each time its playback history changes (Back from the player offers resuming). */
    fun load() {
        viewModelScope.launch {
            playbackHistoryRepository.observeHistory(null)
                .map { history -> history.firstOrNull { it.contentId == movieId && it.contentType == ContentType.MOVIE } }
                .distinctUntilChanged()
                .collectLatest { MovieDetailLoader(this@MovieDetailViewModel) }
        }
    }
}
