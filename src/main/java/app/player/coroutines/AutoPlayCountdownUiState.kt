/*
 * Pairs an episode with the seconds left on its auto-play countdown.
 */
package app.player.coroutines

import com.bririro.domain.model.Episode

data class AutoPlayCountdownUiState(
    val episode: Episode,
    val secondsRemaining: Int
)
