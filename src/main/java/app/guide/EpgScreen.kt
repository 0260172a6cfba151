package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The TV guide: a row per channel with its programmes laid out on the time window, the window
 * moved by half hours, the categories and channel modes to choose from, and the chosen
 * programme's details with its reminder. Choosing a channel goes to [onPlayChannel].
 */
@Composable
fun EpgScreen(
    onPlayChannel: (Channel) -> Unit,
    onBack: () -> Unit,
    viewModel: EpgViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val reminder by viewModel.reminderUiState.collectAsStateWithLifecycle()
    var details by remember { mutableStateOf<Pair<Channel, Program>?>(null) }
    val time = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    val rowHeight = when (state.selectedDensity) {
        EpgDensity.COMPACT -> 38.dp
        EpgDensity.STANDARD -> 44.dp
        EpgDensity.COMFORTABLE -> 52.dp
    }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.horizontalScroll(rememberScrollState())) {
            Button(onClick = onBack) { Text("Back") }
            Button(onClick = { viewModel.moveWindow(-1) }) { Text("◀ 30 min") }
            Button(onClick = { viewModel.jumpToNow() }) { Text("Now") }
            Button(onClick = { viewModel.moveWindow(1) }) { Text("30 min ▶") }
            EpgChannelMode.entries.forEach { mode ->
                Button(onClick = { viewModel.setChannelMode(mode) }) {
                    val label = mode.name.lowercase().replaceFirstChar { it.uppercase() }
                    Text(if (mode == state.selectedChannelMode) "• $label" else label)
                }
            }
            Button(onClick = { viewModel.setDensity(EpgDensity.entries[(state.selectedDensity.ordinal + 1) % EpgDensity.entries.size]) }) {
                Text("Rows: ${state.selectedDensity.name.lowercase()}")
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.horizontalScroll(rememberScrollState())) {
            Button(onClick = { viewModel.selectCategory(EpgViewModel.ALL_CATEGORIES) }) {
                Text(if (state.selectedCategoryId == EpgViewModel.ALL_CATEGORIES) "• All" else "All")
            }
            state.categories.forEach { category ->
                Button(onClick = { viewModel.selectCategory(category.id) }) {
                    Text(if (category.id == state.selectedCategoryId) "• ${category.name}" else category.name)
                }
            }
        }
        Text(
            "${time.format(Date(state.guideWindowStart))} – ${time.format(Date(state.guideWindowEnd))}",
            color = AppColors.TextSecondary,
        )
        state.error?.let { Text(it, color = AppColors.Coral) }
        details?.let { (channel, program) ->
            Column(modifier = Modifier.fillMaxWidth().background(AppColors.Graphite).padding(12.dp)) {
                Text(program.title, color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
                Text("${channel.name} · ${time.format(Date(program.startTime))} – ${time.format(Date(program.endTime))}", color = AppColors.TextSecondary)
                program.description?.let { Text(it, color = AppColors.TextSecondary) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { onPlayChannel(channel) }) { Text("Watch channel") }
                    if (program.startTime > System.currentTimeMillis()) {
                        Button(onClick = { viewModel.toggleReminder(channel, program) }) {
                            Text(if (reminder.isScheduled && reminder.programTitle == program.title) "Cancel reminder" else "Remind me")
                        }
                    }
                    Button(onClick = { details = null }) { Text("Close") }
                }
            }
        }
        val span = (state.guideWindowEnd - state.guideWindowStart).coerceAtLeast(1L)
        LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.fillMaxSize()) {
            items(state.channels, key = { it.id }) { channel ->
                Row(modifier = Modifier.height(rowHeight), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Button(onClick = { onPlayChannel(channel) }, modifier = Modifier.width(180.dp)) { Text(channel.name) }
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Row {
                            state.programsByChannel[channel.id].orEmpty().forEach { program ->
                                val start = maxOf(program.startTime, state.guideWindowStart)
                                val end = minOf(program.endTime, state.guideWindowEnd)
                                val widthDp = (900f * (end - start) / span).coerceAtLeast(24f)
                                Button(onClick = { details = channel to program; viewModel.loadReminderState(program) }, modifier = Modifier.width(widthDp.dp)) {
                                    Text(program.title, maxLines = 1)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
