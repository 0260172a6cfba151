package app.sports.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** Once the tab [expectedId] is selected and has games, requests focus and sets [inProgress] on success. */
suspend fun CoroutineScope.refreshWhenSelected(
    expectedId: String,
    inProgress: MutableState<Boolean>,
    uiState: State<SportsUiState>,
    focusRequester: FocusRequester,
) {
    // Once the flag is set, later calls do nothing.
    if (inProgress.value) return
    // The call skips an unexpected tab, the F1 tab, or an empty game list, and leaves the flag
    // unset so a later call can try again.
    if (uiState.value.selectedTab.id != expectedId || uiState.value.selectedTab is F1Tab || uiState.value.games.isEmpty()) return
    // The flag is set only when the request did not throw, so a failed request is retried on the
    // next call.
    if (runCatching { focusRequester.requestFocus() }.isSuccess) inProgress.value = true
}
