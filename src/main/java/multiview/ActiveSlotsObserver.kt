package multiview

import com.bririro.app.ui.screens.multiview.MultiViewViewModel

/**
 * Re-applies the A/V offsets of the slot players whenever `lastLiveFlow` emits.
 */
internal suspend fun observeActiveSlots(viewModel: MultiViewViewModel) {
    // Each emission re-reads the current slots and re-applies every slot's offset; the emitted
    // value itself is ignored.
    viewModel.settingsRepository.lastLiveFlow.collect(MultiViewUpdater(viewModel, 0))
}
