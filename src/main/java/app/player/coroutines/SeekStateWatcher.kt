/*
 * Watches player state with transformLatest, which cancels the previous transform when a new state
 * arrives, and hands its output to CombineBranch.
 */
package app.player.coroutines

import app.playback.flow.CombineBranch
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.transformLatest

class SeekStateWatcher(private val viewModel: PlayerViewModel) {
    suspend fun watch() {
        // Both Ref holders outlive single emissions, letting the collector carry the previous mode
        // and the polling job between them.
        val previousMode = Ref.IntRef()
        val pollingJob = Ref.ObjectRef<Job?>()
        viewModel.stateFlow
            .transformLatest(BrowseStore(3, 2, null))
            .collect(CombineBranch(viewModel, previousMode, pollingJob, 3))
    }
}
