/*
 * Shows the player popout chosen by the overlay mode and maps a resize setting to a playback
 * scale. Fantasy mode shows the matchup sheet when the view model reports a connected account with
 * a matchup, and otherwise shows the pairing flow on a dimmed backdrop. Sports mode shows the
 * current game's stats sheet, with spoilers gated by a remembered shield.
 */
package app.player.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.fantasy.ui2.FantasyButton
import app.fantasy.ui2.FantasyConnectScreen
import app.fantasy.ui2.FantasyMatchupSheet
import app.playback.ScaleMode
import app.sports.redzone.GameStatsSheet
import app.sports.ui.rememberSpoilerShield
import app.sports.ui.isHidden
import app.sports.ui.reveal
import app.fantasy.ui2.disconnect
import app.ui.theme.SpacingMedium
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel

@Composable
private fun PlayerSportsPopouts(
    overlayMode: OverlayMode,
    overlayState: OverlayState,
    model: YahooFantasyViewModel,
    onClose: () -> Unit,
) {
    // Remembered ahead of the branch, so its call position never changes and its state survives
    // switches between modes.
    val shieldState = rememberSpoilerShield()
    when (overlayMode) {
        OverlayMode.NONE -> Unit
        OverlayMode.FANTASY -> {
            val fantasyData by model.uiState.collectAsStateWithLifecycle()
            val team = fantasyData.matchup
            // Both conditions must hold, so a connected account whose matchup is still null falls
            // through to the connect screen.
            if (team != null && fantasyData.isConnected) {
                val game = overlayState.game
                // The pair is ordered away then home, and either abbreviation may be null; with no
                // game the sheet gets null instead of a pair.
                val teams = if (game != null) {
                    Pair(game.away?.abbreviation, game.home?.abbreviation)
                } else {
                    null
                }
                FantasyMatchupSheet(team, onClose, teams = teams)
            } else {
                // Not paired yet: dimmed full-screen backdrop with the connect flow.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.62f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        FantasyConnectScreen(
                            fantasyData,
                            model::startPairing,
                            model::cancelPairing,
                            { model.refresh() },
                            model::disconnect,
                        )
                        Spacer(Modifier.height(SpacingMedium))
                        FantasyButton("Close", false, onClose)
                    }
                }
            }
        }
        OverlayMode.SPORTS -> {
            val game = overlayState.game
            // With no game loaded, sports mode renders nothing.
            if (game != null) {
                // Hidden state is looked up per game, and the reveal callback clears it only for
                // this game.
                val isSpoilerFree = shieldState.isHidden(game)
                GameStatsSheet(
                    game,
                    overlayState.summary,
                    onClose,
                    spoilersHidden = isSpoilerFree,
                    onRevealSpoilers = { shieldState.reveal(game) },
                )
            }
        }
    }
}

/**
 * The mapping goes by declaration order, 0 to FIT, 1 to FILL and 2 to ZOOM, so reordering
 * ResizeMode entries silently changes it. Any ordinal above 2 throws.
 */
fun ResizeMode.resizeModeOf(): ScaleMode {
    return when (ordinal) {
        0 -> ScaleMode.FIT
        1 -> ScaleMode.FILL
        2 -> ScaleMode.ZOOM
        else -> throw NoWhenBranchMatchedException()
    }
}
