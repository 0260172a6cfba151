package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Keeps the current selection while it still exists, otherwise falls back to the first recording.
internal suspend fun SelectRecordingItemJob(stateHolder: State<SettingsUiState>, selectedId: MutableState<String?>) {
    // An empty list always clears the selection, so first() below never runs on an empty list.
    selectedId.value = when {
        stateHolder.value.recordings.isEmpty() -> null
        selectedId.value == null -> stateHolder.value.recordings.first().id
        stateHolder.value.recordings.any { it.id == selectedId.value } -> selectedId.value
        else -> stateHolder.value.recordings.first().id
    }
}
