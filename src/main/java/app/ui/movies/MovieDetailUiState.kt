/*
 * Holds one snapshot of the movie detail screen: loading and error status, the movie, resume
 * position and external ratings.
 */
package app.ui.movies

import com.bririro.domain.model.ExternalRatings
import com.bririro.domain.model.Movie

data class MovieDetailUiState(
    val isLoading: Boolean,
    val movie: Movie?,
    val error: String?,
    val hasResume: Boolean,
    val resumePositionMs: Long,
    val isLoadingExternalRatings: Boolean,
    val externalRatings: ExternalRatings
)
