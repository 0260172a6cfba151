/*
 * Loads one movie's details for the active provider and uses its saved playback history to decide
 * whether to offer resuming. The loader marks the state as loading, reads the provider and
 * history, then fetches the detail and writes the movie, resume flags and error into the UI state
 * in one update. After a successful load, follow-up work runs in a separate coroutine on the view
 * model scope. Exceptions other than cancellation become an error message.
 */
package app.ui.movies

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.playback.isNearlyWatched
import com.bririro.app.ui.screens.movies.MovieDetailViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun MovieDetailLoader(model: MovieDetailViewModel) {
    try {
        model._uiState.update { it.copy(isLoading = true) }
        // Without an active provider, loading stops with an error and no fetch is made.
        val provider = model.providerRepository.getActiveProvider().first() ?: run {
            model._uiState.update { it.copy(isLoading = false, error = "No active provider") }
            return
        }
        val history = model.playbackHistoryRepository.getPlaybackHistory(
            contentId = model.movieId,
            providerId = provider.id,
            contentType = ContentType.MOVIE
        )

        when (val result = model.movieRepository.getMovieDetail(provider.id, model.movieId)) {
            is Result.Success -> {
                model._uiState.update {
                    Log.i("VodClick", "detail loaded movieId=${model.movieId} name='${result.data.name}'")
                    // Saved history comes first; otherwise the movie's own watchProgress serves as
                    // the resume point.
                    val resumePositionMs = history?.resumePositionMs ?: result.data.watchProgress
                    // Example: with no history and durationSeconds 5400, this gives 5,400,000 ms;
                    // zero durations fall through to 0.
                    val durationMs = when {
                        history != null && history.totalDurationMs > 0L -> history.totalDurationMs
                        result.data.durationSeconds > 0 -> result.data.durationSeconds * 1000L
                        else -> 0L
                    }
                    // Only offer resuming past the first five seconds and before the end
                    val hasResume = resumePositionMs > 5_000L &&
                        !isNearlyWatched(resumePositionMs, durationMs)
                    it.copy(
                        movie = result.data,
                        isLoading = false,
                        error = null,
                        hasResume = hasResume,
                        resumePositionMs = if (hasResume) resumePositionMs else 0L
                    )
                }

                // Launched rather than awaited, so the loader returns without waiting on post-load
                // work.
                model.viewModelScope.launch {
                    MovieDetailPostLoad(model, result.data)
                }
            }
            is Result.Error -> {
                model._uiState.update {
                    Log.i("VodClick", "detail load FAILED movieId=${model.movieId} error='${result.message}'")
                    it.copy(isLoading = false, error = result.message)
                }
            }
            is Result.Loading -> {
                model._uiState.update { it.copy(isLoading = true) }
            }
        }
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        model._uiState.update { it.copy(isLoading = false, error = e.message ?: "Failed to load movie details") }
    }
}
