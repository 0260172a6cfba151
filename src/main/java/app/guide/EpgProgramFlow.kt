/*
 * Collects the view model's program flow for the given channels and provider and re-emits every
 * value downstream; emitPrograms suspends until that flow completes.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class EpgProgramFlow(
    val downstream: FlowCollector<Any?>,
    val viewModel: EpgViewModel,
    val providerId: Long
) {
    suspend fun emitPrograms(channels: List<Channel>) {
        downstream.emitAll(
            viewModel.getProgramsForChannelsFlow(
                channels,
                providerId
            )
        )
    }
}
