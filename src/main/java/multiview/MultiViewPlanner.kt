package multiview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import com.bririro.domain.model.Channel

/**
 * The fixed multiview's planner for [channel]: the four slots with the channel each holds; choosing a slot puts the
 * channel there (AssignChannelAction: once, and within the subscription's connections, else the limit message
 * shows). [onOpenMultiView] opens the multiview on the planned slots.
 */
@Composable
fun MultiViewPlannerDialog(
    channel: Channel,
    onDismiss: () -> Unit,
    onOpenMultiView: () -> Unit,
    viewModel: MultiViewViewModel = hiltViewModel(),
) {
    @Suppress("UNCHECKED_CAST")
    val slots by (viewModel.multiViewSlots.slotsFlow as kotlinx.coroutines.flow.StateFlow<List<Channel?>>).collectAsStateWithLifecycle()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.background(Color.DarkGray).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Multiview: ${channel.name}", color = Color.White)
            slots.forEachIndexed { index, held ->
                Button(
                    onClick = AssignChannelAction(channel, true, held?.id == channel.id, viewModel, index)::invoke,
                    modifier = Modifier.testTag("multiview_plan_$index"),
                ) { Text("Slot ${index + 1} · ${held?.name ?: "Empty"}") }
            }
            state.statusMessage?.let { Text(it, color = Color.White) }
            Button(onClick = onOpenMultiView) { Text("Open multiview") }
        }
    }
}
