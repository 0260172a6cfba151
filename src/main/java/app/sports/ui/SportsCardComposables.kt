/*
 * Draws the large live-video overlay for a focused sports game, with a score strip under the video
 * and a small baseball base diamond. SportsBigVideoOverlay reads the channel, engine and block
 * status from SportsLivePreviewViewModel and picks one of three tile contents: the playing
 * preview, a spinner or a title. It places TrackedScoreBar in a translucent bar along the tile's
 * bottom edge. TrackedScoreBar lays summary fields over game fields and builds a status line that
 * depends on the league; for live baseball it adds BasesDiamond, which draws three shapes with
 * drawDiamond. The shield state is read once in the overlay and passed down, so the scores, the
 * status text and the diamond all blank together.
 */
package app.sports.ui

import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.playback.ResizeMode as PlayerResizeMode
import app.playback.SurfaceType as PlayerSurfaceType
import app.fantasy.ui.PlayerRenderView
import app.fantasy.ui.rememberInstantImageModel
import app.ui.theme.CardCornerRadius
import app.ui.theme.LiveAccent
import app.ui.theme.SpacingLg
import app.ui.theme.SpacingMd
import app.ui.theme.SpacingSm
import app.ui.theme.SpacingXs
import app.ui.theme.TextMuted
import app.ui.theme.TextSecondary
import app.ui.theme.tabularFigures
import app.device.DeviceUtils.isLowRamDevice
import coil3.compose.AsyncImage
import com.bririro.app.R
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.SportsGame

/**
 * Small baseball base indicator: second base on top, first on the right,
 * third on the left. Occupied bases are filled, empty ones outlined.
 */
@Composable
private fun BasesDiamond(
    onFirst: Boolean,
    onSecond: Boolean,
    onThird: Boolean,
    modifier: Modifier = Modifier,
) {
    // Occupied bases use the live accent. Empty ones use translucent white as an outline colour,
    // because drawDiamond strokes the shape when filled is false.
    val on = LiveAccent
    val off = Color.White.copy(alpha = 0.35f)
    Canvas(modifier = modifier.size(width = 20.dp, height = 15.dp)) {
        // Each diamond's half-diagonal is 30% of the canvas height, so the top diamond touches the
        // top edge and the lower two touch the bottom and side edges. On a 20 by 15 canvas, r is
        // 4.5: second base centres at (10, 4.5), first at (15.5, 10.5) and third at (4.5, 10.5).
        val r = size.height * 0.3f
        val centerX = size.width / 2f
        val topY = r
        val lowY = size.height - r
        drawDiamond(on, off, r, centerX, topY, onSecond) // Second
        drawDiamond(on, off, r, size.width - r, lowY, onFirst) // First
        drawDiamond(on, off, r, r, lowY, onThird) // Third
    }
}

/**
 * Dims the whole screen behind a centred 16:9 video tile. Releasing the back key calls onCollapse.
 * When hidden is true, the bottom bar also shows SportsFantasyStrip beside the score bar, filled
 * with the away and home abbreviations.
 */
@Composable
fun SportsBigVideoOverlay(
    focusedGame: SportsGame?,
    focusedSummary: GameSummary?,
    onCollapse: () -> Unit,
    modifier: Modifier = Modifier,
    hidden: Boolean = false,
    playerNote: String? = null,
    previewViewModel: SportsLivePreviewViewModel = hiltViewModel(),
) {
    // Each flow is collected only while the lifecycle is at least started. A null
    // previewStatusFlow value means nothing blocks the preview; any non-null value stops it.
    val channel by previewViewModel.channelFlow.collectAsStateWithLifecycle()
    val engine by previewViewModel.engineFlow.collectAsStateWithLifecycle()
    val previewStartBlocked by previewViewModel.previewStatusFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Computed once when this enters composition. On low-RAM devices the preview never plays, and
    // the tile shows the title text instead.
    val constrained = remember { isLowRamDevice(context) }
    val shield = rememberSpoilerShield()

    // True when the shield's isVisible returns true for the focused game. With no focused game it
    // is false, so scores show.
    val spoilerHidden = focusedGame?.let(shield::isVisible) ?: false
    // Playback needs all four conditions: not constrained, an engine, no block status and a
    // channel. For example, a channel with no engine yet is not playing and falls to the spinner
    // branch below.
    val previewPlaying = !constrained && engine != null && previewStartBlocked == null && channel != null

    // The effect restarts and logs whenever one of these keys changes. focusedGame.isLive is
    // printed but is not a key, so a change in it alone logs nothing.
    androidx.compose.runtime.LaunchedEffect(previewPlaying, constrained, channel?.id, engine != null, previewStartBlocked) {
        // Trace preview state transitions for the focused game.
        Log.d(
            "SportsBigVideoOverlay",
            "preview playing=$previewPlaying constrained=$constrained live=${focusedGame?.isLive} " +
                "engine=${engine != null} channel=${channel?.id} blocked=$previewStartBlocked",
        )
    }
    val focusRequester = remember { FocusRequester() }
    // Requests focus on first composition and again whenever the engine or channel id changes.
    // runCatching swallows any exception requestFocus raises, for instance when the requester is
    // not yet attached.
    androidx.compose.runtime.LaunchedEffect(engine, channel?.id) {
        // Keep key focus on the overlay so the back key can collapse it.
        runCatching { focusRequester.requestFocus() }
    }
    // focusRequester is placed before focusable so that the request reaches this Box's focus node.
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f))
            .focusRequester(focusRequester)
            .focusable()
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && event.key == Key.Back) {
                    // Acting only on key up and returning true consumes the release. Every other
                    // key returns false and keeps propagating.
                    onCollapse()
                    true
                } else {
                    false
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // The column takes 94% of the overlay's width, and the tile inside fills that width at
        // 16:9.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.fillMaxWidth(0.94f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        androidx.compose.foundation.layout.Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            // Branches are checked in order. Playing shows the render view. The same conditions
            // without an engine show a spinner. Anything else (low RAM, a block status or no
            // channel) shows the channel name or the default title.
            when {
                previewPlaying -> {
                    // engine is a delegated property, so Kotlin cannot smart-cast it;
                    // previewPlaying has already required it to be non-null.
                    PlayerRenderView(
                        playerEngine = engine!!,
                        resizeMode = PlayerResizeMode.FIT,
                        modifier = Modifier.fillMaxSize(),
                        surfaceType = PlayerSurfaceType.TEXTURE_VIEW,
                    ) { }
                }
                !constrained && previewStartBlocked == null && channel != null -> {
                    androidx.compose.material3.CircularProgressIndicator(
                        modifier = Modifier.size(28.dp),
                        color = TextMuted,
                        strokeWidth = 2.dp,
                    )
                }
                else -> {
                    Text(
                        text = channel?.name ?: stringResource(R.string.sports_video_module_title),
                        modifier = Modifier.padding(SpacingLg),
                        color = TextMuted,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
            // Translucent bar pinned to the tile's bottom edge. The weighted column takes whatever
            // width the optional strip leaves.
            androidx.compose.foundation.layout.Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.62f))
                    .padding(horizontal = SpacingMd, vertical = SpacingXs),
                horizontalArrangement = Arrangement.spacedBy(SpacingLg),
                verticalAlignment = Alignment.Bottom,
            ) {
                androidx.compose.foundation.layout.Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(SpacingXs),
                ) {
                    // The LIVE label and the channel name appear whenever a channel exists,
                    // whether or not the preview is actually playing.
                    channel?.let { current ->
                        androidx.compose.foundation.layout.Row(
                            horizontalArrangement = Arrangement.spacedBy(SpacingSm),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "● LIVE",
                                color = LiveAccent,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            Text(
                                text = current.name,
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                    }
                    androidx.compose.foundation.layout.Row(
                        horizontalArrangement = Arrangement.spacedBy(SpacingSm),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Score strip — always visible, even while the player is collapsed.
                        TrackedScoreBar(focusedGame = focusedGame, focusedSummary = focusedSummary, spoilerHidden = spoilerHidden)

                        // The chip shows only for a live game that the shield currently blanks.
                        // Toggling it flips the shield for that game, which recomposes
                        // spoilerHidden.
                        if (focusedGame != null && focusedGame.isLive && spoilerHidden) {
                            SpoilerToggleChip(
                                showStats = true,
                                onToggle = { shield.toggle(focusedGame) },
                                enabled = true,
                            )
                        }
                    }
                }
                if (hidden) {
                    // Summary abbreviations win over the game's, and either result may still be
                    // null. The strip gets the same spoilerHidden flag as the score bar.
                    val awayShort = focusedSummary?.away?.abbreviation ?: focusedGame?.away?.abbreviation
                    val homeShort = focusedSummary?.home?.abbreviation ?: focusedGame?.home?.abbreviation
                    SportsFantasyStrip(
                        firstName = awayShort,
                        lastName = homeShort,
                        modifier = Modifier.wrapContentWidth(),
                        scoreHidden = spoilerHidden,
                        subtitle = playerNote,
                    )
                }
            }
        }
        }
    }
}

/* ── Score strip under the video tile ─────────────────────────────────────── */
@Composable
private fun TrackedScoreBar(focusedGame: SportsGame?, focusedSummary: GameSummary?, spoilerHidden: Boolean = false) {
    // Nothing is drawn without a focused game.
    if (focusedGame == null) return
    // Each field prefers the summary over the game. Abbreviations never end up null: with neither
    // source set, the text shows the score after an empty name.
    val away = focusedSummary?.away?.abbreviation ?: focusedGame.away?.abbreviation.orEmpty()
    val home = focusedSummary?.home?.abbreviation ?: focusedGame.home?.abbreviation.orEmpty()
    // Blank scores count as missing, so a blank summary score falls back to the game's score and
    // then to a dash. While spoilers are hidden, both sides show the dash.
    val awayScore = when {
        spoilerHidden -> "–"
        else -> focusedSummary?.away?.score?.takeIf { it.isNotBlank() }
            ?: focusedGame.away?.score?.takeIf { it.isNotBlank() }
            ?: "–"
    }
    val homeScore = when {
        spoilerHidden -> "–"
        else -> focusedSummary?.home?.score?.takeIf { it.isNotBlank() }
            ?: focusedGame.home?.score?.takeIf { it.isNotBlank() }
            ?: "–"
    }
    val awayLogoUrl = focusedSummary?.away?.logoUrl ?: focusedGame.away?.logoUrl
    val homeLogoUrl = focusedSummary?.home?.logoUrl ?: focusedGame.home?.logoUrl
    // Raw status text, summary first, with blank treated as missing; it may stay null.
    val rawDetail = focusedSummary?.statusDetail?.takeIf { it.isNotBlank() }
        ?: focusedGame.status.detail?.takeIf { it.isNotBlank() }
    // The detail depends on the case. Hidden spoilers give a fixed label, baseball builds an
    // inning line, other non-soccer leagues prefer a situation line or a clock, and soccer uses
    // the raw text.
    val detail = when {
        spoilerHidden -> "LIVE · hidden"
        focusedGame.league.isBaseball -> {
            val situation = focusedSummary?.situation
            // Compose inning marker, count and matchup from the live situation.
            val isTop = rawDetail?.startsWith("top", ignoreCase = true) == true
            val isBot = rawDetail?.startsWith("bot", ignoreCase = true) == true

            // Takes the first run of digits, so "Top 7th" yields 7. The suffix test checks 11–13
            // of the last two digits first, so 11, 12 and 113 get "th" while 21, 22 and 23 get
            // "st", "nd" and "rd".
            val inningNum = rawDetail?.let {
                Regex("\\d+").find(it)?.value
            }?.let {
                val i = it.toInt()
                val s = when {
                    i % 100 in 11..13 -> "th"
                    i % 10 == 1 -> "st"
                    i % 10 == 2 -> "nd"
                    i % 10 == 3 -> "rd"
                    else -> "th"
                }
                "$i$s"
            }

            // Arrow and inning joined by a space, for example "▲ 7th". With neither present it is
            // empty, and the next step leaves it out.
            val primaryLine = listOfNotNull(
                if (isTop) "▲" else if (isBot) "▼" else null,
                inningNum
            ).joinToString(" ")

            // Worked example: top 7th with 2 balls, 1 strike, 1 out and both names gives "▲ 7th  ·
            // 2-1, 1 out  ·  AB name  ·  P name". The count appears only when balls and strikes
            // are both set; outs alone give "1 out".
            val fullLine = buildList {
                if (primaryLine.isNotBlank()) add(primaryLine)
                situation?.let {
                    val bs = buildString {
                        if (it.balls != null && it.strikes != null) append("${it.balls}-${it.strikes}")
                        if (it.outs != null) {
                            if (isNotEmpty()) append(", ")
                            append("${it.outs} out")
                        }
                    }
                    if (bs.isNotBlank()) add(bs)
                    if (!it.batter.isNullOrBlank()) add("AB ${it.batter}")
                    if (!it.pitcher.isNullOrBlank()) add("P ${it.pitcher}")
                }
            }.joinToString("  ·  ")

            // If nothing could be built, the raw detail is shown unchanged. It may be null, and
            // then no detail text is drawn.
            fullLine.takeIf { it.isNotBlank() } ?: rawDetail
        }
        // For leagues that are neither baseball nor soccer, the first non-blank situation line
        // from the summary wins.
        !focusedGame.league.isSoccer -> {
            val situationText = focusedSummary?.situationLines?.firstOrNull()?.takeIf { it.isNotBlank() }
            when {
                !situationText.isNullOrBlank() -> situationText
                    else -> {
                    // The clock comes only from the game, never from the summary.
                    val clock = focusedGame.status.displayClock?.takeIf { it.isNotBlank() }
                    val detail = rawDetail
                    when {
                        // A detail that already holds a clock such as 5:32 is used alone, so the
                        // time is not shown twice. Otherwise clock and detail are joined: "5:32"
                        // and "3rd Quarter" give "5:32 3rd Quarter". With both missing the join is
                        // empty, and ifBlank returns the null detail.
                        detail?.contains(Regex("\\d+:\\d{2}")) == true -> detail
                        else -> listOfNotNull(clock, detail).joinToString(" ").ifBlank { detail }
                    }
                }
            }
        }
        else -> rawDetail
    }
    androidx.compose.foundation.layout.Row(
        horizontalArrangement = Arrangement.spacedBy(SpacingSm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Logos render only when a URL exists, and the abbreviation serves as the content
        // description.
        if (awayLogoUrl != null) {
            AsyncImage(
                model = rememberInstantImageModel(awayLogoUrl),
                contentDescription = away,
                modifier = Modifier.size(18.dp)
            )
        }
        // Tabular figures give every digit the same width, so the row keeps its layout as scores
        // change.
        Text(
            text = "$away $awayScore",
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge.tabularFigures()
        )
        Text(
            text = "–",
            color = TextMuted,
            style = MaterialTheme.typography.labelLarge
        )
        Text(
            text = "$homeScore $home",
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge.tabularFigures()
        )
        if (homeLogoUrl != null) {
            AsyncImage(
                model = rememberInstantImageModel(homeLogoUrl),
                contentDescription = home,
                modifier = Modifier.size(18.dp)
            )
        }
        // The detail uses the live accent colour for live games and the secondary colour
        // otherwise.
        if (detail != null) {
            Text(
                text = detail,
                modifier = Modifier.padding(start = SpacingXs),
                color = if (focusedGame.isLive) LiveAccent else TextSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
        }
        val situation = focusedSummary?.situation
        // The diamond needs spoilers shown, a live baseball game and a situation from the summary.
        if (!spoilerHidden && focusedGame.league.isBaseball && focusedGame.isLive && situation != null) {
            BasesDiamond(
                onFirst = situation.onFirst,
                onSecond = situation.onSecond,
                onThird = situation.onThird,
                modifier = Modifier.padding(start = 6.dp)
            )
        }
    }
}

/**
 * Draws one square turned 45 degrees, with each vertex radius away from the centre. An unfilled
 * diamond is stroked at 6% of the current draw scope's height, so the outline scales with the
 * calling canvas: 0.9 on a canvas 15 high.
 */
private fun DrawScope.drawDiamond(
    fillColor: Color,
    strokeColor: Color,
    radius: Float,
    centerX: Float,
    centerY: Float,
    filled: Boolean,
) {
    val p = Path().apply {
        moveTo(centerX, centerY - radius) // Top
        lineTo(centerX + radius, centerY) // Right
        lineTo(centerX, centerY + radius) // Bottom
        lineTo(centerX - radius, centerY) // Left
        close()
    }
    if (filled) {
        drawPath(p, fillColor)
    } else {
        drawPath(p, strokeColor, style = Stroke(width = size.height * 0.06f))
    }
}

/**
 * The overlay pieces under the names the compiled callers use (the restart lambdas ScoreBoardLambda, GameCardLambda and
 * SportsPreviewLambda, and BorderCanvasDrawer's diamonds).
 */
object SportsOverlays {
    /**
     * Each member forwards unchanged to the matching private composable. The fully qualified call
     * is needed here, because an unqualified name inside the object would resolve to this member
     * and call itself.
     */
    @JvmStatic
    @Composable
    fun SportsBigVideoOverlay(
        focusedGame: SportsGame?,
        focusedSummary: GameSummary?,
        onCollapse: () -> Unit,
        modifier: Modifier = Modifier,
        hidden: Boolean = false,
        playerNote: String? = null,
        previewViewModel: SportsLivePreviewViewModel = hiltViewModel(),
    ) = app.sports.ui.SportsBigVideoOverlay(focusedGame, focusedSummary, onCollapse, modifier, hidden, playerNote, previewViewModel)

    @JvmStatic
    @Composable
    fun renderBasesDiamond(onFirst: Boolean, onSecond: Boolean, onThird: Boolean, modifier: Modifier = Modifier) =
        BasesDiamond(onFirst, onSecond, onThird, modifier)

    @JvmStatic
    @Composable
    fun renderTrackedScoreBar(focusedGame: SportsGame?, focusedSummary: GameSummary?, spoilerHidden: Boolean = false) =
        TrackedScoreBar(focusedGame, focusedSummary, spoilerHidden)

    /**
     * Same as renderTrackedScoreBar. The drawDiamond member below takes colours as Long bit
     * patterns of the kind Color.value holds, and rebuilds each Color from those bits.
     */
    @JvmStatic
    @Composable
    fun rerenderTrackedScoreBar(focusedGame: SportsGame?, focusedSummary: GameSummary?, spoilerHidden: Boolean = false) =
        TrackedScoreBar(focusedGame, focusedSummary, spoilerHidden)

    /** A base diamond of the given packed colours (fill, outline). */
    @JvmStatic
    fun drawDiamond(scope: DrawScope, fillColor: Long, strokeColor: Long, radius: Float, centerX: Float, centerY: Float, filled: Boolean) =
        scope.drawDiamond(Color(fillColor.toULong()), Color(strokeColor.toULong()), radius, centerX, centerY, filled)
}
