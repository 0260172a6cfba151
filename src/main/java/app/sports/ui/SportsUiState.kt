package app.sports.ui

import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame

/**
 * UI state for the Sports screen: the [tabs] and [selectedTab], the [selectedLeague],
 * the loading flag, the [games] shown and an optional [errorMessage].
 */
data class SportsUiState(
    val tabs: List<SportsTab>,
    // A field, as the compiled FantasyVisibilityCollector reads it.
    @JvmField
    val selectedTab: SportsTab,
    val selectedLeague: LeagueRef,
    val isLoading: Boolean,
    val games: List<SportsGame>,
    val errorMessage: String?,
)
