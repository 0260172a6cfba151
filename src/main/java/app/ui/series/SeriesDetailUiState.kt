/*
 * Immutable state for the series detail screen; callers change it with copy(), as
 * ExternalRatingsLoader does for the external-ratings fields.
 */
package app.ui.series

import com.bririro.domain.model.Episode
import com.bririro.domain.model.ExternalRatings
import com.bririro.domain.model.Season
import com.bririro.domain.model.Series

data class SeriesDetailUiState(
    val isLoading: Boolean,
    val series: Series?,
    val selectedSeason: Season?,
    val resumeEpisode: Episode?,
    val unwatchedEpisodeCount: Int,
    val error: String?,
    val isLoadingExternalRatings: Boolean,
    val externalRatings: ExternalRatings,
)
