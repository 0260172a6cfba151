package app.sports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.compose.AppMessageState
import app.ui.components.LoadMoreCard
import app.ui.theme.AppColors
import app.ui.theme.AppGaps
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1LiveTiming
import androidx.compose.foundation.clickable
import com.bririro.domain.model.sports.F1Race
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * The sports screen's F1 tab (app/ui/compose/ComposableScreenLambda, kind 3, is its restart): the live session's timing
 * grid while a session runs, with Watch ([onWatch]: the lineup's F1 channel, else the notice that none carries it, which
 * [onClearWatchNotice] dismisses), the next race, the driver standings (each with its live entry during a session; OK on
 * one opens it, [onSelectDriver]) and the constructor standings. While [driverDetail] is set, that driver's detail shows
 * instead, with Back ([onCloseDriver]).
 */
@Composable
fun F1View(
    state: F1LiveUiState,
    timing: F1LiveTiming?,
    driverDetail: F1DriverDetailUiState?,
    onSelectDriver: (F1DriverStanding) -> Unit,
    onCloseDriver: () -> Unit,
    onRetry: () -> Unit,
    onWatch: () -> Unit,
    onClearWatchNotice: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (driverDetail != null) {
        F1DriverView(driverDetail, onCloseDriver, modifier)
        return
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = AppGaps.ScreenPadding, top = AppGaps.TinyGap, end = AppGaps.ScreenPadding),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        val live = timing?.takeIf { it.session.isLive }
        if (live != null) {
            item {
                F1Heading(
                    listOfNotNull(live.session.sessionName, live.session.circuitShortName).joinToString(" · ") +
                        (live.currentLap?.let { " · Lap $it" } ?: "") + " · LIVE",
                )
            }
            item { LoadMoreCard(text = "Watch", onClick = onWatch) }
            if (state.noWatchChannel) {
                item {
                    AppMessageState(
                        title = "No F1 channel",
                        message = "Your provider's lineup has no F1 channel.",
                        modifier = Modifier.fillMaxWidth(),
                        action = { LoadMoreCard(text = "OK", onClick = onClearWatchNotice) },
                    )
                }
            }
            items(live.entries.sortedBy { it.position ?: Int.MAX_VALUE }, key = { "live-${it.driverNumber}" }) { entry ->
                F1Row(
                    entry.position?.toString() ?: "-",
                    entry.acronym ?: entry.fullName,
                    entry.teamName,
                    listOfNotNull(entry.gapToLeader, entry.compound).joinToString("  "),
                )
            }
        }
        when {
            state.isLoading && !state.hasData() -> item {
                AppMessageState(title = "Loading F1…", message = "Fetching the standings.", modifier = Modifier.fillMaxWidth())
            }
            state.errorMessage != null && !state.hasData() -> item {
                AppMessageState(
                    title = "F1 unavailable",
                    message = state.errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                    action = { LoadMoreCard(text = "Retry", onClick = onRetry) },
                )
            }
            else -> {
                state.nextRace?.let { race ->
                    item { F1Heading("Next: ${race.raceName}" + (race.dateIso?.let { " · $it" } ?: "")) }
                }
                if (state.driverStandings.isNotEmpty()) item { F1Heading("Driver standings") }
                items(state.driverStandings, key = { "driver-${it.driverId ?: it.driverName}" }) { standing ->
                    val entry = live?.let { SportsViewModel.liveEntryFor(standing, it) }
                    F1Row(
                        standing.position ?: "-",
                        standing.driverName,
                        standing.constructorName,
                        "${standing.points ?: "0"} pts" + (entry?.position?.let { "  (P$it now)" } ?: ""),
                        onClick = { onSelectDriver(standing) },
                    )
                }
                if (state.constructorStandings.isNotEmpty()) item { F1Heading("Constructor standings") }
                items(state.constructorStandings, key = { "team-${it.constructorName}" }) { standing ->
                    F1Row(standing.position ?: "-", standing.constructorName, null, "${standing.points ?: "0"} pts")
                }
            }
        }
    }
}

@Composable
private fun F1Heading(text: String) {
    Text(
        text = text,
        color = AppColors.Indigo,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall,
        modifier = Modifier.padding(top = AppGaps.SmallGap, bottom = 2.dp),
    )
}

@Composable
private fun F1Row(position: String, name: String, team: String?, value: String, onClick: (() -> Unit)? = null) {
    val rowModifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }
    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = position, color = AppColors.textMuted, modifier = Modifier.width(36.dp), style = MaterialTheme.typography.bodySmall)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = name, color = AppColors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            if (team != null) Text(text = team, color = AppColors.textMuted, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        }
        Text(text = value, color = AppColors.textPrimary, style = MaterialTheme.typography.bodySmall)
    }
}

/** The weekend of [race]: round and name over its circuit, place and date. */
@Composable
private fun RaceLines(race: F1Race, nameColor: androidx.compose.ui.graphics.Color) {
    Column {
        Text(
            text = listOfNotNull(race.round?.let { "R$it" }, race.raceName).joinToString("  "),
            color = nameColor,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = listOfNotNull(race.circuitName, race.locality, race.country, race.dateIso).joinToString(" · "),
            color = AppColors.textMuted,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** One race of the schedule: highlighted when [isSelected], ticked when [isCompleted]; OK toggles it. */
@JvmName("raceRow")
@Composable
fun RaceRow(race: F1Race, isSelected: Boolean, isCompleted: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10.dp)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (isSelected) AppColors.Azure else AppColors.Graphite,
            focusedContainerColor = AppColors.Cobalt,
        ),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = AppGaps.MediumGap, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            scheduleRowContent(race, isSelected, isCompleted, this)
        }
    }
}

/** A schedule row's content: the race's lines, highlighted when [isSelected], and its tick when [isCompleted] (F1ContentLambda, kind 4). */
@Composable
internal fun scheduleRowContent(race: F1Race, isSelected: Boolean, isCompleted: Boolean, scope: androidx.compose.foundation.layout.RowScope): Unit? {
    with(scope) {
        Column(modifier = Modifier.weight(1f)) { RaceLines(race, if (isSelected) AppColors.Indigo else AppColors.textPrimary) }
    }
    Text(text = if (isCompleted) "✓" else "", color = AppColors.Sage, modifier = Modifier.width(24.dp), style = MaterialTheme.typography.titleSmall)
    return Unit
}

/** A race as a card of the schedule. */
@Composable
fun raceCard(race: F1Race) {
    Column(modifier = Modifier.fillMaxWidth().padding(AppGaps.SmallGap)) { RaceLines(race, AppColors.textPrimary) }
}

/** A race as a plain row of a list. */
@Composable
fun raceRow(race: F1Race) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) { RaceLines(race, AppColors.textPrimary) }
}

/** A race as the heading above its results. */
@Composable
fun raceBanner(race: F1Race) {
    F1Heading(listOfNotNull(race.round?.let { "Round $it" }, race.raceName, race.dateIso).joinToString(" · "))
}

/** A race as a lazy list's item (the compiled RaceTriLambda, kind 0). */
@Composable
fun raceItem(race: F1Race, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    raceRow(race)
    return Unit
}

/** A race as a boxed section (the compiled RaceTriLambda, kind 1). */
@Composable
fun raceSection(race: F1Race, scope: androidx.compose.foundation.layout.BoxScope): Any {
    raceCard(race)
    return Unit
}

/** A driver's places gained (▲, green) or lost (▼, red) since the start; nothing known shows a dash. */
@Composable
private fun PositionChange(change: Int?) {
    val (text, color) = when {
        change == null || change == 0 -> "–" to AppColors.textMuted
        change > 0 -> "▲$change" to AppColors.Sage
        else -> "▼${-change}" to AppColors.Rose
    }
    Text(text = text, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
}

/** [PositionChange] as the live timing row's compiled lambda (ScoreLambda, kind 0) calls it. */
@Composable
fun positionChangeUpdate(change: Int?) = PositionChange(change)

/** [PositionChange] as the results row's compiled lambda (ScoreLambda, kind 1) calls it. */
@Composable
fun positionChangeRefresh(change: Int?) = PositionChange(change)

/** The F1 tab's two actions, the drivers' standings and the full race; [focus] takes focus on the first, [compact] draws them smaller. */
@Composable
private fun F1ActionButtons(focus: Boolean, compact: Boolean, onViewDrivers: () -> Unit, onViewFullRace: () -> Unit) {
    val requester = androidx.compose.runtime.remember { androidx.compose.ui.focus.FocusRequester() }
    Row(horizontalArrangement = Arrangement.spacedBy(AppGaps.SmallGap), verticalAlignment = Alignment.CenterVertically) {
        listOf("Drivers" to onViewDrivers, "Full race" to onViewFullRace).forEachIndexed { index, (label, onClick) ->
            var modifier: Modifier = Modifier
            if (index == 0 && focus) modifier = modifier.then(Modifier.focusRequester(requester))
            Surface(
                onClick = onClick,
                modifier = modifier,
                shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(999.dp)),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
                colors = ClickableSurfaceDefaults.colors(containerColor = AppColors.Graphite, focusedContainerColor = AppColors.Cobalt),
            ) {
                Text(
                    text = label,
                    color = AppColors.textPrimary,
                    style = if (compact) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelLarge,
                    modifier = Modifier.padding(horizontal = if (compact) 10.dp else 14.dp, vertical = if (compact) 4.dp else 6.dp),
                )
            }
        }
    }
    if (focus) androidx.compose.runtime.LaunchedEffect(Unit) { runCatching { requester.requestFocus() } }
}

/** [F1ActionButtons] as its compiled restart lambda (PairLambda, kind 0) calls it. */
@Composable
fun watchF1ButtonRefresh(focus: Boolean, compact: Boolean, onViewDrivers: () -> Unit, onViewFullRace: () -> Unit) =
    F1ActionButtons(focus, compact, onViewDrivers, onViewFullRace)

/** [F1ActionButtons] as its compiled restart lambda (PairLambda, kind 1) calls it. */
@Composable
fun watchF1ButtonUpdate(focus: Boolean, compact: Boolean, onViewDrivers: () -> Unit, onViewFullRace: () -> Unit) =
    F1ActionButtons(focus, compact, onViewDrivers, onViewFullRace)

// The F1 tables' headers, legends and season card under the names their compiled restart lambdas (RosterActionLambda)
// call.

/** The race schedule's column header. */
@Composable
fun raceColumnHeader() = RankingsUi.raceColumnHeaderDefault()

/** The live timing table's column header. */
@Composable
fun liveColumnHeaderUpdate() = RankingsUi.liveColumnHeaderDefault()

/** The race results' column header. */
@Composable
fun resultColumnHeaderUpdate() = RankingsUi.resultColumnHeaderDefault()

/** The race results' fastest-lap legend. */
@Composable
fun fastestLapLegendUpdate() = RankingsUi.fastestLapLegendDefault()

/** The card shown once the season has run. */
@Composable
fun seasonCompleteCardUpdate() = RankingsUi.seasonCompleteCardDefault()

/** The standings' column header. */
@Composable
fun standingColumnHeaderUpdate() = RankingsUi.standingColumnHeaderDefault()

/**
 * An F1 driver's detail on the F1 tab: the driver's standing (position, points, wins, team), the season while it loads
 * and once loaded, the live entry during a session, the F1 headlines, and Back ([onClose]).
 */
@Composable
private fun F1DriverView(detail: F1DriverDetailUiState, onClose: () -> Unit, modifier: Modifier) {
    val standing = detail.standing
    Column(modifier.fillMaxSize().padding(AppGaps.ScreenPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        F1Heading(standing.driverName)
        Text(
            listOfNotNull(standing.position?.let { "P$it" }, standing.points?.let { "$it pts" }, standing.wins?.let { "$it wins" }, standing.constructorName)
                .joinToString(" · "),
            color = AppColors.TextSecondary,
        )
        when {
            detail.seasonLoading -> Text("Loading the season…", color = AppColors.TextSecondary)
            detail.season != null -> detail.season.let { season ->
                Text("Season: ${season.wins} wins · ${season.podiums} podiums · ${season.poles} poles · best P${season.bestFinish ?: "-"}", color = AppColors.TextSecondary)
            }
        }
        detail.live?.let { live -> Text("Live: P${live.position ?: "-"} · ${live.teamName.orEmpty()}", color = AppColors.TextSecondary) }
        detail.news.take(3).forEach { Text(it.headline, color = AppColors.TextSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        LoadMoreCard(text = "Back", onClick = onClose)
    }
}

// settingsC: the F1 screen's small texts under the names app/ui/sync/DispatchFunction2 calls (arities 6-9).

/** A tyre compound's chip. */
@Composable
private fun TyreChip(text: String) {
    Text(
        text,
        color = AppColors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall,
        modifier = androidx.compose.ui.Modifier
            .background(AppColors.textMuted.copy(alpha = 0.3f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

@Composable
fun tyreChipRefresh(text: String) = TyreChip(text)

@Composable
fun tyreChipUpdate(text: String) = TyreChip(text)

/** A driver's wins in the standings row. */
@Composable
fun winsCellUpdate(text: String) {
    Text(text, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
}

/** The line shown when a list has nothing. */
@Composable
fun emptyLineUpdate(text: String) {
    Text(text, color = AppColors.textMuted, style = MaterialTheme.typography.bodyMedium)
}
