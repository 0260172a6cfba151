/*
 * Shared Compose pieces and data helpers for fantasy screens: fixed-locale number formatting, an
 * animated points counter and win-probability bar, player headshots with an initials fallback,
 * position and status badges, stat columns, and roster filtering and ordering. CountingPoints and
 * FantasyPairStat render their numbers through formatDecimal and formatDecimalOrEmpty.
 * HeadshotCluster draws each visible player through PlayerHeadshot. Both animated composables cut
 * their tween to zero when reduced motion is enabled. The roster extensions order players by
 * slotRank of their effective slot, and unscoredPlayers drops players whose status is in
 * SkippedStatuses.
 */
@file:JvmName("FantasyUiHelpers")

package app.fantasy.ui2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.app.fantasy.yahoo.YahooTeamPayload
import app.fantasy.ui.rememberInstantImageModel
import app.ui.motion.rememberReducedMotionEnabled
import app.ui.theme.FantasyColors
import app.ui.theme.FantasyDimens
import app.ui.theme.fantasySectionLabelStyle
import app.ui.theme.fantasyStatLabelStyle
import app.ui.theme.fantasyValueStyle
import coil3.compose.AsyncImage
import java.util.Locale

/**
 * Formatting uses Locale.US so the decimal separator never follows the device locale, and a result
 * of "+0.0" or "-0.0" is replaced by "0.0" so a zero delta shows no sign.
 */
internal fun formatDelta(value: Double): String = String.format(Locale.US, "", value).let { if (it == "+0.0" || it == "-0.0") "0.0" else it }
/**
 * Status codes read by unscoredPlayers: a player whose statusCode() is in this set is left out of
 * the unscored list.
 */
private val SkippedStatuses = setOf("", "", "", "", "")

/**
 * A null value is formatted as 0.0, so callers that must show nothing for a missing value use
 * formatDecimalOrEmpty instead.
 */
internal fun formatDecimal(value: Double?): String = String.format(Locale.US, "", value ?: 0.0)

/**
 * Returns an empty string for null instead of a zero, so a missing stat stays visually distinct
 * from a real zero.
 */
internal fun formatDecimalOrEmpty(value: Double?): String = if (value != null) formatDecimal(value) else ""

@Composable
@JvmName("CountingPoints_T042LqI")
internal fun CountingPoints(points: Double, style: TextStyle, color: Color, modifier: Modifier = Modifier, fontWeight: FontWeight = FontWeight.Bold) {
    // Each change of points animates from the value currently shown to the new target over 600 ms,
    // or jumps at once when reduced motion is on. Every frame is re-formatted through
    // formatDecimal, so the number visibly counts up or down.
    val animated = animateFloatAsState(
        targetValue = points.toFloat(),
        animationSpec = tween(durationMillis = if (!rememberReducedMotionEnabled()) 600 else 0),
        label = "fantasyPoints",
    )
    Text(formatDecimal(animated.value.toDouble()), modifier = modifier, color = color, fontWeight = fontWeight, maxLines = 1, style = fantasyValueStyle(style))
}

@Composable
internal fun FantasyDivider(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(1.dp).background(FantasyColors.Divider))
}

@Composable
internal fun FantasySectionLabel(text: String, modifier: Modifier = Modifier, color: Color = FantasyColors.TextMuted) {
    Text(text, modifier = modifier, color = color, fontWeight = FontWeight.Bold, style = fantasySectionLabelStyle(MaterialTheme.typography))
}

@Composable
@JvmName("HGap_8Feqmps")
internal fun HGap(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
@JvmName("HeadshotCluster_942rkJo")
internal fun HeadshotCluster(players: List<YahooRosterPlayer>, modifier: Modifier = Modifier, size: Dp = 30.dp, maxVisible: Int = 6) {
    // The slice is remembered against the list and the limit, so it is rebuilt only when either
    // changes. With 8 players and maxVisible 6, six headshots show and the overflow circle reads
    // +2. With maxVisible 0, only the overflow circle appears.
    val visible = remember(players, maxVisible) { players.take(maxVisible) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(FantasyDimens.HeadshotSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        visible.forEach { PlayerHeadshot(it, size) }
        // Players beyond the visible limit are summarised as "+N"
        val hidden = players.size - visible.size
        // The overflow circle matches the headshot size and scales its text with it: at the
        // default 30 dp the font is 9 sp and the line height 10.8 sp.
        if (hidden > 0) {
            Box(
                modifier = Modifier.size(size).clip(CircleShape).background(FantasyColors.Surface2),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "+$hidden",
                    color = FantasyColors.TextSecondary,
                    fontSize = (size.value * 0.3f).sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = (size.value * 0.36f).sp,
                )
            }
        }
    }
}

@Composable
@JvmName("LiveDot_rAjV9yQ")
internal fun LiveDot(modifier: Modifier = Modifier, size: Dp = 7.dp) {
    Box(modifier.size(size).clip(CircleShape).background(FantasyColors.Error))
}

@Composable
@JvmName("PlayerHeadshot_DzVHIIc")
internal fun PlayerHeadshot(player: YahooRosterPlayer, size: Dp, modifier: Modifier = Modifier, dimmed: Boolean = false) {
    // A blank URL counts as missing, so both null and blank headshot URLs lead to the initials
    // fallback.
    val url = player.headshotUrl?.takeUnless { it.isBlank() }
    Box(
        modifier = modifier.size(size).clip(CircleShape).background(FantasyColors.Surface2),
        contentAlignment = Alignment.Center,
    ) {
        if (url != null) {
            // contentDescription is the player's name, so accessibility services announce the
            // image by that name.
            AsyncImage(
                model = rememberInstantImageModel(url),
                contentDescription = player.name,
                modifier = Modifier.size(size).clip(CircleShape).then(if (dimmed) Modifier.background(Color.Black.copy(alpha = 0.35f)) else Modifier),
            )
        } else {
            // Fall back to up to two initials taken from the player's name
            val initials = player.name.split(*charArrayOf())
                .filter { it.isNotBlank() }
                .take(2)
                .map { it.first().uppercaseChar() }
                .joinToString("")
            // When the name has no non-blank piece, "?" is shown instead. Text scales with the
            // circle: 30 dp gives a 10.2 sp font and a 12 sp line height.
            Text(
                initials.ifEmpty { "?" },
                color = FantasyColors.TextMuted,
                fontSize = (0.34f * size.value).sp,
                fontWeight = FontWeight.Medium,
                lineHeight = (0.4f * size.value).sp,
                maxLines = 1,
            )
        }
    }
}

@Composable
internal fun PositionChip(position: String?, modifier: Modifier = Modifier, selected: Boolean = true) {
    // Trimming and upper-casing with Locale.US keep stray spaces and casing from changing the
    // mapping. A null position becomes an empty string.
    val normalized = position?.trim()?.uppercase(Locale.US).orEmpty()
    // Listed codes are replaced by fixed labels, and any other normalized value is shown
    // unchanged.
    val label = when (normalized) {
        "" -> ""
        "", "" -> ""
        "", "" -> ""
        else -> normalized
    }
    // The chip is at least 40 dp wide, and labels longer than four characters drop from 11 sp to 9
    // sp to stay on one line. Selected chips use the accent fill with black text; unselected chips
    // use the surface fill with secondary text.
    Box(
        modifier = modifier.widthIn(min = 40.dp).clip(RoundedCornerShape(6.dp)).background(if (selected) FantasyColors.Accent else FantasyColors.Surface2).padding(horizontal = 6.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center,
    ) { Text(label, color = if (selected) Color.Black else FantasyColors.TextSecondary, fontSize = if (label.length > 4) 9.sp else 11.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, lineHeight = 13.sp, maxLines = 1) }
}

@Composable
internal fun PlayerStatusBadge(player: YahooRosterPlayer, modifier: Modifier = Modifier) {
    // Draws nothing when the player has no status code, so callers can place the badge
    // unconditionally.
    val status = player.statusCode() ?: return
    // Unlisted codes fall back to the info color. The pill fill is the same hue at 18% alpha, so
    // the label and its background always match.
    val color = when (status) {
        "BYE" -> FantasyColors.TextMuted
        "QUES", "DOUB" -> FantasyColors.Warning
        "OUT", "IR", "IR-R", "PUP" -> FantasyColors.Error
        else -> FantasyColors.Info
    }
    Box(modifier = modifier.clip(RoundedCornerShape(4.dp)).background(color.copy(alpha = 0.18f)).padding(horizontal = 5.dp, vertical = 2.dp)) {
        Text(status, color = color, fontSize = 9.sp, fontWeight = FontWeight.Bold, lineHeight = 11.sp, maxLines = 1)
    }
}

@Composable
@JvmName("FantasyStat_FU0evQE")
internal fun FantasyStat(label: String, value: String, color: Color, modifier: Modifier = Modifier, alignEnd: Boolean = true, compact: Boolean = false) {
    // alignEnd aligns both lines to the end for trailing columns. compact swaps in labelSmall and
    // titleSmall for the stat label style and titleMedium. The value ellipsizes on overflow, while
    // the label is only limited to one line.
    Column(modifier = modifier, horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start) {
        Text(label, color = FantasyColors.TextMuted, fontWeight = FontWeight.Medium, maxLines = 1, style = if (compact) MaterialTheme.typography.labelSmall else fantasyStatLabelStyle(MaterialTheme.typography))
        Text(value, color = color, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = fantasyValueStyle(if (compact) MaterialTheme.typography.titleSmall else MaterialTheme.typography.titleMedium))
    }
}

@Composable
@JvmName("FantasyPairStat_fWhpE4E")
internal fun FantasyPairStat(label: String, homeValue: Double?, awayValue: Double?, awayColor: Color, strong: Boolean, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(label, color = FantasyColors.TextMuted, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        Row(verticalAlignment = Alignment.Bottom) {
            // When strong is false, both values show separated by " / ". When strong is true, only
            // the second value shows, bold in awayColor. Null values render as empty text, so a
            // null first value leaves just " / " before the second.
            if (!strong) {
                Text(formatDecimalOrEmpty(homeValue), color = awayColor, fontWeight = FontWeight.Bold, maxLines = 1, style = fantasyValueStyle(MaterialTheme.typography.titleSmall))
                Text(" / ", color = FantasyColors.TextMuted, maxLines = 1, style = MaterialTheme.typography.labelSmall)
            }
            Text(formatDecimalOrEmpty(awayValue), color = if (strong) awayColor else FantasyColors.TextSecondary, fontWeight = if (strong) FontWeight.Bold else FontWeight.Medium, maxLines = 1, style = fantasyValueStyle(MaterialTheme.typography.titleSmall))
        }
    }
}

@Composable
@JvmName("WinProbabilityBar_6a0pyJM")
internal fun WinProbabilityBar(probability: Float, modifier: Modifier = Modifier, height: Dp = 10.dp) {
    val reducedMotion = rememberReducedMotionEnabled()
    // The probability is clamped to 0..1 before animating, so 1.3 fills the whole track and -0.2
    // leaves it empty. The fill eases over 800 ms, or instantly when reduced motion is on.
    val animated = animateFloatAsState(
        targetValue = probability.coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = if (reducedMotion) 0 else 800),
        label = "winProbability",
    )
    // Using half the height as the corner radius gives both the track and the fill fully rounded
    // ends: at the default 10 dp, the radius is 5 dp.
    val corner = height / 2
    Box(modifier.fillMaxWidth().height(height).clip(RoundedCornerShape(corner)).background(FantasyColors.TextSecondary.copy(alpha = 0.28f))) {
        // The animated fraction sets the share of the track width that is filled, so a value of
        // 0.65 fills 65% of the track.
        Box(Modifier.fillMaxWidth(animated.value).fillMaxHeight().clip(RoundedCornerShape(corner)).background(FantasyColors.Accent))
    }
}

internal fun YahooRosterPlayer.matchesPlayer(first: String?, second: String?): Boolean {
    // The team abbreviation and both arguments are trimmed and upper-cased with Locale.US, so "
    // kc" matches "KC". A missing or blank abbreviation never matches, and a null argument only
    // fails its own comparison.
    val team = nflTeamAbbr()?.trim()?.uppercase(Locale.US) ?: return false
    if (team.isBlank()) return false
    return team == first?.trim()?.uppercase(Locale.US) || team == second?.trim()?.uppercase(Locale.US)
}

/**
 * equals on a nullable String returns false when the matchup or its status is null, and the
 * comparison ignores case.
 */
internal fun YahooTeamPayload.isPreEvent(): Boolean = matchup?.status.equals("preevent", ignoreCase = true)

private fun YahooTeamPayload.leagueLabel(): String? {
    // A non-blank league name wins outright. Otherwise a label is built from the league key, and
    // null is returned when neither gives a value.
    league?.name?.takeUnless { it.isBlank() }?.let { return it }
    // Without a league name, derive the id that follows the marker part of the league key
    val id = league?.leagueKey?.split(*charArrayOf())?.let { parts ->
        val index = parts.indexOf("")
        // The id is the piece right after the marker. A marker in the last position, or a blank
        // next piece, yields null instead of an empty label.
        if (index >= 0 && index + 1 < parts.size) parts[index + 1].takeUnless { it.isBlank() } else null
    }
    return id?.let { "League $it" }
}

/**
 * Starters are players whose isStarter is exactly true, so null counts as not starting. If no
 * player is flagged, the fallback keeps roster players whose slot ranks below 90. Either list is
 * then sorted stably by slot rank, so ties keep their roster order.
 */
internal fun YahooTeamPayload.activePlayers(): List<YahooRosterPlayer> = rosterOrEmpty.filter { it.isStarter == true }.ifEmpty { rosterOrEmpty.filter { slotRank(it.effectiveSlot()) < 90 } }.sortedBy { slotRank(it.effectiveSlot()) }
/**
 * Unlike activePlayers, when no opponent starter is flagged the whole opponent roster is kept,
 * with no rank cut-off, before sorting.
 */
internal fun YahooTeamPayload.startingLineup(): List<YahooRosterPlayer> = opponentRosterOrEmpty.filter { it.isStarter == true }.ifEmpty { opponentRosterOrEmpty }.sortedBy { slotRank(it.effectiveSlot()) }
/**
 * A player is unscored when points are null or exactly 0.0, the player is not unavailable, and the
 * status is not in SkippedStatuses. filterTo collects the matches into a new ArrayList.
 */
internal fun List<YahooRosterPlayer>.unscoredPlayers(): ArrayList<YahooRosterPlayer> = filterTo(ArrayList()) { (it.fantasyPoints ?: 0.0) == 0.0 && !it.isUnavailable() && it.statusCode() !in SkippedStatuses }

/**
 * Values from -0.05 to 0.05 inclusive count as flat and use the muted color: 0.06 is success,
 * -0.06 is error and 0.05 is muted.
 */
internal fun trendColor(value: Double): Color = when {
    value > 0.05 -> FantasyColors.Success
    value < -0.05 -> FantasyColors.Error
    else -> FantasyColors.TextMuted
}
