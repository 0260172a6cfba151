/*
 * Looks up the F1 channel for the active provider and either passes it to the channel callback or
 * sets the pop-out's noWatchChannel flag.
 */
package app.sports.ui

import android.util.Log
import app.playback.flow.ChannelCallbackAdapter
import com.bririro.app.ui.screens.sports.SportsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class F1WatchChannelJob(
    val viewModel: SportsViewModel,
    val onChannelSelected: ChannelCallbackAdapter,
) {
    suspend fun run() {
        // The flag is cleared first so that a true left by an earlier run does not stay set when
        // this run finds a channel.
        viewModel.popOutState.update { state -> state.copy(noWatchChannel = false) }
        // Only the first emission of the active-provider flow is read, and any exception there is
        // treated the same as having no provider.
        val providerId = runCatching { viewModel.providerRepository.getActiveProvider().first()?.id }.getOrNull()
        if (providerId == null) {
            Log.i("F1Watch", "no F1 channel: no active provider")
            viewModel.popOutState.update { state -> state.copy(noWatchChannel = true) }
            return
        }
        val f1Channel = viewModel.findF1Channel(providerId)
        if (f1Channel == null) {
            Log.i("F1Watch", "no F1 channel in your lineup")
            viewModel.popOutState.update { state -> state.copy(noWatchChannel = true) }
        } else {
            Log.i("F1Watch", "tune F1 -> ${f1Channel.name} (id=${f1Channel.id})")
            onChannelSelected.invoke(f1Channel)
        }
    }
}
