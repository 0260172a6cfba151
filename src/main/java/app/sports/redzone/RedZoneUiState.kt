/*
 * Holds red zone screen state and works out which game is featured and which are listed below it.
 */
package app.sports.redzone

import com.bririro.domain.model.Channel

data class RedZoneUiState(
    // A field, as the compiled UnselectedPredicate reads it.
    @JvmField
    val isLoading: Boolean,
    val errorMessage: String?,
    val games: List<RedZoneGame>,
    val featuredId: String?,
    val isPaused: Boolean,
    val fantasyEnabled: Boolean,
    val watchNotice: String?,
    val watchCandidates: List<Channel>
) {
    /**
     * Falls back to the first game when featuredId is null or matches nothing, and is null only
     * for an empty list.
     */
    val featuredGame: RedZoneGame? get() = games.firstOrNull { it.gameKey == featuredId } ?: games.firstOrNull()
    val otherGames: List<RedZoneGame>
        get() {
            // For example, games A, B, C with featuredId "X" gives featured A and others B and C.
            val featured = featuredGame ?: return games
            return games.filter { it.gameKey != featured.gameKey }
        }
}
