package app.sports.ui

import com.bririro.domain.model.sports.F1DriverSeason
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1LiveEntry

/**
 * State for the F1 driver-detail view: the driver's standing, the season data and its loading
 * flag, the live entry and related news.
 */
data class F1DriverDetailUiState(
    val standing: F1DriverStanding,
    val seasonLoading: Boolean = false,
    val season: F1DriverSeason? = null,
    val live: F1LiveEntry? = null,
    val news: List<SportsNewsArticle> = emptyList(),
)
