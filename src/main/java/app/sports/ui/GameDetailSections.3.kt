/*
 * Renders two parts of a game detail screen: standings tables for the groups holding either team
 * in a game, and the dialog that hosts the detail shell. DivisionStandingsSection derives the
 * group names from the standings list, then for each group draws an optional title, a column
 * header row and one StandingRow per team, highlighting the two teams of the game.
 * GameDetailDialog reads the spoiler shield for the game and passes the state, visibility, reveal
 * action and callbacks to GameDetailShell inside a Dialog.
 */
package app.sports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.theme.AppColors
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.TeamStanding

@Composable
internal fun DivisionStandingsSection(
    summary: GameSummary,
    standings: List<TeamStanding>
) {
    val homeId = summary.home?.teamId
    val awayId = summary.away?.teamId
    // Soccer switches both number columns, showing W-D-L and PTS with points in the rows, instead
    // of W-L and GB.
    val soccer = summary.league.isSoccer
    // Groups holding either team; falls back to the group of the first standing.
    val groups = standings
        .filter { st -> st.teamId == awayId || st.teamId == homeId }
        .mapNotNull { it.groupName?.takeIf(String::isNotBlank) }
        .distinct()
        .ifEmpty { listOfNotNull(standings.firstOrNull()?.let { it.groupName ?: "" }) }
    // With an empty standings list the groups list is empty too, so only the section label is
    // drawn.
    androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        SectionLabel(stringResource(2131756736))
        // Groups come out in the order they first appear among the two teams' standings, because
        // distinct keeps the first occurrence; home in East and away in West gives two tables.
        groups.forEach { group ->
            val rows = standings
                .filter { (it.groupName ?: "") == group }
                .sortedBy { it.orderHint ?: Int.MAX_VALUE }
            // This happens when no standing carries the group name.
            if (rows.isEmpty()) return@forEach
            // The fallback group can be the empty string when the first standing has no group
            // name; its table then has no title.
            if (group.isNotBlank()) {
                Text(
                    group,
                    color = AppColors.Lilac,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Team", Modifier.weight(1f), color = AppColors.Mint, style = MaterialTheme.typography.bodyMedium)
                Text(
                    if (soccer) "W-D-L" else "W-L",
                    Modifier.width(64.dp), color = AppColors.Mint, textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    if (soccer) "PTS" else "GB",
                    Modifier.width(44.dp), color = AppColors.Mint, textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Position is the orderHint when present, otherwise the 1-based index in the sorted
            // rows; rows without a hint sort last, so the third such row shows 3.
            rows.forEachIndexed { index, standing ->
                StandingRow(
                    standing = standing,
                    position = standing.orderHint ?: index + 1,
                    showPoints = soccer,
                    highlighted = standing.teamId == awayId || standing.teamId == homeId
                )
            }
        }
    }
}

@Composable
fun GameDetailDialog(
    state: GameDetailState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onWatch: () -> Unit = {},
    onOpenSport: () -> Unit = {},
    onSelectLeague: (Long) -> Unit = {},
    onOpenStream: (String, String, String?) -> Unit = { _, _, _ -> },
    overlay: GameDetailOverlay? = null,
    onCloseOverlay: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    val game = state.game
    val isNfl = game.league == LeagueRef.NFL
    val spoiler = rememberSpoilerShield()
    // Visibility is read for the game in this composition, while reveal reads state.game only when
    // it is invoked.
    val visible = spoiler.isVisible(game)
    val reveal: () -> Unit = { spoiler.reveal(state.game) }
    // While an overlay is shown, dismissing closes the overlay instead of the dialog.
    Dialog(onDismissRequest = { if (overlay != null) onCloseOverlay() else onDismiss() }) {
        GameDetailShell(
            overlay = overlay,
            onCloseOverlay = onCloseOverlay,
            state = state,
            onOpenStream = onOpenStream,
            visible = visible,
            onReveal = reveal,
            onRetry = onRetry,
            isNfl = isNfl,
            onOpenSport = onOpenSport,
            onWatch = onWatch,
            onSelectLeague = onSelectLeague,
            onDismiss = onDismiss,
            onBack = onBack
        )
    }
}
