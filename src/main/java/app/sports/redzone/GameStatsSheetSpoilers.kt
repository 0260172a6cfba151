package app.sports.redzone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.fantasy.ui2.FantasyButton
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.SportsGame

/**
 * The game's stats sheet behind the spoiler shield (the player's sports pop-out, PlayerControlsOverlayParts.5):
 * while [spoilersHidden], only the teams and Show scores ([onRevealSpoilers]) and Close; else the sheet.
 */
@Composable
fun GameStatsSheet(
    game: SportsGame,
    summary: GameSummary?,
    onDismiss: () -> Unit,
    spoilersHidden: Boolean,
    onRevealSpoilers: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (!spoilersHidden) {
        GameStatsSheet(game, summary, onDismiss, modifier)
        return
    }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(listOfNotNull(game.away?.abbreviation, game.home?.abbreviation).joinToString(" @ "))
        Text("Scores hidden")
        FantasyButton("Show scores", true, onRevealSpoilers)
        FantasyButton("Close", false, onDismiss)
    }
}
