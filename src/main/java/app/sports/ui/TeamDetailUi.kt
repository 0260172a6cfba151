/*
 * Renders a team detail popup for a TV Compose screen. The popup has a header with the logo and
 * name, a scrollable body that switches between loading, error and loaded content, and a row of
 * Retry and Close buttons. TeamDetailDialog places TeamDetailPanel inside a Dialog and
 * SpringEntrance. The panel draws TeamDetailHeader and, once state.detail exists, TeamDetailBody,
 * which lays out the record, key stats and NewsRow items. Every composable reads the single
 * TeamDetailState passed down by the caller; the panel itself remembers only a focus requester, a
 * scroll state and a coroutine scope. The public lowercase functions at the end forward to these
 * same private composables.
 */
@file:JvmName("TeamDetailUi")

package app.sports.ui

import com.bririro.app.R
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import app.fantasy.ui.rememberInstantImageModel
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.SpringEntrance
import coil3.compose.AsyncImage
import com.bririro.domain.model.sports.NewsHeadline
import com.bririro.domain.model.sports.TeamDetail
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch

@Composable
private fun TeamDialogButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The minimum width of 128 dp keeps Retry and Close at least the same size even when a label
    // is short. Focused and pressed states swap to a Lilac background with black text, which is
    // the only visual cue of D-pad focus on these buttons.
    Button(
        onClick = onClick,
        modifier = modifier.widthIn(min = 128.dp),
        shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
        colors = ButtonDefaults.colors(
            containerColor = AppColors.Azure,
            contentColor = AppColors.Amber,
            focusedContainerColor = AppColors.Lilac,
            focusedContentColor = Color.Black,
            pressedContainerColor = AppColors.Lilac,
            pressedContentColor = Color.Black,
        ),
    ) {
        Text(text, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelLarge)
    }
}

@Composable
private fun TeamSectionLabel(text: String) {
    Text(text, color = AppColors.Indigo, style = MaterialTheme.typography.titleSmall)
}

@Composable
private fun NewsRow(headline: NewsHeadline) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The thumbnail slot exists only when imageUrl is non-null; either way the text column's
        // weight(1f) takes all remaining width, so headlines without images start at the row's
        // left edge.
        if (headline.imageUrl != null) {
            Box(Modifier.size(width = 76.dp, height = 44.dp).clip(RoundedCornerShape(6.dp))) {
                AsyncImage(
                    model = rememberInstantImageModel(headline.imageUrl),
                    contentDescription = headline.headline,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                headline.headline,
                color = AppColors.Amber,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Instant.parse accepts only an ISO-8601 instant with a zone designator, such as a
            // trailing Z. Any other text throws, runCatching turns the failure into null, and the
            // date line is simply not drawn. A parsed value is shown in the device's zone and
            // locale as a short month plus day number, so one instant can show a different day on
            // devices in different zones.
            headline.published?.takeIf { it.isNotBlank() }?.runCatching {
                val date = Instant.parse(this)
                    .atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("MMM d", Locale.getDefault()))
                date
            }?.getOrNull()?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    color = AppColors.Ivory,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The description is skipped when it is blank or is exactly the same string as the
            // headline, so a feed that repeats the headline as its description does not print it
            // twice.
            headline.description?.takeIf { it.isNotBlank() && it != headline.headline }?.let {
                Text(
                    text = it,
                    color = AppColors.Mint,
                    style = MaterialTheme.typography.labelSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

@Composable
private fun TeamDetailHeader(state: TeamDetailState) {
    // Before the detail arrives, the header falls back to the name and logo already held in the
    // state, so the dialog shows the team right away. The detail's values replace them once
    // loaded.
    val detail = state.detail
    val displayName = detail?.displayName ?: state.name
    val displayLogo = detail?.logoUrl ?: state.logoUrl
    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.Spacing.S),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppDimens.Spacing.L),
        ) {
            // The 44 dp circular box is laid out even when there is no logo, so the name keeps the
            // same horizontal position whether or not an image is present.
            Box(Modifier.size(44.dp).clip(CircleShape), contentAlignment = Alignment.Center) {
                if (displayLogo != null) {
                    AsyncImage(
                        model = rememberInstantImageModel(displayLogo),
                        contentDescription = displayName,
                        modifier = Modifier.size(44.dp),
                    )
                }
            }
            Column(Modifier.weight(1f)) {
                Text(
                    displayName,
                    color = AppColors.Amber,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The standing line appears only after the detail has loaded and only if it
                // carries a summary; while loading, the header shows just the name.
                detail?.standingSummary?.let {
                    Text(
                        text = it,
                        color = AppColors.Indigo,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TeamDetailBody(detail: TeamDetail) {
    Column(
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // listOfNotNull drops every missing record part, so the separator appears only between
        // present parts. For example, an overall record of 10-5 and a streak of W3, with home and
        // away missing, give "Overall 10-5   ·   Streak W3". If all four parts are null, the
        // joined string is empty and the whole Record section is left out.
        val recordSummary = listOfNotNull(
            detail.overallRecord?.let { "Overall $it" },
            detail.homeRecord?.let { "Home $it" },
            detail.roadRecord?.let { "Away $it" },
            detail.streak?.let { "Streak $it" },
        ).joinToString("   \u00b7   ")
        if (recordSummary.isNotBlank()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimens.Spacing.S),
            ) {
                TeamSectionLabel(stringResource(R.string.team_detail_record))
                Text(
                    text = recordSummary,
                    color = AppColors.Mint,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        if (detail.keyStats.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                TeamSectionLabel(stringResource(R.string.team_detail_key_stats))
                // FlowRow wraps the stat chips onto further lines when they exceed the panel
                // width. Each chip is at least 84 dp wide and shows its value above its label, in
                // list order.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.Spacing.M),
                ) {
                    detail.keyStats.forEach { line ->
                        Column(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .widthIn(min = 84.dp)
                                .padding(horizontal = AppDimens.Spacing.L, vertical = AppDimens.Spacing.M),
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                line.value,
                                color = AppColors.Amber,
                                style = MaterialTheme.typography.titleMedium,
                                fontWeight = FontWeight.Bold,
                            )
                            Text(line.label, color = AppColors.Ivory, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
        if (detail.news.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimens.Spacing.M),
            ) {
                TeamSectionLabel(stringResource(R.string.team_detail_news))
                // Every headline in the list is composed inside the body's scrolling column rather
                // than a lazy list, so a long news list is fully laid out and reached only by
                // scrolling.
                detail.news.forEach { NewsRow(it) }
            }
        }
    }
}

@Composable
fun TeamDetailPanel(
    state: TeamDetailState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // The panel is capped at 88 percent of the screen height. For example, a 720 dp tall screen
    // gives 720 × 0.88 = 633.6 dp, leaving a margin around the dialog.
    val maxPanelHeight = (configuration.screenHeightDp * 0.88f).dp
    Surface(
        modifier = modifier
            .widthIn(max = 600.dp)
            .heightIn(max = maxPanelHeight),
        shape = RoundedCornerShape(AppDimens.Corners.LargeDp),
        colors = SurfaceDefaults.colors(containerColor = AppColors.Graphite),
    ) {
        val detail = state.detail
        // These three values are remembered per panel instance: the requester gives the scrollable
        // body its initial focus, and the coroutine scope runs the suspending scrollBy calls from
        // the key handler.
        val detailFocusRequester = remember { FocusRequester() }
        val verticalScrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // With the Unit key the effect runs once, when the panel enters composition. Any exception
        // from requestFocus, for instance if the requester is not yet attached, is swallowed so
        // the dialog still appears without focus.
        LaunchedEffect(Unit) { runCatching { detailFocusRequester.requestFocus() } }
        Column(
            modifier = Modifier
                .widthIn(max = 600.dp)
                .padding(horizontal = 18.dp, vertical = AppDimens.Spacing.Xl),
            verticalArrangement = Arrangement.spacedBy(AppDimens.Spacing.L),
        ) {
            TeamDetailHeader(state)
            // weight(1f, fill = false) lets the body shrink to the space left under the height
            // cap, so the button row below always stays on screen while the body scrolls.
            // focusRequester comes before focusable so the requester attaches to this focus
            // target.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(verticalScrollState)
                    .focusRequester(detailFocusRequester)
                    .focusable()
                    .onKeyEvent { event ->
                        if (event.type == KeyEventType.KeyDown) {
                            // Only KeyDown events are handled; KeyUp and every other key return
                            // false, so they pass on to the default focus handling. Each scroll
                            // step is launched on the remembered scope because scrollBy suspends.
                            when (event.key) {
                                // Down is consumed only while the body can still scroll, so at the
                                // end focus moves on to the buttons below. Up is always consumed.
                                Key.DirectionDown -> if (verticalScrollState.canScrollForward) { coroutineScope.launch { verticalScrollState.scrollBy(80f) }; true } else false
                                // Up is consumed even when the body is already at its top, so
                                // focus cannot move upward out of the body with the D-pad.
                                Key.DirectionUp -> { coroutineScope.launch { verticalScrollState.scrollBy(-80f) }; true }
                                // PageDown and PageUp scroll three times the arrow step, 240 px
                                // against 80 px, as page down and page up. Returning true consumes
                                // the key so focus does not leave the body.
                                Key.PageDown -> { coroutineScope.launch { verticalScrollState.scrollBy(240f) }; true }
                                // Like PageDown, this moves 240 pixels in one press, three times
                                // an arrow step.
                                Key.PageUp -> { coroutineScope.launch { verticalScrollState.scrollBy(-240f) }; true }
                                else -> false
                            }
                        } else false
                    },
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The branches are checked in order. Loading with no detail shows the spinner, an
                // error with no detail shows the message, and any loaded detail shows the body
                // even if a reload or an error is also reported. If none of these holds, the body
                // stays empty.
                when {
                    state.isLoading && detail == null -> Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppDimens.Spacing.L),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(22.dp), color = AppColors.Indigo)
                        Text(
                            stringResource(R.string.team_detail_loading),
                            color = AppColors.Mint,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }

                    // This branch is reached only when the state is not loading. When isLoading
                    // and errorMessage are both set with no detail, the spinner wins.
                    state.errorMessage != null && detail == null -> Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text(
                            stringResource(R.string.team_detail_unavailable),
                            color = AppColors.Amber,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            state.errorMessage,
                            color = AppColors.Mint,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    detail != null -> TeamDetailBody(detail)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.Spacing.L, Alignment.End),
                verticalAlignment = Alignment.Top,
            ) {
                // This test matches the error branch except that it ignores isLoading. So Retry
                // appears whenever an error is set and nothing is loaded, even while the spinner
                // is shown.
                if (state.errorMessage != null && state.detail == null) {
                    TeamDialogButton(stringResource(R.string.team_detail_retry), onRetry)
                }
                // Close is always present, so the dialog can be dismissed in every state,
                // including during loading.
                TeamDialogButton(stringResource(R.string.team_detail_close), onDismiss)
            }
        }
    }
}

@Composable
fun TeamDetailDialog(
    state: TeamDetailState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    // A back press or a tap outside runs the same onDismiss callback as the Close button, so both
    // ways of closing go through one path.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        SpringEntrance {
            TeamDetailPanel(
                state = state,
                onDismiss = onDismiss,
                onRetry = onRetry,
            )
        }
    }
}

/** The team dialog's button under the name its compiled restart lambda (LoadMoreLambda2, kind 2) calls. */
@Composable
fun teamButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Public pass-through to the private button composable, with the same minimum width and
    // colors.
    TeamDialogButton(text, onClick, modifier)
}

/** The team dialog's panel, as its compiled content lambda (PlayerLambda, kind 0) draws it. */
@Composable
fun teamDetailHeader(state: TeamDetailState, onDismiss: () -> Unit, onRetry: () -> Unit): Any {
    // Draws the full panel without any Dialog or SpringEntrance wrapper, then returns Unit typed
    // as Any.
    TeamDetailPanel(state = state, onDismiss = onDismiss, onRetry = onRetry)
    return Unit
}

/** The team dialog's content: its panel with the entrance animation (PlayerLambda, kind 1). */
@Composable
fun teamDetailContent(state: TeamDetailState, onDismiss: () -> Unit, onRetry: () -> Unit): Any {
    // The same panel as in TeamDetailDialog, wrapped in SpringEntrance but not in a Dialog, so the
    // caller provides the window and dismissal behavior.
    SpringEntrance { TeamDetailPanel(state = state, onDismiss = onDismiss, onRetry = onRetry) }
    return Unit
}

// settingsC
/** The team detail panel in its box (app/autotune/ScreenContentFactory's other kinds): [TeamDetailPanel]. */
@Composable
fun teamDetailPanelSurfaceContent(state: TeamDetailState, onDismiss: () -> Unit, onRetry: () -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any {
    // Draws the plain panel, as teamDetailHeader does, and returns Unit typed as Any.
    TeamDetailPanel(state = state, onDismiss = onDismiss, onRetry = onRetry)
    return Unit
}

/** A section's title of the team detail (app/ui/sync/DispatchFunction2, arity 14): [TeamSectionLabel]. */
@Composable
fun recomposeTeamSectionLabel(text: String) = TeamSectionLabel(text)
