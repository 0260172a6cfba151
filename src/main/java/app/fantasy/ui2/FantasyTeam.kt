/*
 * Renders a TV fantasy-football team screen. FantasyTeamScreen collects the view model's state and
 * game list and starts polling and a session refresh when it enters composition. It then shows a
 * loading row, the team body or the connect screen. The body is one lazy list: an optional stale
 * banner, the header, score, projection and yet-to-play blocks, the starter rows, and a bench
 * toggle whose rows appear only when expanded. Two pieces of screen state, the selected player and
 * the matchup flag, open the player card overlay and the matchup sheet.
 */
package app.fantasy.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.bririro.app.fantasy.yahoo.FantasyMatchupSide
import com.bririro.app.fantasy.yahoo.FantasyPlayer
import app.fantasy.ui2.FantasyTeam
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.domain.model.sports.SportsGame
import app.compose.focus.TvClickableSurface
import app.fantasy.ui.rememberInstantImageModel
import kotlinx.coroutines.delay
import app.ui.motion.rememberReducedMotionEnabled
import app.ui.theme.AppColors
import app.ui.theme.Corners
import app.ui.theme.FocusRing
import app.ui.theme.Spacing
import app.ui.theme.tabularNums
import app.ui.theme.tvFocusBorder
import java.util.Locale

/**
 * One focusable roster line: position chip, headshot, name with live dot and status badge, a
 * subtitle of team, opponent and game status, and current and projected points on the right. When
 * `dimmed` is true, the card background drops to 55% alpha and the text uses secondary colours, as
 * bench rows do. Focus changes the container colour and draws a ring but keeps the scale at 1.0,
 * so the list never reflows on focus.
 */
@Composable
fun FantasyRosterRow(
    player: FantasyPlayer,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    dimmed: Boolean = false,
    isLive: Boolean = false,
    gameStatus: String? = null,
) {
    // A player with no points yet is shown and tracked for flashing as 0.0, so null turning into a
    // first score counts as a change.
    val points = player.points ?: 0.0
    // The flash is keyed by id, falling back to the name when the id is null, so its remembered
    // state follows the player and not the row's position in the list.
    val flashing = rememberScoreFlash(player.id ?: player.name, points)
    val reducedMotion = rememberReducedMotionEnabled()
    // With reduced motion the target stays 0 and the duration is 0, so the overlay never shows.
    // Otherwise the alpha fades up and back over 400 ms each way around the flash window.
    val flashAlpha by animateFloatAsState(
        targetValue = if (flashing && !reducedMotion) 1.0f else 0.0f,
        animationSpec = tween(durationMillis = if (!reducedMotion) 400 else 0),
        label = "scoreFlash",
    )
    TvClickableSurface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(Corners.card)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = AppColors.card.copy(alpha = if (dimmed) 0.55f else 1.0f),
            focusedContainerColor = AppColors.surfaceHigh,
            pressedContainerColor = AppColors.surfaceHigh,
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = tvFocusBorder(RoundedCornerShape(Corners.card), FocusRing.Default),
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
    ) {
        // Tinted overlay that briefly lights up when the player's score changes
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.accent.copy(alpha = flashAlpha * 0.2f)),
        ) {
            // The outer Box carries the flash tint at up to 20% of the accent (flashAlpha 1.0 ×
            // 0.2), so this padded row sits over it.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.medium, vertical = 9.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The third argument is the inverse of `dimmed`, so bench rows get the subdued
                // chip.
                PositionChip(player.position, Modifier, !dimmed)
                PlayerHeadshot(player, 34.dp, Modifier, dimmed)
                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // `weight(1f, fill = false)` lets a long name ellipsize while the live dot
                        // and badge keep their space, and a short name doesn't stretch.
                        Text(
                            text = player.name,
                            modifier = Modifier.weight(1f, fill = false),
                            color = if (dimmed) AppColors.textSecondary else AppColors.textPrimary,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        if (isLive) {
                            LiveDot(Modifier, 6.dp)
                        }
                        PlayerStatusBadge(player)
                    }
                    // Blank or null parts are dropped before joining, so a player with only a team
                    // shows just the team with no stray separators; all three present gives e.g.
                    // "NYG · @DAL · Q3 4:12".
                    val subtitle = listOfNotNull(
                        player.team?.takeIf { !it.isBlank() },
                        player.opponent?.takeIf { !it.isBlank() },
                        gameStatus?.takeIf { !it.isBlank() },
                    ).joinToString(" · ")
                    // The subtitle turns the live colour when the status contains,
                    // case-sensitively, "Q", "OT", "Halftime" or "Live"; e.g. "Q3 4:12" matches on
                    // "Q", while a lowercase "live" does not.
                    Text(
                        text = subtitle,
                        color = if (gameStatus != null && (
                                gameStatus.contains("Q", ignoreCase = false) ||
                                    gameStatus.contains("OT", ignoreCase = false) ||
                                    gameStatus.contains("Halftime", ignoreCase = false) ||
                                    gameStatus.contains("Live", ignoreCase = false)
                                )
                        ) AppColors.live else AppColors.textMuted,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Column(horizontalAlignment = Alignment.End) {
                    CountingPoints(
                        points,
                        MaterialTheme.typography.titleMedium,
                        if (dimmed) AppColors.textSecondary else AppColors.textPrimary,
                    )
                    // Projected points are formatted by formatDecimalOrEmpty, so the "proj "
                    // prefix always shows even when the projection is null.
                    Text(
                        "proj ${formatDecimalOrEmpty(player.projectedPoints)}",
                        color = AppColors.textMuted,
                        maxLines = 1,
                        style = tabularNums(MaterialTheme.typography.labelSmall),
                    )
                }
            }
        }
    }
}

/**
 * Returns true for 1.6 seconds after `points` changes for the same key. Both state holders are
 * keyed on `key`, so a new player starts with the current points as the baseline and does not
 * flash.
 */
@Composable
private fun rememberScoreFlash(key: String, points: Double): Boolean {
    val lastPoints = remember(key) { mutableStateOf(points) }
    val flashing = remember(key) { mutableStateOf(false) }
    // Restarts on every points change. If points change again during the delay, this run is
    // cancelled before clearing the flag, and the new run sets it true again and clears it after
    // its own delay.
    LaunchedEffect(key, points) {
        // On first composition the remembered value already equals `points`, so nothing flashes
        // until a later update differs.
        if (points != lastPoints.value) {
            lastPoints.value = points
            flashing.value = true
            delay(1_600L)
            flashing.value = false
        }
        lastPoints.value = points
    }
    return flashing.value
}

/**
 * Builds the scrolling team list. It is exposed to callers through fantasyTeamPanel, and the
 * screen passes `isStale` as "an error exists but a payload is still shown".
 */
@Composable
private fun FantasyTeamBody(
    team: FantasyTeam,
    isStale: Boolean,
    nowPlaying: Pair<String, String>?,
    onBench: () -> Unit,
    onClick: (FantasyPlayer) -> Unit,
    games: List<SportsGame> = emptyList(),
) {
    // Both lists are remembered per team instance, so a new payload object recomputes them, while
    // recompositions with the same team reuse them.
    val bench = remember(team) { teamList(team) }
    // A null `isBench` counts as a starter; only an explicit true moves a player out of this list.
    val starters = remember(team) { team.rosterOrEmpty.filter { it.isBench != true } }
    // Not keyed on the team, so the bench's open or closed state survives payload refreshes for as
    // long as this body stays in composition.
    val benchExpanded = remember { mutableStateOf(false) }
    val week = team.matchup?.week
    // The status lookup is rebuilt only when the game list or matchup week changes, and each row
    // calls it with its own player.
    val gameStatusFor = remember(games, week) { { player: FantasyPlayer -> playerGameStatus(player, games, week) } }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.large),
    ) {
        // The banner is the first item only while stale data is on screen, so everything below it
        // shifts down by one item.
        if (isStale) {
            item { StaleBanner() }
        }
        item { TeamHeader(team, onBench) }
        item { ScoreBlock(team) }
        item { ProjectionBlock(team) }
        item { YetToPlayBlock(team, starters) }
        // A row is marked live only when a now-playing pair exists and the player matches both of
        // its parts.
        items(starters) { player ->
            FantasyRosterRow(
                player = player,
                onClick = { onClick(player) },
                isLive = nowPlaying != null && player.matchesPlayer(nowPlaying.first, nowPlaying.second),
                gameStatus = gameStatusFor(player),
            )
        }
        item {
            benchToggle(bench, benchExpanded, this)
        }
        // Bench rows are added to the list only when expanded; they are dimmed and never marked
        // live.
        if (benchExpanded.value) {
            items(bench) { player ->
                FantasyRosterRow(
                    player = player,
                    onClick = { onClick(player) },
                    dimmed = true,
                    gameStatus = gameStatusFor(player),
                )
            }
        }
    }
}

/** The bench's toggle item of the team list (the compiled item lambda RosterFunction3, kind 0, calls it so). */
@Composable
internal fun benchToggle(bench: List<FantasyPlayer>, benchExpanded: MutableState<Boolean>, scope: LazyItemScope): Unit? {
            // Builds the label from the expanded flag and bench size; e.g. 6 players collapsed
            // reads "Bench (6)" and expanded reads "Hide bench (6)".
            val label = if (benchExpanded.value) "Hide bench (" else "Bench ("
            // Flipping the shared MutableState makes FantasyTeamBody recompose and add or drop the
            // bench items.
            FantasyButton(label + bench.size + ")", false, { benchExpanded.value = !benchExpanded.value })
    return Unit
}

/**
 * Entry point for the fantasy tab. The team body shows only while connected and not pairing, and
 * only when either a payload exists or no error is set. Connected with no payload and no error
 * shows the loading row; a payload plus an error shows the body with the stale banner. Any other
 * state, such as a connection with an error and no payload, falls back to the connect screen.
 */
@Composable
fun FantasyTeamScreen(
    modifier: Modifier = Modifier,
    model: YahooFantasyViewModel = hiltViewModel(),
    nowPlaying: Pair<String, String>? = null,
) {
    val uiState by model.state.collectAsStateWithLifecycle()
    val games by model.nflGames.collectAsStateWithLifecycle()
    // Both effects are keyed on Unit, so polling and the session refresh start once per entry into
    // composition, not on each state emission.
    LaunchedEffect(Unit) { model.startPolling() }
    LaunchedEffect(Unit) { model.refreshSession() }
    // Remembered locally and not in the view model, so an open player card or matchup sheet is not
    // restored once the screen leaves composition.
    val selectedPlayer = remember { mutableStateOf<FantasyPlayer?>(null) }
    val showMatchup = remember { mutableStateOf(false) }
    Box(modifier = modifier.fillMaxSize()) {
        val team = uiState.payload
        val showTeam = uiState.isConnected && (team != null || uiState.error == null) && !uiState.isPairing
        if (showTeam) {
            if (team == null) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = AppColors.accent,
                        strokeWidth = 2.dp,
                    )
                    Text(
                        "Loading your team…",
                        color = AppColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            } else {
                // `onBench` is what the header's Matchup button calls, so here it opens the
                // matchup sheet.
                FantasyTeamBody(
                    team = team,
                    isStale = uiState.error != null,
                    nowPlaying = nowPlaying,
                    onBench = { showMatchup.value = true },
                    onClick = { selectedPlayer.value = it },
                    games = games,
                )
            }
        } else {
            // The connect screen's four actions map one-to-one onto view-model calls for pairing,
            // cancelling, re-polling and disconnecting.
            FantasyConnectScreen(
                state = uiState,
                onConnect = { model.beginPairing() },
                onCancel = { model.resetPairing() },
                onRetry = { model.nudgePoll() },
                onDisconnect = { model.disconnect() },
                modifier = Modifier.align(Alignment.Center).padding(Spacing.extraLarge),
            )
        }
    }
    // Emitted after the Box, so the card is composed after the screen content; setting the
    // selection back to null on dismiss removes it.
    val player = selectedPlayer.value
    if (player != null) {
        FantasyPlayerCardOverlay(
            player,
            { selectedPlayer.value = null },
            Modifier,
            nowPlaying != null && player.matchesPlayer(nowPlaying.first, nowPlaying.second),
        )
    }
    if (showMatchup.value) {
        // Re-reads the payload instead of using the earlier `team`; if the payload becomes null
        // while the flag is set, the sheet disappears but the flag stays true until dismissed.
        val matchupTeam = uiState.payload
        if (matchupTeam != null) {
            FantasyMatchupSheet(matchupTeam, { showMatchup.value = false }, Modifier, nowPlaying)
        }
    }
}

/**
 * Draws the projected scores of both sides and their margin. It is skipped when there is no
 * matchup or when neither side has a projection.
 */
@Composable
private fun ProjectionBlock(team: FantasyTeam) {
    val matchup = team.matchup ?: return
    val mine = matchup.mySide?.projectedPoints
    val theirs = matchup.opponentSide?.projectedPoints
    if (mine == null && theirs == null) return
    // A missing side counts as 0 in the margin; e.g. mine 112.4 with theirs null gives +112.4, and
    // mine 112.4 against theirs 98.1 gives 14.3.
    val margin = (mine ?: 0.0) - (theirs ?: 0.0)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.card)
            .padding(horizontal = 18.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FantasyStat("PROJECTED", formatDecimal(mine), AppColors.accent, Modifier, false)
        HGap(24.dp)
        FantasyStat("OPPONENT", formatDecimal(theirs), AppColors.textSecondary, Modifier, false)
        Spacer(Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.End) {
            Text(
                formatDelta(margin),
                color = trendColor(margin),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Text("projected margin", color = AppColors.textMuted, style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
fun RosterGap() {
    Spacer(Modifier.height(6.dp))
}

/**
 * Headline score card. Without a matchup it shows a placeholder and returns early. Otherwise it
 * shows both sides' scores under a status label, an optional win-probability bar and, before the
 * week starts, a note that the numbers are projections.
 */
@Composable
private fun ScoreBlock(team: FantasyTeam) {
    val matchup = team.matchup
    if (matchup == null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(AppColors.panel)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                "No matchup this week",
                color = AppColors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                "Your roster is below. Scores return when your league's next matchup starts.",
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        return
    }
    // Before the event both big numbers switch to projected points; a missing value on either side
    // is shown as 0.0 by SideScore's callers below.
    val preEvent = team.isPreEvent()
    val myScore = if (preEvent) matchup.mySide?.projectedPoints else matchup.mySide?.points
    val theirScore = if (preEvent) matchup.opponentSide?.projectedPoints else matchup.opponentSide?.points
    // The pre-event check wins over `isLive`, so a matchup flagged live but still pre-event reads
    // "PROJECTED".
    val label = if (preEvent) "PROJECTED" else if (matchup.isLive) "LIVE" else "FINAL"

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.panel)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (matchup.isLive) {
                LiveDot()
            }
            FantasySectionLabel(label, Modifier, if (matchup.isLive) AppColors.live else AppColors.textMuted)
            // Builds e.g. "Week 3 · Live". An unknown or null status leaves only the week text,
            // and if both are missing the empty string is turned into null so no line is drawn.
            val weekLine = team.matchup?.let { current ->
                val weekText = current.week?.let { "Week $it" }
                // "midevent" only reads as live once somebody has actually scored
                val anyScored = (current.mySide?.points ?: 0.0) > 0.0 ||
                    (current.opponentSide?.points ?: 0.0) > 0.0 ||
                    team.rosterOrEmpty.any { (it.points ?: 0.0) > 0.0 } ||
                    team.opponentRosterOrEmpty.any { (it.points ?: 0.0) > 0.0 }
                // Lowercased with Locale.US so the match does not depend on the device locale;
                // "midEvent" and "MIDEVENT" both match.
                val statusText = when (current.status?.lowercase(Locale.US)) {
                    "preevent" -> "Not started"
                    "midevent" -> if (anyScored) "Live" else "Not started"
                    "postevent" -> "Final"
                    else -> null
                }
                listOfNotNull(weekText, statusText).joinToString(" · ").takeIf { !it.isBlank() }
            }
            if (weekLine != null) {
                Text(weekLine, color = AppColors.textMuted, style = MaterialTheme.typography.labelMedium)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            SideScore(
                side = matchup.mySide,
                points = myScore ?: 0.0,
                color = AppColors.accent,
                alignEnd = false,
                modifier = Modifier.weight(1f),
            )
            Text(
                "—",
                modifier = Modifier.padding(horizontal = Spacing.medium),
                color = AppColors.textMuted,
                style = MaterialTheme.typography.headlineSmall,
            )
            SideScore(
                side = matchup.opponentSide,
                points = theirScore ?: 0.0,
                color = AppColors.textSecondary.copy(alpha = 0.7f),
                alignEnd = true,
                modifier = Modifier.weight(1f),
            )
        }
        // The probability is treated as a 0–1 fraction and truncated when shown as a percent; e.g.
        // 0.687 gives 68%.
        matchup.mySide?.winProbability?.let { probability ->
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                WinProbabilityBar(probability.toFloat())
                Text(
                    "${(probability * 100).toInt()}% win probability · Yahoo",
                    color = AppColors.textMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        if (preEvent) {
            Text(
                "This week hasn't started — these are Yahoo's projections.",
                color = AppColors.textMuted,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

// Called by the compiled ScoreRowLambda under this name.
@JvmName("showSideScore")
@Composable
internal fun SideScore(
    side: FantasyMatchupSide?,
    points: Double,
    color: Color,
    alignEnd: Boolean,
    modifier: Modifier = Modifier,
) {
    // Stacks a counting score over the team name, aligned to the start or end so the two sides
    // mirror each other around the dash. A null side shows an empty name.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start,
    ) {
        CountingPoints(points, MaterialTheme.typography.displaySmall, color)
        Text(
            side?.teamName ?: "",
            color = AppColors.textSecondary,
            textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

// Called by the compiled RaceResultLambda under this name.
@JvmName("showYetToPlaySide")
@Composable
internal fun SideYetToPlay(label: String, players: List<FantasyPlayer>, color: Color) {
    // Shows one side's label and, if anyone on it is still to play, a headshot cluster plus their
    // names on up to two lines; an empty list shows "Everyone has played." instead.
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            label,
            color = color,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
        if (players.isEmpty()) {
            Text("Everyone has played.", color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        } else {
            HeadshotCluster(players, Modifier, 32.dp, 7)
            Text(
                players.joinToString(" · ") { it.name },
                color = AppColors.textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** The stale-scores banner as the league list's banner item (LazyItems' bannerContent) shows it. */
@Composable
internal fun StatusBanner() = StaleBanner()

// Called by the compiled RosterActionLambda under this name.
@JvmName("showStaleBanner")
@Composable
internal fun StaleBanner() {
    // A compact warning strip with a small dot; it is drawn only when the caller decides the data
    // is stale.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.warning.copy(alpha = 0.14f))
            .padding(horizontal = 14.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(6.dp).clip(CircleShape).background(AppColors.warning))
        Text(
            "Showing the last scores we could fetch — the connection dropped.",
            color = AppColors.warning,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
private fun TeamHeader(team: FantasyTeam, onClick: () -> Unit) {
    // Header row with an optional logo, the team name, an optional record line, and a Matchup
    // button shown only when a matchup exists.
    val info = team.teamInfo
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blank logo URL is treated like a missing one, so no empty circle is drawn.
        val logoUrl = info?.logoUrl?.takeIf { !it.isBlank() }
        if (logoUrl != null) {
            AsyncImage(
                model = rememberInstantImageModel(logoUrl),
                contentDescription = info?.name,
                modifier = Modifier.size(44.dp).clip(CircleShape).background(AppColors.surfaceHigh),
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                info?.name?.takeIf { !it.isBlank() } ?: "My team",
                color = AppColors.textPrimary,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
            // The league name is appended only when a record exists; a team with no record shows
            // no second line, even with a league name.
            val record = teamRecordText(team)
            if (record != null) {
                Text(
                    listOfNotNull(record, team.league?.name).joinToString(" · "),
                    color = AppColors.textMuted,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        if (team.matchup != null) {
            FantasyButton("Matchup", false, onClick)
        }
    }
}

/**
 * Counts and lists the starters who have not scored, for this team and for the opponent's starting
 * lineup.
 */
@Composable
private fun YetToPlayBlock(team: FantasyTeam, players: List<FantasyPlayer>) {
    // `players` is the starter list from FantasyTeamBody, so bench players never count here.
    val myPending = remember(players) { players.unscoredPlayers() }
    // Keyed on the team so the lineup is recomputed when a new payload arrives; the pending list
    // is then keyed on that result.
    val opponentStarters = remember(team) { team.startingLineup() }
    val theirPending = remember(opponentStarters) { opponentStarters.unscoredPlayers() }
    // With no opponent starters, the "vs" count and the opponent's section are both left out,
    // rather than showing an opponent with nobody left to play.
    val noOpponent = opponentStarters.isEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.panel)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            FantasySectionLabel("🏈  YET TO PLAY", Modifier, AppColors.accent)
            Spacer(Modifier.weight(1f))
            Text(
                myPending.size.toString(),
                color = AppColors.accent,
                fontWeight = FontWeight.Bold,
                style = tabularNums(MaterialTheme.typography.headlineMedium),
            )
            if (!noOpponent) {
                Text("  vs  ", color = AppColors.textMuted, style = MaterialTheme.typography.labelMedium)
                Text(
                    theirPending.size.toString(),
                    color = AppColors.textSecondary.copy(alpha = 0.7f),
                    fontWeight = FontWeight.Bold,
                    style = tabularNums(MaterialTheme.typography.headlineMedium),
                )
            }
        }
        // Falls back to "You" and "Opponent" when the matchup or team name is missing.
        SideYetToPlay(team.matchup?.mySide?.teamName ?: "You", myPending, AppColors.accent)
        if (!noOpponent) {
            SideYetToPlay(team.matchup?.opponentSide?.teamName ?: "Opponent", theirPending, AppColors.textSecondary)
        }
    }
}

/** The team's body (roster, bench, scores) in the form its compiled restart lambda (SportsComposeLambda, kind 3) calls. */
@JvmName("FantasyTeamPanel")
@Composable
fun fantasyTeamPanel(
    team: FantasyTeam,
    isStale: Boolean,
    nowPlaying: Pair<String, String>?,
    onBench: () -> Unit,
    onClick: (FantasyPlayer) -> Unit,
    games: List<SportsGame> = emptyList(),
) = FantasyTeamBody(team, isStale, nowPlaying, onBench, onClick, games)
