package app.dvr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.bririro.app.ui.screens.dvr.DvrViewModel
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus
import java.text.DateFormat
import java.util.Date

/**
 * The recordings screen: what is recording now, what is scheduled, and what has finished (done, failed or
 * cancelled), each row with its actions. [onPlayRecording] opens a finished recording in the player.
 */
@Composable
fun DvrScreen(
    onPlayRecording: (RecordingItem) -> Unit,
    currentRoute: String,
    onNavigate: (String) -> Unit,
    viewModel: DvrViewModel = hiltViewModel(),
) {
    val state = viewModel.recordingsState.collectAsStateWithLifecycle()
    val primary = remember { FocusRequester() }
    val secondary = remember { FocusRequester() }
    // Focus starts on the first running recording, if there is one, once (the given RecordingStatusCollector), run
    // from that recording's row as it comes in (before, its requester is attached to nothing).
    val focused = remember { mutableStateOf(false) }
    val firstRowEffect: @Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.value.activeRecordingId(), block = RecordingStatusCollector(focused, state, primary, null) as Any as suspend CoroutineScope.() -> Unit)
    }
    Column(Modifier.fillMaxSize().background(Color.Black).padding(32.dp)) {
        dvrScreenContent({ onNavigate(currentRoute) }, state, onPlayRecording, viewModel, primary, secondary, this, firstRowEffect)
    }
}

@Composable
fun dvrScreenContent(
    onBack: () -> Unit,
    state: State<DvrUiState>,
    onPlayRecording: (RecordingItem) -> Unit,
    viewModel: DvrViewModel,
    primary: FocusRequester,
    secondary: FocusRequester,
    scope: ColumnScope,
    firstRowEffect: @Composable () -> Unit = {},
) {
    val value = state.value
    Text("Recordings", color = Color.White, fontSize = 28.sp)
    // Why the last action was refused ("Only finished recordings can be deleted." ...).
    viewModel.message.collectAsStateWithLifecycle().value?.let { Text(it, color = Color(0xFFE57373)) }
    if (value.activeRecordings.isEmpty() && value.upcomingRecordings.isEmpty() && value.completedRecordings.isEmpty()) {
        Text("No recordings yet. Record a programme from the guide.", color = Color.White.copy(alpha = 0.7f), modifier = Modifier.padding(top = 16.dp))
        return
    }
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 16.dp)) {
        section("Recording now", value.activeRecordings, 0, primary, onPlayRecording, viewModel, firstRowEffect)
        section("Scheduled", value.upcomingRecordings, 1, if (value.activeRecordings.isEmpty()) primary else secondary, onPlayRecording, viewModel)
        section("Finished", value.completedRecordings, 2, null, onPlayRecording, viewModel)
    }
}

private fun androidx.compose.foundation.lazy.LazyListScope.section(
    title: String,
    recordings: List<RecordingItem>,
    index: Int,
    firstFocus: FocusRequester?,
    onPlayRecording: (RecordingItem) -> Unit,
    viewModel: DvrViewModel,
    firstRowEffect: @Composable () -> Unit = {},
) {
    if (recordings.isEmpty()) return
    item { showDvrSectionHeader(title, index, true) }
    items(recordings, key = { it.id }) { recording ->
        val requester = if (recording === recordings.first()) firstFocus else null
        if (recording === recordings.first()) firstRowEffect()
        showDvrRow(
            recording,
            requester ?: remember { FocusRequester() },
            // The given DvrRecordingAction's kinds of this section: play, stop (a scheduled row's cancel) and delete.
            { RecordingItemCallback(onPlayRecording, recording, 0).invoke(); DvrRecordingAction(viewModel, recording, index * 3).invoke() },
            { DvrRecordingAction(viewModel, recording, index * 3 + 1).invoke() },
            { DvrRecordingAction(viewModel, recording, index * 3 + 2).invoke() },
            {},
        )
    }
}

@Composable
fun showDvrSectionHeader(text: String, index: Int, enabled: Boolean = true) {
    Text(text, color = if (enabled) Color.White else Color.Gray, fontSize = 20.sp, modifier = Modifier.padding(top = if (index == 0) 0.dp else 12.dp))
}

/** One recording: its title, channel, time and status, with play (finished), stop (running) and delete. */
@Composable
fun showDvrRow(
    item: RecordingItem,
    focusRequester: FocusRequester,
    onPlay: () -> Unit,
    onStop: () -> Unit,
    onDelete: () -> Unit,
    onSelect: () -> Unit,
) {
    val time = remember(item.scheduledStartMs) { DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(item.scheduledStartMs)) }
    Row(
        Modifier.fillMaxWidth().background(Color.White.copy(alpha = 0.08f)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (item.status == RecordingStatus.RECORDING) showLivePulseDot(Modifier)
        Column(Modifier.weight(1f)) {
            Text(item.programTitle ?: item.channelName, color = Color.White)
            Text("${item.channelName} · $time · ${statusLabel(item)}", color = Color.White.copy(alpha = 0.7f))
        }
        when (item.status) {
            RecordingStatus.RECORDING -> showDvrActionChip("Stop", Color(0xFFE53935), focusRequester, onStop)
            // A scheduled run is not deleted (DeleteRecordingJob keeps it); its stop cancels it, and the cancelled
            // run is deleted from the finished ones.
            RecordingStatus.SCHEDULED -> showDvrActionChip("Cancel", Color(0xFFFB8C00), focusRequester, onStop)
            RecordingStatus.COMPLETED -> showDvrActionChip("Play", Color(0xFF43A047), focusRequester, onPlay)
            else -> showDvrActionChip("Delete", Color(0xFF757575), focusRequester, onDelete)
        }
        if (item.status == RecordingStatus.COMPLETED || item.status == RecordingStatus.RECORDING) {
            showDvrActionChip("Delete", Color(0xFF757575), remember { FocusRequester() }, onDelete)
        }
    }
}

/** The label a row shows for its status; a failed recording shows its reason when it has one. */
fun statusLabel(item: RecordingItem): String = when (item.status) {
    RecordingStatus.SCHEDULED -> "Scheduled"
    RecordingStatus.RECORDING -> "Recording"
    RecordingStatus.COMPLETED -> "Done"
    RecordingStatus.FAILED -> item.failureReason?.let { "Failed: $it" } ?: "Failed"
    RecordingStatus.CANCELLED -> "Cancelled"
}

@JvmName("showDvrActionChip")
@Composable
fun showDvrActionChip(label: String, color: Color, focusRequester: FocusRequester, onClick: () -> Unit) {
    Button(onClick, Modifier.focusRequester(focusRequester)) {
        Box(Modifier.size(8.dp).background(color, CircleShape))
        Text(label, modifier = Modifier.padding(start = 6.dp))
    }
}

@Composable
fun showLivePulseDot(modifier: Modifier = Modifier) {
    Box(modifier.size(10.dp).background(Color(0xFFE53935), CircleShape))
}

// homeA
/** [dvrScreenContent] in the compiled form the given app/browse/filter/ScreenLambda (kind 1) calls, with no first-row effect. */
fun dvrScreenContent(
    onBack: () -> Unit,
    state: State<DvrUiState>,
    onPlayRecording: (RecordingItem) -> Unit,
    viewModel: DvrViewModel,
    primary: FocusRequester,
    secondary: FocusRequester,
    scope: ColumnScope,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): Any = app.pin.runCompiled(composer, changed) { dvrScreenContent(onBack, state, onPlayRecording, viewModel, primary, secondary, scope) }

// settingsC: the recordings' section headers as list items under the names app/ui/sync/DispatchFunction3 calls
// (kinds 1-3): each [showDvrSectionHeader], shown enabled while its section has recordings.
@Composable
fun dvrSectionAItem(state: State<DvrUiState>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    showDvrSectionHeader("Recording now", 0, state.value.activeRecordings.isNotEmpty())
    return Unit
}

@Composable
fun dvrSectionBItem(state: State<DvrUiState>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    showDvrSectionHeader("Scheduled", 1, state.value.upcomingRecordings.isNotEmpty())
    return Unit
}

@Composable
fun dvrSectionCItem(state: State<DvrUiState>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    showDvrSectionHeader("Finished", 2, state.value.completedRecordings.isNotEmpty())
    return Unit
}
