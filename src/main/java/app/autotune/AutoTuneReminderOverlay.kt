package app.autotune

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.autotune.ButtonComposables.firstButtonContent
import app.autotune.ButtonComposables.secondButtonContent
import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel
import com.bririro.domain.model.Channel

/**
 * The overlay of a due programme reminder: the programme, its channel and the countdown, with "tune now" and
 * "cancel". [onTune] gets the channel when the countdown ends or the user tunes.
 */
@Composable
fun AutoTuneReminderOverlay(
    onTune: (Channel) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AutoTuneReminderViewModel = hiltViewModel(),
) {
    launchTuneEffect(viewModel, onTune)
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    if (!state.value.active) return
    val focusRequester = remember { FocusRequester() }
    // The given ScreenContentFactory (kind 0) draws the overlay's content in its box.
    Box(modifier) {
        ScreenContentFactory(viewModel, focusRequester, state, 0).invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
    LaunchedEffect(state.value.reminderId) { runCatching { focusRequester.requestFocus() } }
}

/** Hands each channel the view model tunes to on to [onTune]. */
@Composable
fun launchTuneEffect(viewModel: AutoTuneReminderViewModel, onTune: (Channel) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.events.collect { onTune(it) }
    }
}

@Composable
fun renderOverlayContent(
    state: State<AutoTuneReminderUiState>,
    viewModel: AutoTuneReminderViewModel,
    focusRequester: FocusRequester,
    scope: BoxScope,
): Any {
    val value = state.value
    with(scope) {
        Column(
            Modifier.align(Alignment.BottomEnd)
                .padding(32.dp)
                .background(Color.Black.copy(alpha = 0.85f), RoundedCornerShape(12.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(value.programTitle, color = Color.White)
            Text(value.channelName, color = Color.White.copy(alpha = 0.7f))
            Text("Tuning in ${value.secondsRemaining}s", color = Color.White)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                if (value.canTune) {
                    Button({ AutoTuneReminderAction(viewModel, 1).invoke() }, Modifier.focusRequester(focusRequester)) { firstButtonContent() }
                    Button({ AutoTuneReminderAction(viewModel, 0).invoke() }) { secondButtonContent() }
                } else {
                    Button({ AutoTuneReminderAction(viewModel, 0).invoke() }, Modifier.focusRequester(focusRequester)) { secondButtonContent() }
                }
            }
        }
    }
    return Unit
}
