/*
 * Decides what a program click does. It is ignored while a preview is active or the channel is
 * locked. If the program is airing now, it starts a preview on a different channel or restarts
 * playback on the already selected one. If it is not airing, the click is stored as a pending
 * preview. The preview flag is cleared before either path runs.
 */
package app.home.flow

import android.util.Log
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Callback for a channel/program selection that starts, resumes or queues the preview.
 */
class ProgramPreviewClickHandler(
    private val isLocked: (Channel) -> Boolean,
    private val viewModel: HomeViewModel,
    private val playbackStarter: (Channel, Category, Any?, Long?, Long?) -> Unit,
    private val streamResolver: (Channel) -> Any?,
    private val uiStateFlow: State<HomeUiState>,
    private val previewSetter: MutableState<Boolean>
) : (Channel, Program) -> Unit {
    override fun invoke(channel: Channel, program: Program) {
        val locked = isLocked(channel)
        if (uiStateFlow.value.previewActive || locked) return

        val now = System.currentTimeMillis()
        // The start time is inclusive and the end time exclusive, so a program ending exactly now
        // is not current.
        val isCurrent = now >= program.startTime && now < program.endTime
        previewSetter.value = false

        if (isCurrent) {
            val sameChannel = uiStateFlow.value.selectedChannelId == channel.id
            if (!sameChannel) {
                viewModel.startPreview(channel, isUserInitiated = true)
            } else {
                // Pauses first, then restarts with the selected category, resolved stream info,
                // the profile id for a combined M3U source (otherwise null) and the state's
                // categoryId.
                val paused = viewModel.pausePreview(channel)
                if (!paused) {
                    Log.i("PlaybackOwner", "pausePreview no-op (single shared engine)")
                }
                val selectedCategory = uiStateFlow.value.category
                val streamInfo = streamResolver(channel)
                val activeSource = uiStateFlow.value.activeSource as? ActiveLiveSource.CombinedM3uSource
                val sourceCategoryId = uiStateFlow.value.categoryId
                playbackStarter(channel, selectedCategory, streamInfo, activeSource?.profileId, sourceCategoryId)
            }
        } else {
            viewModel.pendingPreview.value = Pair(channel, program)
        }
    }
}
