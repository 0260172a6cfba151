/*
 * Acts as one callback whose behaviour is fixed by the action code given at construction. Code 0
 * selects a category, 1 plays a replay program, 2 picks an audio track and 3 picks a subtitle
 * track; any other code plays an episode. Each branch casts the incoming value to the type its
 * action expects, so a value of the wrong type throws ClassCastException. The caller's
 * loadingState is cleared by every branch.
 */
package app.player.coroutines

import app.player.coroutines.PlayerUtils2.Companion.openEpgOverlay
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Episode
import com.bririro.domain.model.Program
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState

internal class PlayerCallbacks(
    private val viewModel: PlayerViewModel,
    private val loadingState: MutableState<Boolean>,
    private val action: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (action) {
            0 -> {
                val category = value as Category
                viewModel.pendingLoading.value = false
                viewModel.currentCategoryId = category.id
                viewModel.selectedCategoryId.value = category.id
                viewModel.isVirtualCategory = category.isVirtual
                viewModel.loadCategoryChannels(category.id, viewModel.currentProviderId, category.isVirtual, viewModel.currentInternalId)
                // The loading flag is cleared, and the EPG overlay opened, only when the flag was
                // set at the time the category was picked.
                if (loadingState.value) {
                    loadingState.value = false
                    openEpgOverlay(viewModel, false)
                }
            }
            1 -> {
                val program = value as Program
                // playReplay suspends, so it is launched in the view model's scope and
                // loadingState is cleared before the replay finishes.
                viewModel.viewModelScope.launch {
                    viewModel.playReplay(program)
                }
                loadingState.value = false
            }
            2 -> {
                val position = value as Int
                // User interaction is reported before the track changes, here and for subtitles.
                viewModel.onUserInteraction()
                viewModel.selectAudioTrack(position)
                loadingState.value = false
            }
            3 -> {
                val position = value as Int
                viewModel.onUserInteraction()
                viewModel.selectSubtitleTrack(position)
                loadingState.value = false
            }
            else -> {
                val episode = value as Episode
                loadingState.value = false
                viewModel.playEpisode(episode, true)
            }
        }
    }
}
