package app.sports.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.AppGaps
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.TextMuted
import app.ui.theme.TextPrimary
import app.ui.theme.ThemeColors
import com.bririro.domain.model.sports.GameSummary

/** What the game detail draws over itself: the detail of a team picked in its header (TeamDetailPanel's state). */
typealias GameDetailOverlay = TeamDetailState

internal val CornerMedium: Dp = AppCorners.RadiusMediumDp
internal val DialogVerticalPadding: Dp = SettingsDividerSpacing.lg
internal val DialogRowSpacing: Dp = SettingsDividerSpacing.sm

/** The away and home team's ink on the soccer pitch: the colours of the charts' lines. */
internal val AwayInk: Color get() = awayColor
internal val HomeInk: Color get() = homeColor

/**
 * The dialog's panel: [GameDetailDialog]'s body with the dialog's callbacks. While the shield hides
 * the game ([visible]) the scores give way to the reveal chip; the fantasy button shows for NFL
 * games; a team picked in the header opens its detail over the panel ([overlay]).
 */
@Composable
internal fun GameDetailShell(
    overlay: GameDetailOverlay?,
    onCloseOverlay: () -> Unit,
    state: GameDetailState,
    onOpenStream: (String, String, String?) -> Unit,
    visible: Boolean,
    onReveal: () -> Unit,
    onRetry: () -> Unit,
    isNfl: Boolean,
    onOpenSport: () -> Unit,
    onWatch: () -> Unit,
    onSelectLeague: (Long) -> Unit,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
) {
    GameDetailDialog(
        state = state,
        onDismiss = onDismiss,
        onRetry = onRetry,
        onOpen = { channel -> onSelectLeague(channel.id) },
        onTeamClick = onOpenStream,
        onSetReminder = onWatch,
        showScores = visible,
        onShowStandings = onReveal,
        onShowFantasy = onOpenSport,
        showFantasy = isNfl,
        teamDetail = overlay,
        onCloseTeamDetail = onCloseOverlay,
        onBackFromTeamDetail = onBack,
    )
}

/** A team in the detail's header; with [onClick] it is a focusable surface that opens the team. */
@Composable
internal fun HeaderTeam(
    name: String,
    logo: String?,
    record: String?,
    place: String?,
    behind: String?,
    modifier: Modifier = Modifier,
    isHome: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    if (onClick != null) {
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10.dp)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = Color.Transparent,
                focusedContainerColor = AppColors.focusedSurface,
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
            border = ClickableSurfaceDefaults.border(
                focusedBorder = AppGaps.focusBorder(RoundedCornerShape(10.dp), ThemeColors.focus),
            ),
        ) {
            HeaderTeamContent(name, logo, record, place, behind, isHome, Modifier.padding(6.dp))
        }
    } else {
        HeaderTeamContent(name, logo, record, place, behind, isHome, modifier)
    }
}

/** The box score's team statistics: one row a stat, the away team's value left, the home team's right. */
@Composable
internal fun TeamStatsTable(summary: GameSummary) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        SectionLabel("Team stats")
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(summary.away?.abbreviation.orEmpty(), Modifier.width(72.dp), color = awayColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
            Spacer(Modifier.weight(1f))
            Text(summary.home?.abbreviation.orEmpty(), Modifier.width(72.dp), color = homeColor, fontWeight = FontWeight.Bold, textAlign = TextAlign.End, style = MaterialTheme.typography.labelMedium)
        }
        summary.stats.forEach { stat ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stat.awayValue, Modifier.width(72.dp), color = TextPrimary, style = MaterialTheme.typography.titleSmall)
                Text(
                    stat.label,
                    Modifier.weight(1f),
                    color = TextMuted,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(stat.homeValue, Modifier.width(72.dp), color = TextPrimary, textAlign = TextAlign.End, style = MaterialTheme.typography.titleSmall)
            }
        }
    }
}

/** The home team's chance to win across the game (the feed's values, 0 to 1, drawn by ChartDrawer), and where it stands now. */
@Composable
internal fun WinProbabilityChart(summary: GameSummary) {
    val points = summary.winProbability
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        SectionLabel("Win probability")
        // The guide at 50% in the muted ink, the home team's chance in its colour above or below it.
        Canvas(Modifier.fillMaxWidth().height(90.dp), onDraw = ChartDrawer(TextMuted.value.toLong(), points, homeColor.value.toLong()))
        val home = (points.last() * 100).toInt().coerceIn(0, 100)
        Row(Modifier.fillMaxWidth()) {
            Text("${summary.away?.abbreviation.orEmpty()} ${100 - home}%", Modifier.weight(1f), color = awayColor, style = MaterialTheme.typography.labelSmall)
            Text("$home% ${summary.home?.abbreviation.orEmpty()}", Modifier.weight(1f), color = homeColor, textAlign = TextAlign.End, style = MaterialTheme.typography.labelSmall)
        }
    }
}
