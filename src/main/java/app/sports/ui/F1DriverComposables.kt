package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.domain.model.sports.F1DriverSeasonResult
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1Race
import com.bririro.domain.model.sports.F1RaceResult
import com.bririro.domain.model.sports.F1LiveEntry

// The F1 driver detail's parts, under the JVM names their compiled restart lambdas call (a Color
// parameter would otherwise mangle them). teamColor is the driver's team colour.

/** A team's badge: its initials on its colour, drawn [scale] times the base size. */
@JvmName("teamMark")
@Composable
fun teamMark(name: String, color: Color, scale: Float) {
    Box(
        modifier = Modifier.size((28 * scale).dp).clip(RoundedCornerShape((6 * scale).dp)).background(color),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1) }.uppercase(),
            color = AppColors.Snow,
            fontWeight = FontWeight.Bold,
            fontSize = (11 * scale).sp,
            maxLines = 1,
        )
    }
}

/** The driver's name, team, position and points. */
@JvmName("driverHeader")
@Composable
fun driverHeader(standing: F1DriverStanding, teamColor: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        teamMark(standing.constructorName ?: standing.driverName, teamColor, 1.5f)
        Column(modifier = Modifier.weight(1f)) {
            Text(standing.driverName, color = AppColors.Snow, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium, maxLines = 1)
            Text(
                listOfNotNull(standing.constructorName, standing.nationality, standing.driverNumber?.let { "#$it" }).joinToString(" · "),
                color = AppColors.Ivory,
                style = MaterialTheme.typography.labelMedium,
                maxLines = 1,
            )
        }
        Text(
            listOfNotNull(standing.position?.let { "P$it" }, standing.points?.let { "$it pts" }).joinToString("  "),
            color = teamColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/** One race of the driver's season: round, race, grid, finish and points; a fastest lap is marked. */
@JvmName("recentResultRow")
@Composable
fun recentResultRow(result: F1DriverSeasonResult, teamColor: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(result.round?.let { "R$it" } ?: "", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall, modifier = Modifier.width(32.dp))
        Text(result.raceName, color = AppColors.Mint, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
        if (result.fastestLap) Box(Modifier.size(8.dp).clip(RoundedCornerShape(4.dp)).background(AppColors.Sage))
        Text(result.gridStart?.let { "Grid $it" } ?: "", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall, modifier = Modifier.width(56.dp))
        Text(result.position?.let { "P$it" } ?: (result.status ?: "–"), color = teamColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium, modifier = Modifier.width(56.dp), textAlign = TextAlign.End)
        Text(result.points ?: "0", color = AppColors.Mint, style = MaterialTheme.typography.labelMedium, modifier = Modifier.width(32.dp), textAlign = TextAlign.End)
    }
}

/** The driver's headlines, one line each under a coloured rule. */
@JvmName("driverNewsBlock")
@Composable
fun driverNewsBlock(headlines: List<*>, teamColor: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Box(Modifier.width(24.dp).size(width = 24.dp, height = 2.dp).background(teamColor))
        headlines.forEach { headline ->
            Text(headline.toString(), color = AppColors.Mint, style = MaterialTheme.typography.labelMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The driver's live timing: position, gap, last lap, tyre and pit stops. */
@JvmName("driverLiveBlock")
@Composable
fun driverLiveBlock(entry: F1LiveEntry, teamColor: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(entry.position?.let { "P$it" } ?: "–", color = teamColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        Text(
            listOfNotNull(
                entry.gapToLeader?.let { "Gap $it" },
                entry.lastLap?.let { "Last $it" },
                entry.compound?.let { c -> entry.stintLaps?.let { "$c ($it laps)" } ?: c },
                "Pits ${entry.pitCount}",
            ).joinToString(" · "),
            color = if (entry.isFastestOverall) AppColors.Sage else AppColors.Mint,
            style = MaterialTheme.typography.labelMedium,
            maxLines = 1,
        )
    }
}

/** One fact of the driver detail: its [label] in muted text, its [value] in [teamColor]. */
@JvmName("infoRow")
@Composable
fun infoRow(label: String, value: String, teamColor: Color) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = AppColors.Ivory, style = MaterialTheme.typography.labelMedium, modifier = Modifier.weight(1f))
        Text(value, color = teamColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
    }
}

/** The driver's result in [race]: the race, grid, finish (or status), time and points; a fastest lap is marked. */
@JvmName("raceResultRow")
@Composable
fun raceResultRow(race: F1Race, result: F1RaceResult, teamColor: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(race.round?.let { "R$it" } ?: "", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall, modifier = Modifier.width(32.dp))
        Text(race.raceName, color = AppColors.Mint, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
        if (result.fastestLap) Box(Modifier.size(8.dp).clip(RoundedCornerShape(4.dp)).background(AppColors.Sage))
        Text(result.grid?.let { "Grid $it" } ?: "", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall, modifier = Modifier.width(56.dp))
        Text(result.position?.let { "P$it" } ?: (result.status ?: "–"), color = teamColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium, modifier = Modifier.width(56.dp), textAlign = TextAlign.End)
        Text(result.time ?: result.status ?: "", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall, maxLines = 1, modifier = Modifier.width(72.dp), textAlign = TextAlign.End)
        Text(result.points ?: "0", color = AppColors.Mint, style = MaterialTheme.typography.labelMedium, modifier = Modifier.width(32.dp), textAlign = TextAlign.End)
    }
}

/** The driver's season block while it may still load (FeedLambda, kind 0): a loading line, else the season. */
@JvmName("showDriverSeasonBlock")
@Composable
fun showDriverSeasonBlock(feed: FeedSource, teamColor: Color) {
    when {
        feed.season != null -> driverSeasonBlock(feed, teamColor)
        feed.isLoading -> Text("Loading season\u2026", color = AppColors.Ivory, style = MaterialTheme.typography.labelMedium)
    }
}

/** The driver's season: points, wins, podiums, poles and best finish, then the recent races (FeedLambda's other kind). */
@JvmName("driverSeasonBlock")
@Composable
fun driverSeasonBlock(feed: FeedSource, teamColor: Color) {
    val season = feed.season ?: return
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        season.season?.let { Text(it, color = AppColors.Snow, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall) }
        infoRow("Points", season.points ?: "0", teamColor)
        infoRow("Wins", season.wins.toString(), teamColor)
        infoRow("Podiums", season.podiums.toString(), teamColor)
        infoRow("Poles", season.poles.toString(), teamColor)
        season.bestFinish?.let { infoRow("Best finish", "P$it", teamColor) }
        season.recent.forEach { recentResultRow(it, teamColor) }
    }
}

/**
 * A driver's detail in its box (the given SportsDetailAction's second kind): the driver's header, the season (while it
 * loads, a line), the live timing, the driver's result in [race], the headlines, and Back ([onBack]).
 */
@JvmName("driverDetailContent")
@Composable
fun driverDetailContent(
    standing: F1DriverStanding,
    teamColor: Color,
    detail: F1DriverDetailUiState,
    race: F1Race?,
    result: F1RaceResult?,
    onBack: () -> Unit,
    scope: androidx.compose.foundation.layout.BoxScope,
): Any {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        driverHeader(standing, teamColor)
        showDriverSeasonBlock(FeedSource(detail.season, detail.seasonLoading), teamColor)
        detail.live?.let { driverLiveBlock(it, teamColor) }
        if (race != null && result != null) raceResultRow(race, result, teamColor)
        if (detail.news.isNotEmpty()) driverNewsBlock(detail.news.map { it.headline }, teamColor)
        androidx.tv.material3.Button(onClick = onBack) { Text("Back") }
    }
    return Unit
}

// settingsC
/** A section's title of the driver's detail (app/ui/sync/DispatchFunction2, arity 5). */
@Composable
fun sectionLabel(text: String) {
    Text(text, color = AppColors.textMuted, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
}
