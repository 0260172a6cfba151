package app.fantasy.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bririro.app.fantasy.yahoo.YahooTeamPayload

/**
 * The matchup sheet as the player's fantasy pop-out calls it (PlayerControlsOverlayParts.5): [teams] are the away
 * and home abbreviations of the game playing, each possibly unknown; the sheet marks them only when both are known.
 */
@Composable
fun FantasyMatchupSheet(payload: YahooTeamPayload, onDismiss: () -> Unit, modifier: Modifier = Modifier, teams: Pair<String?, String?>?) {
    val away = teams?.first
    val home = teams?.second
    FantasyMatchupSheet(payload, onDismiss, modifier, if (away != null && home != null) away to home else null)
}
