package app.multiview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.fantasy.ui.PlayerRenderView
import app.playback.PlayerEngine
import app.playback.ResizeMode
import com.bririro.app.ui.screens.multiview.MultiViewViewModel

/**
 * The fixed multiview: the channels planned in the slots (MultiViewPlannerDialog), two a row, each on its engine.
 * D-pad focus on a slot moves the audio there; OK pins the audio to the slot (again: unpins). Back leaves.
 */
@Composable
fun FixedMultiViewScreen(onBack: () -> Unit, viewModel: MultiViewViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val slotFocus = remember { FocusRequester() }
    LaunchedEffect(viewModel) { viewModel.startFromSelection() }
    // The focused slot takes the D-pad focus once the slots are there.
    LaunchedEffect(state.slots.isNotEmpty(), block = suspendBlock(InvokeActionCoroutine(slotFocus, null)))
    BackHandler(onBack = onBack)

    Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (state.slots.isEmpty()) Text("No channels planned: choose a slot for a channel first.", color = Color.White)
        state.slots.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { slot ->
                    Surface(
                        onClick = { viewModel.toggleAudioPin(slot.index) },
                        modifier = Modifier.weight(1f).aspectRatio(16f / 9f)
                            .then(if (slot.index == state.focusedIndex) Modifier.focusRequester(slotFocus) else Modifier)
                            .onFocusChanged { if (it.isFocused) viewModel.focusSlot(slot.index) }
                            .border(2.dp, if (slot.index == state.focusedIndex) Color.White else Color.Transparent)
                            .testTag("multiview_slot_${slot.index}"),
                    ) {
                        (slot.playerEngine as? PlayerEngine)?.let { PlayerRenderView(it, ResizeMode.FIT, Modifier.fillMaxSize()) }
                        val status = slot.errorMessage ?: if (slot.isLoading) "Loading…" else null
                        Column(Modifier.fillMaxSize().padding(8.dp), verticalArrangement = Arrangement.Bottom) {
                            status?.let { Text(it, color = Color.White) }
                            Text(slot.title + if (slot.isAudioPinned) " · audio pinned" else "", color = Color.White, maxLines = 1)
                        }
                    }
                }
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}
