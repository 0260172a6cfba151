/*
 * Immutable snapshot for one sport's rankings: a loading flag, the ranking if present and an error
 * message if any.
 */
package app.sports.ui

import com.bririro.domain.model.sports.RankingSport
import com.bririro.domain.model.sports.SportsRanking

data class RankingsUiState(
    val sport: RankingSport,
    val isLoading: Boolean,
    val ranking: SportsRanking?,
    val errorMessage: String?,
)
