package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.composeIn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.width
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
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The TV guide: a row per channel with its programmes laid out on the time window (EpgGrid), the window
 * moved by half hours, the categories and channel modes to choose from, and the chosen
 * programme's details with its reminder and recordings. Choosing a channel goes to [onPlayChannel].
 */
@Composable
fun EpgScreen(
    onPlayChannel: (Channel) -> Unit,
    onBack: () -> Unit,
    viewModel: EpgViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val reminder by viewModel.reminderUiState.collectAsStateWithLifecycle()
    val recordingKeys by viewModel.recordingKeys.collectAsStateWithLifecycle()
    val details by viewModel.selectedProgram.collectAsStateWithLifecycle()
    val time = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        app.ui.sync.SyncStatusIndicator()
        // The time controls, channel modes, row densities, day and categories: the given options chain
        // (GuideOptionsOverlayContent -> CompactGuideDialogs.GuideOptionsOverlay -> GuideContentBuilder ->
        // GuideTimeControlsContent); the row's places 5-11 are named by no file, none is given.
        GuideOptionsOverlayContent(
            state, onBack, { viewModel.moveWindow(-1) }, { viewModel.jumpToNow() }, { viewModel.moveWindow(1) },
            null, null, null, null, null, null, null,
            { viewModel.setChannelMode(EpgChannelMode.ALL) }, { viewModel.setChannelMode(EpgChannelMode.FAVORITES) },
            { day: Long -> viewModel.showDay(day) }, { id: Long -> viewModel.selectCategory(id) }, { _: Long -> },
            { viewModel.setChannelMode(EpgChannelMode.SCHEDULED) }, { viewModel.setDensity(EpgDensity.COMPACT) },
            { viewModel.setDensity(EpgDensity.STANDARD) }, { viewModel.setDensity(EpgDensity.COMFORTABLE) },
            0, 0, 0, 0,
        ).invoke(currentComposer, 0)
        Text(
            "${time.format(Date(state.guideWindowStart))} – ${time.format(Date(state.guideWindowEnd))}",
            color = AppColors.TextSecondary,
        )
        state.error?.let { Text(it, color = AppColors.Coral) }
        // A recording's outcome and its conflict, through the given EpgModelCallback (kind 0).
        remember(viewModel) { EpgModelCallback(viewModel, 0) }.invoke(currentComposer, 0)
        details?.let { (channel, program) ->
            val now = System.currentTimeMillis()
            // The programme's details through the given ProgramOverlayLambda (CompactGuideDialogs.CompactGuideProgramOverlay).
            val overlayFocus = remember { androidx.compose.ui.focus.FocusRequester() }
            val overlayState = remember { mutableStateOf(false) }
            val overlay = ProgramOverlayLambda(
                program, state.programSearchQuery, now, channel, time, overlayState, overlayFocus, androidx.tv.material3.ButtonColors(),
                { viewModel.selectedProgram.value = null }, { onPlayChannel(channel) }, null,
                if (program.startTime <= now) null
                else if (reminder.isScheduled && reminder.programTitle == program.title) "Cancel reminder" else "Remind me",
                if (program.startTime > now) EpgProgramAction(viewModel, channel, program, 0) else null,
                null, null,
                if (program.endTime > now) EpgProgramAction(viewModel, channel, program, 1) else null,
                0,
            )
            androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth()) { overlay.invoke(this, currentComposer, 0) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (program.endTime > now) {
                    Button(onClick = EpgProgramAction(viewModel, channel, program, 2)) { Text("Record daily") }
                    Button(onClick = EpgProgramAction(viewModel, channel, program, 3)) { Text("Record weekly") }
                }
                // The channel's guide data chosen by hand: the given EpgSearchJob fills the dialog's candidates.
                Button(onClick = { viewModel.viewModelScope.launch { EpgSearchJob(true, viewModel, channel, channel.name).invoke(this) } }) { Text("Guide data") }
            }
        }
        // The channel's guide data chosen by hand, through the given EpgModelCallback (its overlay kind).
        remember(viewModel) { EpgModelCallback(viewModel, 1) }.invoke(currentComposer, 0)
        // A locked channel (parental control) asks for the PIN first: the given EpgRenderNode's check and request,
        // and the given PinEntryHandler's submit (submitParentalPin plays the parked channel once the PIN is right).
        val pendingAction = remember { mutableStateOf<PendingProtectedAction?>(null) }
        val showPinDialog = remember { mutableStateOf(false) }
        val pinError = remember { mutableStateOf<String?>(null) }
        val pinDetails = remember { mutableStateOf<Pair<Channel, Program>?>(null) }
        val stateHolder = rememberUpdatedState(state)
        if (showPinDialog.value) {
            var pin by remember { mutableStateOf("") }
            val scope = rememberCoroutineScope()
            val submit = PinEntryHandler(
                scope, viewModel, LocalContext.current, pendingAction, showPinDialog, pinError,
                { channel: Channel, _: Long, _: Boolean, _: Long?, _: List<Channel> -> onPlayChannel(channel) },
                state.channels.firstOrNull()?.providerId ?: 0L, false,
                { channel: Channel, _: Program, _: Long, _: Boolean, _: Long?, _: List<Channel> -> onPlayChannel(channel) },
                pinDetails, stateHolder,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Enter the PIN", color = AppColors.Snow)
                BasicTextField(
                    value = pin, onValueChange = { pin = it }, singleLine = true,
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.Snow),
                    modifier = Modifier.background(AppColors.Graphite).padding(8.dp).width(120.dp),
                )
                Button(onClick = { submit(pin) }) { Text("Unlock") }
                Button(onClick = { showPinDialog.value = false; pendingAction.value = null }) { Text("Cancel") }
                pinError.value?.let { Text(it, color = AppColors.Coral) }
            }
        }
        // The parental control level set now; a category unlocked with the PIN in this session (submitParentalPin) stays open.
        val parentalLevel by viewModel.preferencesRepository.parentalControlLevel.collectAsStateWithLifecycle(null)
        val isLocked = { channel: Channel ->
            val unlocked = channel.categoryId?.let { category ->
                viewModel.guideContext.value?.let { viewModel.parentalControlManager.isUnlocked(it.providerId, category) }
            } == true
            !unlocked && EpgRenderNode.isChannelLocked(channel, state.categories.associateBy { it.id }, parentalLevel ?: 0)
        }
        // A locked channel's programme opens once the PIN is right.
        LaunchedEffect(pinDetails.value) {
            pinDetails.value?.let { (channel, program) -> viewModel.selectProgram(channel, program) }
            pinDetails.value = null
        }
        // The given guide grid: rows by channel, programmes on the time line, the now line; its programmes are keyed by the guide's channel id.
        EpgGrid(
            channels = state.channels,
            favoriteChannelIds = state.favoriteChannelIds,
            programsByChannel = state.channels.mapNotNull { channel -> channel.epgChannelId?.let { it to state.programsByChannel[channel.id].orEmpty() } }.toMap(),
            startMillis = state.guideWindowStart,
            endMillis = state.guideWindowEnd,
            density = state.selectedDensity,
            onChannelClick = { channel ->
                if (isLocked(channel)) pendingAction.requestPinUnlock(pinError, showPinDialog, PendingChannelPlay(channel, state.channels))
                else onPlayChannel(channel)
            },
            onProgramClick = { channel, program ->
                if (isLocked(channel)) pendingAction.requestPinUnlock(pinError, showPinDialog, PendingProgramDetails(channel, program))
                else viewModel.selectProgram(channel, program)
            },
            // Near the end of the channels loaded, the category's next page loads.
            onChannelFocused = { _, _, index -> viewModel.onGuideRowFocused(index) },
            onProgramFocused = { _, _, index -> viewModel.onGuideRowFocused(index) },
            recordingKeys = recordingKeys,
        )
    }
}

/** The guide's content that its view model alone drives (the given EpgModelCallback, kind 0): [GuideRecordingNotices]. */
fun guideContentLambda(viewModel: EpgViewModel, composer: Composer, changed: Int): Any {
    composeIn(composer) { GuideRecordingNotices(viewModel) }
    return Unit
}

/** The guide's overlay (EpgModelCallback's other kind): [GuideOverrideOverlay]. */
fun guideOverlayLambda(viewModel: EpgViewModel, composer: Composer, changed: Int): Any {
    composeIn(composer) { GuideOverrideOverlay(viewModel) }
    return Unit
}

/**
 * A recording's outcome as a toast, once (the given EpgToastLambda then clears it from the state), and a recording
 * conflict's line: "Schedule anyway" (the given ScheduleRecordingJob) or OK.
 */
@Composable
private fun GuideRecordingNotices(viewModel: EpgViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    state.recordingMessage?.let { message -> LaunchedEffect(message) { EpgToastLambda(context, message, viewModel, null).invoke(this, null) } }
    state.pendingRecordingConflict?.let { conflict ->
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("${conflict.programTitle} conflicts with ${conflict.conflictingItems.size} scheduled recording(s)", color = AppColors.Coral)
            Button(onClick = { viewModel.viewModelScope.launch { ScheduleRecordingJob(viewModel, conflict).invoke(this) } }) { Text("Schedule anyway") }
            Button(onClick = { viewModel.uiState.update { it.copy(pendingRecordingConflict = null) } }) { Text("OK") }
        }
    }
}

/** The guide-data dialog of the channel it is open for (CompactGuideDialogs.EpgOverrideDialog): search, pick, clear. */
@Composable
private fun GuideOverrideOverlay(viewModel: EpgViewModel) {
    val override by viewModel.overrideStateFlow.collectAsStateWithLifecycle()
    override.channel?.let { channel ->
        CompactGuideDialogs.EpgOverrideDialog(
            override,
            onDismiss = { viewModel.overrideStateFlow.value = EpgOverrideUiState() },
            onSearch = { query -> viewModel.viewModelScope.launch { EpgSearchJob(false, viewModel, channel, query).invoke(this) } },
            onSelect = { candidate -> viewModel.viewModelScope.launch { applyEpgOverride(viewModel, channel, candidate) } },
            onClear = { viewModel.viewModelScope.launch { clearEpgOverride(viewModel, channel) } },
        )
    }
}

/** A programme in one line: [time] (its time label), the channel's name and the title; [isSelected] marks the chosen one. */
@Composable
fun ProgramDetails(time: String, channel: Channel, program: Program, isSelected: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.background(if (isSelected) AppColors.Slate else AppColors.Ink).padding(8.dp)) {
        Text(time, color = AppColors.TextSecondary)
        Text(channel.name, color = AppColors.TextSecondary)
        Text(program.title, color = AppColors.Snow)
    }
}
