/*
 * Draws the fantasy overlay for a red-zone game: a button that brings back the score bar, the
 * bottom score bar, a centred matchup card and a side roster stage with one or two player columns.
 * The card picks its phase from YahooFantasyUiState. It asks rememberFantasyLinkResolved whether
 * the link state is known, then needsLinkPrompt whether to prompt. It shows a spinner placeholder,
 * then the connect screen, then the matchup summary. The file-level enabled flag seeds the
 * resolved check each time that composable enters composition. Roster columns look up each
 * player's game through findPlayerGame, using the games list and the matchup week.
 */
@file:JvmName("RedZoneComposables2")

package app.sports.redzone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.bririro.app.fantasy.yahoo.SyncIdle
import com.bririro.app.fantasy.yahoo.YahooFantasyPayload
import com.bririro.app.fantasy.yahoo.YahooFantasyUiState
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.domain.model.sports.SportsGame

import app.fantasy.ui2.FantasyButton
import app.fantasy.ui2.FantasyConnectScreen
import app.fantasy.ui2.FantasyScoreStrip
import app.fantasy.ui2.FantasySectionLabel
import app.fantasy.ui2.FantasyStat
import app.fantasy.ui2.WinProbabilityBar
import app.fantasy.ui2.YahooAttribution
import app.fantasy.ui2.YahooAttributionOverVideo
import app.fantasy.ui2.activePlayers
import app.fantasy.ui2.formatDecimal as fantasyFormat
import app.fantasy.ui2.isPreEvent
import app.fantasy.ui2.projectedPoints
import app.fantasy.ui2.startingLineup
import app.fantasy.ui2.unscoredPlayers

import app.ui.theme.AppColors
import app.ui.theme.RadiusLargeDp
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.fantasyTextStyle

/**
 * Shows only a padded button that calls onShow; the caller decides when this appears in place of
 * the bar.
 */
@Composable
fun RedZoneFantasyBarStub(onShow: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier.padding(SettingsDividerSpacing.small)) {
        FantasyButton("Show score bar", false, onShow)
    }
}

// ── Bottom bar & manage card ──────────────────────────────────────────────────

/**
 * The trailing bottom score bar: score strip, attribution and a dismiss control.
 */
@Composable
fun RedZoneFantasyBar(payload: YahooFantasyPayload, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // A black backdrop at 72% alpha sits behind the whole row, with vertical padding only, so the
    // row spans the full width edge to edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.72f))
            .padding(vertical = SettingsDividerSpacing.medium),
        horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FantasyScoreStrip(payload = payload, compact = true)
        // The weighted spacer takes all leftover width, which keeps the strip at the start and
        // pushes the attribution and Hide button to the trailing edge.
        Spacer(Modifier.weight(1f))
        YahooAttributionOverVideo()
        FantasyButton("Hide", false, onDismiss)
    }
}

/**
 * Centered dim card — three phases: a loading placeholder while the link state is unresolved,
 * connect/progress, and a connected matchup summary with an "Open matchup" action.
 */
@Composable
fun RedZoneFantasyCard(
    state: YahooFantasyUiState,
    onConnect: () -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onDisconnect: () -> Unit,
    onOpenMatchup: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val payload = state.payload
    val linkResolved = rememberFantasyLinkResolved(state)
    // Branch order matters. The placeholder wins only when no prompt is due and there is no
    // payload. Resolved but disconnected makes needsLinkPrompt true, so the connect screen shows.
    // Connected with no payload and no error keeps the spinner. Connected with no payload but an
    // error shows the connect screen.
    when {
        !state.needsLinkPrompt(linkResolved) && payload == null -> FantasyLinkPlaceholder(modifier = modifier, compact = true)

        // This branch also catches a payload that exists while isConnected is false, so the
        // matchup summary appears only when connected with a payload.
        payload == null || !state.isConnected -> FantasyConnectScreen(
            state,
            onConnect,
            onCancel,
            onRetry,
            onDisconnect,
            modifier,
            true,
        )

        else -> {
            val matchup = payload.matchup
            // The active roster is recomputed only when the payload changes, and the unscored list
            // only when that roster changes.
            val roster = remember(payload) { payload.activePlayers() }
            val unscored = remember(roster) { roster.unscoredPlayers() }
            // Before the event, both sides show projected points and my label reads PROJECTED
            // instead of ME.
            val projected = payload.isPreEvent()
            Column(
                modifier = modifier
                    .widthIn(max = 420.dp)
                    .clip(RoundedCornerShape(RadiusLargeDp))
                    .background(AppColors.Graphite)
                    .padding(SettingsDividerSpacing.medium),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    FantasySectionLabel("🏈  MY MATCHUP", color = AppColors.Indigo)
                    Spacer(Modifier.weight(1f))
                    // The team name appears only when both team and name are non-null. It is
                    // capped at 160dp on one line and ends in an ellipsis.
                    payload.team?.name?.let { teamName ->
                        Text(
                            text = teamName,
                            modifier = Modifier.widthIn(max = 160.dp),
                            color = AppColors.Ivory,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }

                // With no matchup, the scores, win bar, yet-to-play count and Open matchup button
                // are all skipped, but the attribution below still renders.
                if (matchup == null) {
                    Text("No matchup this week.", color = AppColors.Mint, style = MaterialTheme.typography.bodyMedium)
                } else {
                    Row(verticalAlignment = Alignment.Bottom) {
                        val me = matchup.me
                        // A null me passes null to fantasyFormat, so the stat still renders with
                        // whatever that formatter returns for null.
                        FantasyStat(
                            if (projected) "PROJECTED" else "ME",
                            fantasyFormat(if (projected) me?.projectedPoints else me?.points),
                            AppColors.Indigo,
                            Modifier,
                            false,
                        )
                        Spacer(Modifier.weight(1f))
                        val opponent = matchup.opponent
                        FantasyStat(
                            "OPPONENT",
                            fantasyFormat(if (projected) opponent?.projectedPoints else opponent?.points),
                            AppColors.Mint,
                        )
                    }
                    // The bar appears only when my win probability is non-null, and the value is
                    // converted to Float for it.
                    matchup.me?.winProbability?.let { wp -> WinProbabilityBar(wp.toFloat(), Modifier, 8.dp) }
                    // The count comes from my own active roster only; opponent players are not
                    // included.
                    Text(
                        "${unscored.size} yet to play",
                        color = AppColors.Ivory,
                        style = fantasyTextStyle(MaterialTheme.typography.labelMedium),
                    )
                    FantasyButton("Open matchup", false, onOpenMatchup)
                }

                // The attribution sits outside the matchup branch, so it shows whether or not a
                // matchup exists.
                YahooAttribution(Modifier, true)
            }
        }
    }
}

// ── Side roster stages ────────────────────────────────────────────────────────

/**
 * The side roster stage: my lineup column and, when the opponent has players, the opponent's
 * column beside it.
 */
@Composable
fun RedZoneRosterStage(
    payload: YahooFantasyPayload,
    onSelectPlayer: (YahooRosterPlayer) -> Unit,
    modifier: Modifier = Modifier,
    key: Pair<*, *>? = null,
    games: List<SportsGame> = emptyList(),
) {
    // My column takes my starters and the opponent column the opponent's; each list falls back
    // differently when nobody is marked as a starter.
    val mine = remember(payload) { payload.activePlayers() }
    val theirs = remember(payload) { payload.startingLineup() }
    val week = payload.matchup?.week
    // The lookup lambda is remembered on games and week, so both columns get the same instance
    // until either changes. A null week is passed to findPlayerGame unchanged.
    val gameOf = remember(games, week) {
        { player: YahooRosterPlayer -> findPlayerGame(games, week, player) }
    }
    // Both columns are weighted 1f. With an opponent they split the width evenly; without one, my
    // column takes the full width.
    Row(
        modifier = modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.medium),
    ) {
        // Falls back to "My lineup" when the matchup, my side or its name is null; the opponent
        // header does the same with "Opponent".
        val myName = payload.matchup?.me?.name ?: "My lineup"
        RosterColumn(myName, AppColors.Indigo, mine, key, onSelectPlayer, gameOf, Modifier.weight(1f))
        // The opponent column only appears once the opponent has players.
        if (theirs.isNotEmpty()) {
            val theirName = payload.matchup?.opponent?.name ?: "Opponent"
            RosterColumn(theirName, AppColors.Mint, theirs, key, onSelectPlayer, gameOf, Modifier.weight(1f))
        }
    }
}

/**
 * One roster column: a tinted name header followed by a card per player.
 */
@Composable
private fun RosterColumn(
    name: String,
    tint: Color,
    players: List<YahooRosterPlayer>,
    key: Pair<*, *>?,
    onSelectPlayer: (YahooRosterPlayer) -> Unit,
    gameOf: (YahooRosterPlayer) -> SportsGame?,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = SettingsDividerSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The header is the first lazy item, so it scrolls away with the cards rather than staying
        // pinned.
        item {
            Text(
                text = name,
                color = tint,
                fontWeight = FontWeight.ExtraBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
        }

        // Items carry no key and are identified by position. Each card gets the shared key
        // unchanged, its looked-up game or null, and a click that passes that player to
        // onSelectPlayer.
        items(players) { player ->
            RosterPlayerCard(player, key, gameOf(player)) { onSelectPlayer(player) }
        }
    }
}

/**
 * Whether the fantasy link state is known: connected, has a payload, a connect attempt under way,
 * an error, or the stored flag refreshed once after the first composition.
 */
@Composable
fun rememberFantasyLinkResolved(state: YahooFantasyUiState): Boolean {
    // Keyless remember reads the global enabled only when this call first composes. Later writes
    // to the global don't reach this state; only changes made through enabledFlag trigger
    // recomposition.
    val enabledFlag = remember { mutableStateOf(enabled) }
    // Resolves the link state 3.5 s after the first composition (at once once revealed before).
    LaunchedEffect(Unit) { revealAfterDelay(enabledFlag) }
    // Any one signal is enough. For example, a connect value other than SyncIdle counts as
    // resolved even while disconnected with no payload or error.
    return state.isConnected ||
        state.payload != null ||
        state.connect !is SyncIdle ||
        state.error != null ||
        enabledFlag.value
}

/** True when the panel should lead with the inline prompt rather than fantasy data. */
fun YahooFantasyUiState.needsLinkPrompt(linkResolved: Boolean): Boolean =
    linkResolved && (!isConnected || (payload == null && error != null))

/**
 * Volatile makes a write from any thread visible to the next read, which happens when
 * rememberFantasyLinkResolved first composes.
 */
@Volatile
internal var enabled = false

/**
 * Compact mode caps the width at 420dp with a 120dp minimum height, matching the card's 420dp cap.
 * Otherwise the limits are 720dp and 200dp.
 */
@Composable
internal fun FantasyLinkPlaceholder(modifier: Modifier = Modifier, compact: Boolean = false) {
    Box(
        modifier = modifier
            .widthIn(max = if (compact) 420.dp else 720.dp)
            .fillMaxWidth()
            .heightIn(min = if (compact) 120.dp else 200.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.Graphite),
        contentAlignment = Alignment.Center,
    ) {
        // An 18dp spinner with a 2dp stroke is centred in the box, which keeps its size while the
        // link state resolves.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = AppColors.Ivory,
            strokeWidth = 2.dp,
        )
    }
}

/** A roster column under the name its compiled restart lambda (the player's CategoryListOverlayLambda, kind 1) calls. */
@Composable
@JvmName("RosterColumnRestart")
fun RosterColumnRestart(
    name: String,
    tint: Color,
    players: List<YahooRosterPlayer>,
    key: Pair<*, *>?,
    onSelectPlayer: (YahooRosterPlayer) -> Unit,
    gameOf: (YahooRosterPlayer) -> SportsGame?,
    modifier: Modifier = Modifier,
) = RosterColumn(name, tint, players, key, onSelectPlayer, gameOf, modifier)
