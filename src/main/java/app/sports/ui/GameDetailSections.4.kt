/*
 * Renders a TV game-detail dialog from a GameDetailState: a header, a scrollable body that shows a
 * spinner, an error or the game summary, a right-aligned row of action buttons, and an optional
 * watch hint. Focus starts on the body. Its D-pad handler scrolls half a viewport per press and
 * lets the key pass only when the body can't scroll further that way, so focus can then move on to
 * the header or the buttons. Every action is reported through a callback, and the dialog keeps
 * only focus requesters and scroll state. When teamDetail is non-null, a dimmed overlay holding
 * TeamDetailPanel is drawn over the dialog inside the same outer Box.
 */
package app.sports.ui

import com.bririro.app.R
import app.ui.theme.AppColors
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.SpringEntrance
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import com.bririro.domain.model.Channel
import kotlinx.coroutines.launch
import app.fantasy.ui2.silentClickable

/**
 * Stateless apart from focus and scroll. showScores is forwarded to both DetailHeader and
 * DetailBody. showFantasy adds a Fantasy button. teamDetail switches the overlay on or off.
 */
@Composable
internal fun GameDetailDialog(
    state: GameDetailState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onOpen: (Channel) -> Unit,
    onTeamClick: (String, String, String?) -> Unit,
    onSetReminder: () -> Unit,
    showScores: Boolean,
    onShowStandings: () -> Unit,
    onShowFantasy: () -> Unit,
    showFantasy: Boolean,
    teamDetail: TeamDetailState?,
    onCloseTeamDetail: () -> Unit,
    onBackFromTeamDetail: () -> Unit
) {
    Box {
        val configuration = LocalConfiguration.current
        // screenHeightDp is the current configuration's height in dp. For example, a 720dp-tall
        // screen caps the dialog at 633.6dp.
        val screenHeight = configuration.screenHeightDp.dp
        val dialogHeight = screenHeight * 0.88f // 88% of screen height

        SpringEntrance {
            Surface(
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .heightIn(max = dialogHeight),
                shape = RoundedCornerShape(CornerMedium),
                colors = SurfaceDefaults.colors(containerColor = AppColors.Ink)
            ) {
                // The requesters are remembered so the same instances survive recomposition. Each
                // button requester is attached to its button, and only contentFocusRequester is
                // asked for focus in this function.
                val closeFocusRequester = remember { FocusRequester() }
                val watchFocusRequester = remember { FocusRequester() }
                val notifyFocusRequester = remember { FocusRequester() }
                val contentFocusRequester = remember { FocusRequester() }
                val watchChannel = state.watchChannel
                val game = state.game
                // A channel alone is not enough. A finished game (neither live nor upcoming) gets
                // no watch button even when watchChannel is set.
                val canWatch = watchChannel != null && (game.isLive || game.isUpcoming)

                // Keyed on Unit, so it runs once when the dialog enters composition. Later state
                // changes (loading finishing, errors) do not pull focus back to the body.
                LaunchedEffect(Unit) {
                    contentFocusRequester.requestFocus()
                }

                val scrollState = rememberScrollState()
                val scope = rememberCoroutineScope()

                Column(
                    modifier = Modifier
                        .widthIn(max = 600.dp)
                        .padding(horizontal = 18.dp, vertical = DialogVerticalPadding),
                    verticalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.dividerSpacing)
                ) {
                    DetailHeader(state, onTeamClick, showScores, onShowStandings)

                    // weight with fill = false lets the body shrink to fit within the dialog's max
                    // height, so the header and buttons stay on screen. It does not stretch the
                    // body when its content is short.
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .verticalScroll(scrollState)
                            .focusRequester(contentFocusRequester)
                            .focusable()
                            // D-pad up/down scrolls the detail content while it can scroll
                            .onPreviewKeyEvent { event ->
                                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                                // viewportSize is in pixels. A 400px-tall visible area scrolls
                                // 200px per key press.
                                val step = scrollState.viewportSize / 2f
                                when {
                                    // Returning true consumes the key so focus stays on the body
                                    // while it scrolls. At the bottom canScrollForward is false,
                                    // the key falls through to false, and normal focus search
                                    // moves down to the buttons.
                                    event.key == Key.DirectionDown && scrollState.canScrollForward -> {
                                        scope.launch { scrollState.animateScrollBy(step) }
                                        true
                                    }
                                    // Mirrors the down case. At the top the key is not consumed,
                                    // so focus can move up into the header.
                                    event.key == Key.DirectionUp && scrollState.canScrollBackward -> {
                                        scope.launch { scrollState.animateScrollBy(-step) }
                                        true
                                    }
                                    else -> false
                                }
                            },
                        verticalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.dividerSpacing)
                    ) {
                        // Order matters. A summary already present wins over both loading and
                        // error, so a reload keeps showing the old summary. If nothing is loading,
                        // there is no error and there is no summary, the body renders empty.
                        if (state.isLoading && state.summary == null) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.dividerSpacing)
                            ) {
                                CircularProgressIndicator(modifier = Modifier.size(22.dp), color = AppColors.Gold)
                                Text(
                                    text = stringResource(R.string.sports_loading),
                                    color = AppColors.Lilac,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        } else if (state.errorMessage != null && state.summary == null) {
                            // The fixed sports_no_games title is shown above the raw error text
                            // from state.
                            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                                Text(
                                    text = stringResource(R.string.sports_no_games),
                                    color = AppColors.Rose,
                                    style = MaterialTheme.typography.titleMedium
                                )
                                Text(
                                    text = state.errorMessage,
                                    color = AppColors.Lilac,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        } else if (state.summary != null) {
                            // Standings and the game's odds come along with the summary, so
                            // DetailBody receives all of its data from this one state.
                            DetailBody(state.summary, state.standings, state.game.odds, showScores)
                        }
                    }

                    @OptIn(ExperimentalLayoutApi::class)
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.dividerSpacing, Alignment.End),
                        verticalArrangement = Arrangement.spacedBy(DialogRowSpacing)
                    ) {
                        // Uses the same condition as the error branch above, so Retry appears
                        // exactly when the error text is shown.
                        if (state.errorMessage != null && state.summary == null) {
                            DialogButton(
                                label = stringResource(R.string.common_retry),
                                onClick = onRetry
                            )
                        }
                        // The label is a literal rather than a string resource, so it is not
                        // localized.
                        if (showFantasy) {
                            DialogButton(
                                label = "🏈  Fantasy",
                                onClick = { onShowFantasy() }
                            )
                        }
                        // The reminder button is shown in every state, including while loading or
                        // after an error.
                        DialogButton(
                            label = stringResource(R.string.sports_get_notified),
                            focusRequester = notifyFocusRequester,
                            onClick = onSetReminder
                        )
                        // The null check repeats part of canWatch so watchChannel is smart-cast to
                        // non-null for the onOpen lambda.
                        if (canWatch && watchChannel != null) {
                            DialogButton(
                                label = stringResource(R.string.sports_open_stream),
                                focusRequester = watchFocusRequester,
                                onClick = { onOpen(watchChannel) }
                            )
                        }
                        // Close is always present. Alignment.End packs the buttons to the right,
                        // and FlowRow wraps them onto further rows spaced by DialogRowSpacing when
                        // 600dp is too narrow.
                        DialogButton(
                            label = stringResource(R.string.common_close),
                            focusRequester = closeFocusRequester,
                            onClick = onDismiss
                        )
                    }

                    // Given the live/upcoming check, canWatch is false here only because
                    // watchChannel is null. So the hint explains a missing watch button and never
                    // appears for finished games.
                    if (!canWatch && (game.isLive || game.isUpcoming)) {
                        val hint = state.watchNotice
                        if (hint != null) {
                            Text(
                                text = hint,
                                modifier = Modifier.fillMaxWidth(),
                                color = AppColors.Muted,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }
        }

        // Drawn after the dialog in the same Box, so it sits on top. The dialog stays composed
        // underneath and keeps its scroll position.
        if (teamDetail != null) {
            // matchParentSize sizes the scrim to the outer Box, which takes its size from the
            // dialog. A tap on the dimmed area calls onCloseTeamDetail.
            Box(modifier = Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.55f)).silentClickable(onCloseTeamDetail), contentAlignment = Alignment.Center) {
                // Consumes clicks so taps on the panel don't close it
                Box(modifier = Modifier.silentClickable {}) { TeamDetailPanel(teamDetail, onCloseTeamDetail, onBackFromTeamDetail) }
            }
        }
    }
}
