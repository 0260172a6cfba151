/*
 * Two flow collectors keep player and settings state in step with channel lists.
 * `updatePlayerChannels` takes a (numbering mode, channel list) pair and writes the mode and the
 * list into the view model. It then finds the current channel again in the new list, first by id
 * and then by stream URL, and publishes that channel and its number when it is found.
 * `preloadEpgSummary` resolves a provider's EPG summary and stores it, together with that
 * provider's channels, in the settings UI state under the provider id. `loadEpgSummary` takes an
 * untyped list, casts it unchecked to `T` and emits it.
 */
package app.player.coroutines

import android.util.Log
import app.library.browse.EpgRepositoryImpl
import app.playback.PlaybackSeekController
import app.core.MultiTypeHandler
import app.ui.settings.SettingsUiState
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.EpgResolutionSummary
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal fun interface ChannelListUpdater<T> : FlowCollector<T?> {
    /** [emit] of a channel list, under the name its compiled frame (app.ui.settings.LoadListContinuation) resumes. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadEpgSummary(channels: List<*>?) = emit(channels as T?)

    companion object {
        fun updatePlayerChannels(
            viewModel: PlayerViewModel,
            requestedChannelId: Long,
        ): FlowCollector<Pair<ChannelNumberingMode, List<Channel>>> =
            FlowCollector { (mode, channels) ->
                viewModel.channelNumberingMode = mode
                // Runs after the new mode is assigned, so the change is reported with the mode
                // already set.
                viewModel.onChannelNumberingChanged()
                viewModel.updateChannelList(channels)
                viewModel.channelsFlow.value = channels
                // An id of -1 means no current channel. Example: current -1 and requested 42 gives
                // a search for id 42.
                var targetId = viewModel.currentChannelId
                if (targetId == -1L) {
                    targetId = requestedChannelId
                }
                if (targetId != -1L) {
                    // This searches `viewModel.channelList`, not the collected list. No match
                    // gives -1, which sends control to the URL fallback. When both ids are -1 the
                    // old index is kept, so the fallback runs only if that index was already -1.
                    viewModel.currentChannelIndex = viewModel.channelList.value.indexOfFirst { (it as Channel).id == targetId }
                }
                // Fall back to matching by stream URL
                if (viewModel.currentChannelIndex == -1) {
                    viewModel.currentChannelIndex =
                        viewModel.channelList.value.indexOfFirst { (it as Channel).streamUrl == viewModel.currentStreamUrl }
                }
                val index = viewModel.currentChannelIndex
                if (index != -1) {
                    // The stored channel goes through `mapChannel` before it is published.
                    val channel = AppDatabase.mapChannel(viewModel.channelList.value[index] as Channel)
                    viewModel.channelState.value = channel
                    PlayerViewModel.onCurrentChannelUpdated(viewModel)
                    // The number depends on the channel and on its position in the list.
                    val number = PlaybackSeekController.channelNumberFor(
                        viewModel,
                        viewModel.channelList.value[viewModel.currentChannelIndex] as Channel,
                        viewModel.currentChannelIndex,
                    )
                    viewModel.currentChannelNumber.value = number
                } else if (channels.isNotEmpty()) {
                    val currentId = viewModel.currentChannelId
                    if (currentId != -1L) {
                        Log.d(
                            "PlayerViewModel",
                            "Current channel id=$currentId not in displayed list (size=${channels.size})",
                        )
                    }
                }
            }

        // `update` swaps the state atomically. Adding the pair replaces any earlier entry for the
        // same provider id in both maps.
        fun preloadEpgSummary(
            provider: MultiTypeHandler,
            providerId: Long,
        ): FlowCollector<List<Channel>> =
            FlowCollector { channels ->
                val summary: EpgResolutionSummary =
                    (provider.primary as EpgRepositoryImpl).summaryResolver.resolve(providerId)
                (provider.secondary as MutableStateFlow<SettingsUiState>).update { state ->
                    state.copy(
                        channelsByProvider = state.channelsByProvider + (providerId to channels),
                        epgSummaryByProvider = state.epgSummaryByProvider + (providerId to summary),
                    )
                }
            }
    }
}
