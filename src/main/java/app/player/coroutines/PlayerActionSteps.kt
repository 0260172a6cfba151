package app.player.coroutines

import androidx.lifecycle.viewModelScope
import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The steps the given PlayerActionFunction's bound references call, under the names it calls them by.

/** The engine's position as a flow (PlayerActionFunction's skip back, kind 10). */
val PlayerEngine.positionMsFlow: StateFlow<Long> get() = positionMs

/**
 * Back from the local rewind to the live stream it replaced (PlayerActionFunction kind 9: the pending source stream,
 * played again): Media3PlayerEngine.leaveLocalRewind.
 */
fun PlayerEngine.restartPendingStream() {
    (this as? Media3PlayerEngine)?.leaveLocalRewind()
}

/** Records the programme on air on the current channel (kind 1): [PlayerRecordingActions.startManualRecording]. */
fun PlayerRecordingActions.Companion.startRecording(viewModel: PlayerViewModel) = startManualRecording(viewModel)

/** Stops the current channel's running recording (kind 2): [PlayerRecordingActions.stopCurrentRecording]. */
fun PlayerRecordingActions.Companion.stopRecording(viewModel: PlayerViewModel) = stopCurrentRecording(viewModel)

/**
 * The record key between the two (kind 3): stops the current channel's running recording, else records the programme
 * on air.
 */
fun PlayerRecordingActions.Companion.toggleRecordingOptions(viewModel: PlayerViewModel) {
    val channelId = viewModel.currentChannel.value?.id
    if (viewModel.recordingStatusOf(channelId) == com.bririro.domain.model.RecordingStatus.RECORDING) stopCurrentRecording(viewModel)
    else startManualRecording(viewModel)
}

/** Schedules the programme on air (else the next) with [recurrence] (kinds 4-6). */
fun PlayerRecordingActions.Companion.scheduleRecording(viewModel: PlayerViewModel, recurrence: RecordingRecurrence) =
    scheduleRecordingWithRecurrence(viewModel, recurrence)

/** Opens [series] through the screen's [navigation] (kind 18: the series picked); nothing while either is missing. */
fun PlayerRecordingActions.Companion.openSelected(series: Series?, navigation: ((Series) -> Unit)?) {
    if (series != null) navigation?.invoke(series)
}

/** The Yahoo account's Connect (kind 12): the device pairing. */
fun YahooFantasyViewModel.connect() = beginPairing()

/** The Yahoo account's Disconnect (kinds 13, 26): the session ended on the server and cleared, the pairing reset. */
fun YahooFantasyViewModel.disconnect() {
    resetPairing()
    viewModelScope.launch { client.disconnect() }
}

/** The media-sync card's Syncing… flag (PlayerActionFunction kind 21 raises it before the sync): SettingsViewModel.flagState. */
val com.bririro.app.ui.screens.settings.SettingsViewModel.isLoading: kotlinx.coroutines.flow.MutableStateFlow<Boolean> get() = flagState

/**
 * The text setting typed (the given PlayerViewModelFunction's selector 19, called at once, not launched): the only
 * text the settings view model takes so, the media-sync webhook URL (SettingsViewModel.updateInput).
 */
fun com.bririro.app.ui.screens.settings.SettingsViewModel.updateTextSetting(value: String) = updateInput(value)
