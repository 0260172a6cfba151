/*
 * Loops forever, putting the label text followed by the whole seconds since startTime into the
 * alternate server prompt's progress text every 1.5 seconds.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun ElapsedTimeUpdater(
    startTime: Long,
    labelFlow: MutableStateFlow<String>,
    viewModel: SettingsViewModel
) {
    while (true) {
        // Integer division truncates, so 3700 ms elapsed gives 3.
        val elapsed = (System.currentTimeMillis() - startTime) / 1000
        val msg = labelFlow.value
        // Retries the copy until compareAndSet succeeds, so concurrent state changes are not lost.
        while (true) {
            val immutableState = viewModel.mutableUiState.value
            val updated = immutableState.copy(
                alternateServerPrompt = immutableState.alternateServerPrompt.copy(
                    progressText = "$msg$elapsed"
                )
            )
            if (viewModel.mutableUiState.compareAndSet(immutableState, updated)) break
        }
        delay(1500L)
    }
}
