/*
 * Shows a fantasy matchup strip for a sports screen. SportsFantasyStrip collects the view model's
 * state, asks it to refresh the session once on entry, and then picks one of three branches: the
 * score strip with attribution and an "in this game" row, a prompt to connect, or a loading note.
 * For the in-game row, the user's active players and the opponent roster are both filtered by the
 * given first and last names. Each side shows up to four pills. A pill shortens the player's name
 * and shows points, or a dash when scores are hidden.
 */
@file:JvmName("FantasyStripKt")

package app.sports.ui

import app.ui.theme.AppColors
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.AppCorners
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.fantasy.ui2.YahooAttributionOverVideo
import app.fantasy.ui2.FantasyScoreStrip
import app.fantasy.ui2.LiveDot
import app.fantasy.ui2.activePlayers
import app.fantasy.ui2.displayName
import app.fantasy.ui2.formatDecimal
import app.fantasy.ui2.matchesPlayer
import app.sports.redzone.needsLinkPrompt
import app.sports.redzone.rememberFantasyLinkResolved
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import java.util.Locale

/**
 * Lays out the label, then up to four highlighted pills for the user's side, then "vs" and up to
 * four opponent pills only when the opponent list has entries; for example six own matches and no
 * opponents give the label plus four pills and no "vs".
 */
@Composable
@JvmName("InThisGameRowAt")
internal fun InThisGameRow(
    myTeam: List<YahooRosterPlayer>,
    opponent: List<YahooRosterPlayer>,
    scoreHidden: Boolean
)
{
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.RowGap, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "IN THIS GAME",
            color = AppColors.Ivory,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
        myTeam.take(4).forEach { player ->
            PlayerPill(
                player = player,
                isHighlighted = true,
                scoreHidden = scoreHidden
            )
        }
        // The guard keeps a dangling "vs" from appearing when only the user's side matched.
        if (opponent.isNotEmpty()) {
            Text(
                text = "vs",
                color = AppColors.Ivory,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
            opponent.take(4).forEach { player ->
                PlayerPill(
                    player = player,
                    isHighlighted = false,
                    scoreHidden = scoreHidden
                )
            }
        }
    }
}

@Composable
@JvmName("PlayerPillAt")
internal fun PlayerPill(
    player: YahooRosterPlayer,
    isHighlighted: Boolean,
    scoreHidden: Boolean
)
{
    // Clip comes before background so the fill is rounded, and padding comes after background so
    // the padded area is filled too; the 132dp cap keeps long names from widening the pill, and
    // the label ellipsizes instead.
    Row(
        modifier = Modifier
            .clip(AppCorners.CornerFull)
            .background(if (isHighlighted) AppColors.Gold.copy(alpha = 0.18f) else AppColors.Azure)
            .padding(horizontal = SettingsDividerSpacing.RowGap, vertical = 3.dp)
            .widthIn(max = 132.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isHighlighted) {
            LiveDot(size = 6.dp)
        }
        // Trimming plus the blank check turn whitespace-only names into null, so they fall through
        // to the later branches.
        val displayLast = player.lastName?.trim()?.takeIf { it.isNotBlank() }
        val displayFirst = player.firstName?.trim()?.takeIf { it.isNotBlank() }
        // "F. Last" when both names are known, otherwise derived from the display name
        val label = when {
            displayLast != null && displayFirst != null ->
                "${displayFirst.first()}. $displayLast"
            // A last name alone is used as is, but a first name without a last name goes to the
            // display-name branch, where "Travis Kelce" becomes "T. Kelce" and a single word is
            // kept whole.
            displayLast != null -> displayLast
            else -> player.displayName
                .trim()
                .split(' ')
                .filter { it.isNotBlank() }
                .takeIf { it.size >= 2 }
                ?.let { "${it.first().first()}. ${it.last()}" }
                ?: player.displayName
        }
        Text(
            text = label,
            color = if (isHighlighted) AppColors.Amber else AppColors.Mint,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
        // Hidden scores show an en dash instead of the number, so the pill keeps its two-text
        // shape.
        val displayScore = if (scoreHidden) "–" else formatDecimal(player.points)
        Text(
            text = displayScore,
            color = if (isHighlighted) AppColors.Gold else AppColors.Ivory,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = app.ui.theme.tabularNumbers(MaterialTheme.typography.labelSmall)
        )
    }
}

/**
 * Single-line mint note that ellipsizes rather than wrapping.
 */
@Composable
private fun StripNote(text: String)
{
    Text(
        text = text,
        color = AppColors.Mint,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium
    )
}

@Composable
fun SportsFantasyStrip(
    firstName: String?,
    lastName: String?,
    modifier: Modifier = Modifier,
    scoreHidden: Boolean = false,
    subtitle: String? = null,
    model: YahooFantasyViewModel = hiltViewModel()
)
{
    val state by model.state.collectAsStateWithLifecycle()
    // Keyed on Unit, the refresh runs once each time the strip enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) { model.refreshSession() }

    val linkResolved = rememberFantasyLinkResolved(state)
    val linked = state.payload

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.ColumnGap), horizontalAlignment = Alignment.CenterHorizontally) {
        // Both a payload and a connected flag are needed; a payload while disconnected still falls
        // to the prompt or loading note.
        if (linked != null && state.isConnected) {
            // A blank opponent name counts as missing, so the headline falls back to "OPPONENT";
            // uppercasing with Locale.US keeps the result the same on every device locale.
            val opponentName: String? = linked.matchup?.opponent?.name?.takeIf { it.isNotBlank() }
            Row(
                horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.StripGap, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FantasyScoreStrip(
                    payload = linked,
                    headlineLabel = opponentName?.uppercase(Locale.US) ?: "OPPONENT",
                    groupSpacing = Arrangement.spacedBy(SettingsDividerSpacing.StripGap),
                    compact = true
                )
                YahooAttributionOverVideo()
            }
            // Keyed on payload and names, the filters rerun only when one of those changes, not
            // when scoreHidden flips.
            val myPlayers = remember(linked, firstName, lastName) {
                linked.activePlayers().filter {
                    it.matchesPlayer(firstName, lastName)
                }
            }
            val opponentPlayers = remember(linked, firstName, lastName) {
                linked.opponentRosterOrEmpty.filter {
                    it.matchesPlayer(firstName, lastName)
                }
            }
            // With no match on either side the row is left out entirely.
            if (myPlayers.isNotEmpty() || opponentPlayers.isNotEmpty()) {
                InThisGameRow(
                    myTeam = myPlayers,
                    opponent = opponentPlayers,
                    scoreHidden = scoreHidden
                )
            }
        } else if (state.needsLinkPrompt(linkResolved)) {
            StripNote("Connect your Yahoo team in Sports → Fantasy to see your matchup here.")
        } else {
            // Any other state, such as no payload while no prompt is needed, shows this loading
            // note.
            StripNote("Loading your fantasy team…")
        }
    }
}

// settingsC
/** The fantasy strip's note (app/ui/sync/DispatchFunction2, arity 12): [StripNote]. */
@Composable
fun StripNoteAt(text: String) = StripNote(text)
