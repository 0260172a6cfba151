/*
 * Renders a TV game-detail header and a styled dialog button with Compose. DetailHeader builds
 * each displayed value by preferring the state's summary and falling back to the game, then lays
 * out an away header, the score text and a home header in one row. Below that row it shows either
 * a live chip or the status detail line. DialogButton joins the caller's modifier, an optional
 * focus requester and a minimum width onto a TV Material button.
 */
package app.sports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import app.ui.theme.TextStyles

/**
 * Top heading: each team's logo and name, with the score between them.
 * While [showLive] is set, the score is replaced by a placeholder and a
 * live chip is shown below the teams. [onTeamClick] makes the team headers
 * clickable.
 */
@Composable
internal fun DetailHeader(
    state: GameDetailState,
    onTeamClick: (String, String, String?) -> Unit = { _, _, _ -> },
    showLive: Boolean = false,
    onWatchClick: () -> Unit = {},
) {
    val summary = state.summary
    val game = state.game
    val away = summary?.away
    val home = summary?.home
    // Each value takes the summary side first and the game side second. The away name finally
    // falls back to game.shortName and the home name to an empty string, so both names are
    // non-null Strings.
    val awayName = away?.displayName ?: game.away?.displayName ?: game.shortName
    val homeName = home?.displayName ?: game.home?.displayName.orEmpty()
    val awayLogo = away?.logoUrl ?: game.away?.logoUrl
    val homeLogo = home?.logoUrl ?: game.home?.logoUrl
    val awayScore = away?.score ?: game.away?.score
    val homeScore = home?.score ?: game.home?.score
    val awayRecord = away?.record ?: game.away?.record
    val homeRecord = home?.record ?: game.home?.record
    val statusDetail = summary?.statusDetail ?: game.status.detail
    val awayTeamId = away?.teamId ?: game.away?.teamId
    val homeTeamId = home?.teamId ?: game.home?.teamId
    game.league
    val standings = state.standings
    // Standings are looked up by the summary's team ids only.
    val awayPlace = findPlaceLabel(away?.teamId, standings)
    val homePlace = findPlaceLabel(home?.teamId, standings)
    // Both the place labels and the games-behind values are passed unchanged to HeaderTeam as
    // place and behind.
    val awayBehind = formatGamesBehind(away?.teamId, standings)
    val homeBehind = formatGamesBehind(home?.teamId, standings)
    val shootout = summary?.shootoutScore
    // Shootout goals are appended in parentheses after each side's score.
    val formattedAway = awayScore?.takeIf { it.isNotBlank() } ?: "–"
    val awayScoreDisplay = if (shootout != null) "$formattedAway (${shootout.away})" else formattedAway
    val formattedHome = homeScore?.takeIf { it.isNotBlank() } ?: "–"
    val homeScoreDisplay = if (shootout != null) "$formattedHome (${shootout.home})" else formattedHome
    // While live, show a placeholder instead of the score.
    val scoreText = if (showLive) {
        "–  ·  –"
    } else {
        // For example, "2 (4)" and "2 (3)" join into "2 (4)  ·  2 (3)", with away always on the
        // left.
        listOf(awayScoreDisplay, homeScoreDisplay).joinToString("  ·  ")
    }

    Column(verticalArrangement = Arrangement.spacedBy(Spacing.Small)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Both headers get weight(1f), so after the score text takes its own width they split
            // the rest of the row equally. That keeps the score centred. onClick is null whenever
            // neither source has a team id.
            HeaderTeam(
                name = awayName, logo = awayLogo, record = awayRecord,
                place = awayPlace, behind = awayBehind,
                modifier = Modifier.weight(1f), isHome = false,
                onClick = awayTeamId?.let { { onTeamClick(it, awayName, awayLogo) } })
            // The Sand colour marks the live placeholder, and Amber marks a real score.
            Text(
                text = scoreText,
                style = TextStyles.adjust(MaterialTheme.typography.titleLarge),
                color = if (showLive) AppColors.Sand else AppColors.Amber,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 10.dp),
            )
            HeaderTeam(
                name = homeName, logo = homeLogo, record = homeRecord,
                place = homePlace, behind = homeBehind,
                modifier = Modifier.weight(1f), isHome = true,
                onClick = homeTeamId?.let { { onTeamClick(it, homeName, homeLogo) } })
        }
        // The live chip and the status line never show together. The status line appears only when
        // showLive is false and the detail has non-whitespace text.
        if (showLive) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                LiveRevealChip(onWatchClick)
            }
        } else if (!statusDetail.isNullOrBlank()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Medium, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = statusDetail,
                    style = MaterialTheme.typography.labelMedium,
                    // Tinted by the game's own live state rather than showLive.
                    color = if (game.isLive) AppColors.Rose else AppColors.Ivory,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/** Dialog button with a minimum width, optionally attached to a [FocusRequester]. */
@Composable
internal fun DialogButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
) {
    // The caller's modifier comes first, then the focus requester if one is given, then a 128.dp
    // minimum width. That way a short label such as "OK" still gives a button at least that wide.
    val fixedModifier = modifier
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .widthIn(min = 128.dp)

    // The focused and pressed states share the same Lilac container with black content, so a press
    // looks the same as focus.
    Button(
        onClick = onClick,
        modifier = fixedModifier,
        colors = ButtonDefaults.colors(
            containerColor = AppColors.Azure,
            contentColor = AppColors.Amber,
            focusedContainerColor = AppColors.Lilac,
            focusedContentColor = androidx.compose.ui.graphics.Color.Black,
            pressedContainerColor = AppColors.Lilac,
            pressedContentColor = androidx.compose.ui.graphics.Color.Black,
        ),
        shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
    ) {
        // Centring the label keeps it in the middle when the minimum width makes the button wider
        // than its text.
        Text(
            text = label,
            style = MaterialTheme.typography.labelLarge,
            textAlign = TextAlign.Center,
        )
    }
}
