package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Kinds 0 and 1 pass no second argument to the view model's builder; any other kind reads live
 * programs for the channels from the repository.
 */
internal suspend fun FlowCollector<List<Program>>.emitPrograms(
    kind: Int,
    channels: List<Channel>,
    viewModel: EpgViewModel
) {
    when (kind) {
        // Kinds 0 and 1 use the view model's own program flow; the rest read live programs from the repository.
        0, 1 -> emitAll(
            viewModel.buildProgramFlow(channels, null)
        )
        else -> emitAll(
            viewModel.programRepository.programsFlowFor(channels, ContentType.LIVE)
        )
    }
}
