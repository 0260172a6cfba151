/*
 * Draws a TV rankings screen that is navigated with the D-pad, built from a RankingsUiState: a
 * sport chooser, a column header, and then either one status message or one row per ranked team.
 * RankingsView fills a lazy list in a fixed order. The toggle and header come first, then a branch
 * chosen by checking loading, then error, then a missing ranking. Rows and header share fixed
 * column widths: 26 dp for rank, the remaining width for the team, and 56 dp each for movement and
 * points. The RankingsUi object and the top-level functions at the end expose the same pieces,
 * plus generic table headers, legends and messages, either as static entries or as functions that
 * take a Composer and changed flags explicitly.
 */
package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.bririro.domain.model.sports.RankedTeam
import com.bririro.domain.model.sports.RankingSport
import app.ui.compose.AppMessageState
import app.ui.components.LoadMoreCard
import app.fantasy.ui.rememberInstantImageModel
import app.ui.theme.AppBorders
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.AppGaps
import app.ui.theme.focusBorder

// D-Pad/Compose UI components for AP Top 25 rankings.

@Composable
private fun MovementLabel(team: RankedTeam, modifier: Modifier = Modifier) {
    // Copying movement into a local lets the null checks below smart-cast it to Int.
    val movement = team.movement
    // The branches are tested top to bottom, so isNew wins even if the team also carries a
    // movement. A movement of 3 gives "▲3" in Sage, -2 gives "▼2" in Rose, and null or 0 falls
    // through to the dash.
    val (text, color) = when {
        team.isNew -> "NEW" to AppColors.Indigo
        movement != null && movement > 0 -> "▲$movement" to AppColors.Sage
        // Negating shows a positive count after the down arrow, "▼2" rather than "▼-2", because
        // the arrow already carries the direction.
        movement != null && movement < 0 -> "▼${-movement}" to AppColors.Rose
        else -> "–" to AppColors.Ivory
    }
    Text(
        text = text,
        color = color,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.labelMedium,
        modifier = modifier,
    )
}

/**
 * The padding, spacing and widths match RankingRow so each title sits over its column. Because the
 * row's logo box sits inside the weighted space, the TEAM title starts above the logo.
 */
@Composable
private fun RankingColumnHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppGaps.MediumGap, top = 4.dp, end = AppGaps.MediumGap),
        horizontalArrangement = Arrangement.spacedBy(AppGaps.SmallGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("#", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall, modifier = Modifier.width(26.dp))
        Text("TEAM", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall, modifier = Modifier.weight(1f))
        Text("MOVE", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.End, modifier = Modifier.width(56.dp))
        Text("PTS", color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.End, modifier = Modifier.width(56.dp))
    }
}

/**
 * The Surface has an empty onClick so each row can take D-pad focus, which lets focus step through
 * the list. Focus changes only the container colour and border, because focusedScale 1f stops the
 * row from growing.
 */
@Composable
private fun RankingRow(team: RankedTeam) {
    Surface(
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10.dp)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = AppColors.Graphite,
            focusedContainerColor = AppColors.Shadow,
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = focusBorder(RoundedCornerShape(10.dp), AppBorders.Focus),
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppGaps.MediumGap, vertical = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(AppGaps.SmallGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Ranks 1 to 4 are drawn in Indigo and all others in Mint, so rank 4 is Indigo and
            // rank 5 is Mint.
            Text(
                text = team.rank.toString(),
                color = if (team.rank <= 4) AppColors.Indigo else AppColors.Mint,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.width(26.dp),
            )
            // Team logo, or up to three letters of the abbreviation when there is none
            Box(
                modifier = Modifier.size(28.dp).clip(CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                if (team.logoUrl != null) {
                    AsyncImage(
                        model = rememberInstantImageModel(team.logoUrl),
                        contentDescription = team.name,
                        modifier = Modifier.size(28.dp),
                    )
                } else {
                    // Without a logo, the abbreviation is used, or the full name when the
                    // abbreviation is null, cut to its first three characters. A name "Alabama"
                    // with no abbreviation shows "Ala", and take(3) leaves shorter strings whole.
                    Text(
                        text = (team.abbreviation ?: team.name).take(3),
                        color = AppColors.Ivory,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = team.name,
                    color = AppColors.Snow,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
                val record = team.record
                // The second line appears only when the record is non-null and not blank, so
                // first-place votes are never shown without a record. A record "12-1" with 5 votes
                // reads "12-1  ·  5 first-place", and 0 votes leaves only "12-1".
                if (!record.isNullOrBlank()) {
                    Text(
                        text = record + if (team.firstPlaceVotes > 0) "  ·  ${team.firstPlaceVotes} first-place" else "",
                        color = AppColors.Ivory,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // The movement label gets the same 56 dp as the header's MOVE title so the two align.
            MovementLabel(team, Modifier.width(56.dp))
            Text(
                text = team.points.toString(),
                color = AppColors.Mint,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.width(56.dp),
            )
        }
    }
}

/**
 * Draws one chip per entry of RankingSport.DEFAULT_ORDER, in that order. The chip equal to sport
 * gets the Highlight container and Snow text. Clicking any chip, including the one already
 * selected, passes that chip's sport to onSelectSport.
 */
@Composable
private fun RankingSportToggle(
    sport: RankingSport,
    onSelectSport: (RankingSport) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(vertical = AppGaps.TinyGap),
        horizontalArrangement = Arrangement.spacedBy(AppGaps.SmallGap),
    ) {
        RankingSport.DEFAULT_ORDER.forEach { candidate ->
            Surface(
                onClick = { onSelectSport(candidate) },
                shape = ClickableSurfaceDefaults.shape(AppCorners.CornerFull),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = if (candidate == sport) AppColors.Highlight else AppColors.Graphite,
                    focusedContainerColor = AppColors.Shadow,
                ),
                border = ClickableSurfaceDefaults.border(
                    focusedBorder = focusBorder(AppCorners.CornerFull, AppBorders.Focus),
                ),
            ) {
                Text(
                    text = candidate.displayName,
                    color = if (candidate == sport) AppColors.Snow else AppColors.Mint,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
                )
            }
        }
    }
}

/**
 * Everything shown is derived from state, and the two callbacks are only forwarded to the toggle
 * and the Retry button. The 56 dp bottom padding lets the last row scroll clear of the screen
 * edge.
 */
@Composable
fun RankingsView(
    state: RankingsUiState,
    onSelectSport: (RankingSport) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = AppGaps.ScreenPadding,
                top = AppGaps.TinyGap,
                end = AppGaps.ScreenPadding,
                bottom = 56.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(AppGaps.SmallGap),
        ) {
            // The toggle and header are added before the state branch, so the user can switch
            // sport while loading or after an error.
            item {
                RankingSportToggle(sport = state.sport, onSelectSport = onSelectSport)
            }
            item { RankingColumnHeader() }
            when {
                // Order decides what shows: loading hides any error or earlier ranking, and an
                // error hides a ranking. Only when none of the first three cases applies are the
                // teams listed.
                state.isLoading -> item {
                    AppMessageState(
                        title = "Loading rankings…",
                        message = "Fetching the ${state.sport.displayName} AP Top 25.",
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // The message text is the state's error, and Retry hands control back through
                // onRetry without changing anything here.
                state.errorMessage != null -> item {
                    AppMessageState(
                        title = "Rankings unavailable",
                        message = state.errorMessage,
                        modifier = Modifier.fillMaxWidth(),
                        action = {
                            LoadMoreCard(text = "Retry", onClick = onRetry)
                        },
                    )
                }
                state.ranking == null -> item {
                    AppMessageState(
                        title = "No rankings",
                        message = "The ${state.sport.displayName} AP Top 25 isn't available right now.",
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                else -> {
                    // This branch is reached only when isLoading is false, errorMessage is null
                    // and ranking is non-null.
                    val ranking = state.ranking
                    item {
                        // A title item with the ranking's name, followed by its headline line only
                        // when a headline is present.
                        Column(modifier = Modifier.padding(top = AppGaps.SmallGap, bottom = 2.dp)) {
                            Text(
                                text = ranking.name,
                                color = AppColors.Indigo,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            ranking.headline?.let { headline ->
                                Text(
                                    text = headline,
                                    color = AppColors.Ivory,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                    // Ranks can be tied, so the name is part of the key
                    items(ranking.teams, key = { "rank-${it.rank}-${it.name}" }) { team ->
                        RankingRow(team)
                    }
                }
            }
        }
    }
}

/**
 * The rankings and standings tables' parts under the names the compiled item lambdas and
 * SportsTableComposables call (static for the Java callers).
 */
object RankingsUi {
    @JvmStatic
    @Composable
    fun sportToggle(sport: RankingSport, onSelectSport: (RankingSport) -> Unit) = RankingSportToggle(sport, onSelectSport)

    /**
     * The fully qualified name is needed here, because an unqualified RankingsView would resolve
     * to this member and call itself forever.
     */
    @JvmStatic
    @Composable
    fun RankingsView(state: RankingsUiState, onSelectSport: (RankingSport) -> Unit, onRetry: () -> Unit, modifier: Modifier = Modifier) =
        app.sports.ui.RankingsView(state, onSelectSport, onRetry, modifier)

    @JvmStatic
    @Composable
    fun movementLabel(team: RankedTeam, modifier: Modifier = Modifier) = MovementLabel(team, modifier)

    /**
     * Draws the same header that RankingsView puts above the teams.
     */
    @JvmStatic
    @Composable
    fun columnHeader() = RankingColumnHeader()

    /** The rankings list's column header. */
    @Composable
    fun columnHeaderDefault() = RankingColumnHeader()

    /** One ranked team's row, drawn into [composer] by a compiled item lambda. */
    @JvmStatic
    fun rankedTeamItem(team: RankedTeam, composer: androidx.compose.runtime.Composer) {
        // Wraps RankingRow in a composable lambda and invokes it with the caller's composer and a
        // changed value of 0, so the row is drawn at the caller's place in composition.
        val row: @Composable () -> Unit = { RankingRow(team) }
        @Suppress("UNCHECKED_CAST")
        (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** The rankings list's loading item. */
    @JvmStatic
    @Composable
    fun PrimaryItem(state: RankingsUiState, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        // Shows the same text as RankingsView's loading branch. The scope parameter is not read.
        AppMessageState(
            title = "Loading rankings…",
            message = "Fetching the ${state.sport.displayName} AP Top 25.",
            modifier = Modifier.fillMaxWidth(),
        )
        // Returns Unit so callers that expect an Any result get a value.
        return Unit
    }

    /** The rankings list's item when no ranking is published. */
    @JvmStatic
    @Composable
    fun AlternateItem(state: RankingsUiState, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        // Shows the same text as RankingsView's branch for a null ranking. The scope parameter is
        // not read.
        AppMessageState(
            title = "No rankings",
            message = "The ${state.sport.displayName} AP Top 25 isn't available right now.",
            modifier = Modifier.fillMaxWidth(),
        )
        return Unit
    }

    /** A table's one-line message (no data, no timings, could not load). */
    @Composable
    fun emptyLineDefault(text: String, modifier: Modifier = Modifier) {
        // The caller's modifier is applied first, then full width and padding, so a caller can add
        // to the layout but not remove the padding.
        Text(
            text = text,
            color = AppColors.Ivory,
            style = MaterialTheme.typography.labelMedium,
            modifier = modifier.fillMaxWidth().padding(horizontal = AppGaps.MediumGap, vertical = AppGaps.SmallGap),
        )
    }

    /** One column title of a table's header row. */
    @Composable
    fun headerCellDefault(text: String, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Start) {
        // Kept to one line with an ellipsis so a long title cannot wrap and push the header row
        // taller than its neighbours.
        Text(
            text = text,
            color = AppColors.Ivory,
            style = MaterialTheme.typography.labelSmall,
            textAlign = textAlign,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = modifier,
        )
    }

    /** The header of a standings table: position, team and points. */
    @Composable
    fun standingColumnHeaderDefault() = TableHeader("#", "TEAM", "PTS")

    /** The header of a results table: position, driver and time. */
    @Composable
    fun resultColumnHeaderDefault() = TableHeader("#", "DRIVER", "TIME")

    /** The header of the race schedule: round, race and date. */
    @Composable
    fun raceColumnHeaderDefault() = TableHeader("RND", "RACE", "DATE")

    /** The header of the live timing table: position, driver and gap to the leader. */
    @Composable
    fun liveColumnHeaderDefault() = TableHeader("#", "DRIVER", "GAP")

    /** The card shown once every race of the season has run. */
    @Composable
    fun seasonCompleteCardDefault() {
        // A rounded Graphite box, full width and padded by MediumGap, holding a single bold line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.Graphite)
                .padding(AppGaps.MediumGap),
        ) {
            Text("Season complete", color = AppColors.Mint, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        }
    }

    /** The legend of a live timing table's live marker. */
    @Composable
    fun liveLegendDefault() = Legend(AppColors.Rose, "LIVE")

    /** The legend of a results table's fastest-lap marker. */
    @Composable
    fun fastestLapLegendDefault() = Legend(AppColors.Sage, "Fastest lap")

    /**
     * Uses the same geometry as the rankings header without the MOVE column: 26 dp, then the
     * weighted name, then 56 dp right-aligned. For example, resultColumnHeaderDefault yields "#",
     * "DRIVER" and "TIME".
     */
    @Composable
    private fun TableHeader(position: String, name: String, value: String) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = AppGaps.MediumGap, top = 4.dp, end = AppGaps.MediumGap),
            horizontalArrangement = Arrangement.spacedBy(AppGaps.SmallGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The first cell is left at the default start alignment, and only the last is
            // right-aligned to sit over numeric values.
            headerCellDefault(position, Modifier.width(26.dp))
            headerCellDefault(name, Modifier.weight(1f))
            headerCellDefault(value, Modifier.width(56.dp), TextAlign.End)
        }
    }

    /**
     * Draws an 8 dp dot in the given colour followed by its label, for example a Rose dot with
     * "LIVE" or a Sage dot with "Fastest lap".
     */
    @Composable
    private fun Legend(color: androidx.compose.ui.graphics.Color, label: String) {
        Row(
            modifier = Modifier.padding(horizontal = AppGaps.MediumGap, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(AppGaps.SmallGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(color))
            Text(label, color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall)
        }
    }
}

// settingsC: the rankings list's parts in the compiled form the given app/ui/settings/DispatchFunction calls them
// (its variants 5-8), with the composer and the changed flags.

/** The state the rankings list's items read (DispatchFunction's name for it). */
typealias SportsListState = RankingsUiState

/** A panel in its box (variant 5): [color] behind [content]. */
fun sportsPanelContent(color: androidx.compose.ui.graphics.Color, content: Function3<*, *, *, *>, scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
    app.pin.runCompiled(composer, changed) {
        // The background is applied to the Box itself. Content is then invoked as a three-argument
        // function with this BoxScope, the current composer and a changed value of 0.
        Box(Modifier.background(color)) {
            @Suppress("UNCHECKED_CAST")
            (content as Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int, Any?>).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

/** The rankings list's first item (variant 6): the sport toggle; a chip hands its sport to [onSelectSport]. */
fun sportsListItem(state: SportsListState, onSelectSport: Function1<*, *>, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
    app.pin.runCompiled(composer, changed) {
        // The cast checks only that onSelectSport is a one-argument function, so its parameter
        // type is not verified until a chip is clicked.
        @Suppress("UNCHECKED_CAST")
        RankingSportToggle(sport = state.sport, onSelectSport = onSelectSport as (RankingSport) -> Unit)
    }

/** The rankings list's error item (variant 7): "Rankings unavailable" with the error and Retry ([onRetry]). */
fun sportsActionItem(state: SportsListState, onRetry: Function0<*>, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
    app.pin.runCompiled(composer, changed) {
        // Shows the same text and Retry button as RankingsView's error branch. onRetry is wrapped
        // in a lambda because onClick needs a () -> Unit, and whatever the call returns is
        // discarded.
        AppMessageState(
            title = "Rankings unavailable",
            message = state.errorMessage,
            modifier = Modifier.fillMaxWidth(),
            action = { LoadMoreCard(text = "Retry", onClick = { onRetry() }) },
        )
    }

/** A sport's chip text in its surface (variant 8): its name, bright while it is the chosen [sport]. */
fun rankingSportChip(candidate: RankingSport, sport: RankingSport, scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
    app.pin.runCompiled(composer, changed) {
        // Draws the same text, colours and padding as the chip label inside RankingSportToggle:
        // Snow for the chosen sport and Mint for the rest.
        Text(
            text = candidate.displayName,
            color = if (candidate == sport) AppColors.Snow else AppColors.Mint,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
        )
    }
