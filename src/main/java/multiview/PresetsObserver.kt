package multiview

import app.guide.ResultBuilderCoroutine
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import kotlinx.coroutines.flow.combine

/**
 * Updates the presets and the performance policy from the three preset flows and `hideFlow`.
 */
internal suspend fun observePresets(viewModel: MultiViewViewModel) {
    // Emits only after all five flows have produced a value, then again whenever any of them
    // changes; kind 1 expects the result as a pair of preset id lists and a mode name.
    combine(
        viewModel.settingsRepository.categoryOrderFlowFor(0),
        viewModel.settingsRepository.categoryOrderFlowFor(1),
        viewModel.settingsRepository.categoryOrderFlowFor(2),
        viewModel.settingsRepository.hideFlow,
        ResultBuilderCoroutine(5, 3, null) as suspend (List<Long>, List<Long>, List<Long>, String?) -> Any?,
    ).collect(MultiViewUpdater(viewModel, 1))
}
