/*
 * Loads home data for one category. repository.load(12, categoryId) feeds ChannelIdsFlow, whose
 * values are switched through ChannelIdsTransform. The result is combined with the home settings
 * flow and collected by HomeStateCollector.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import shared.PairCombiner

class HomeDataLoadLambda(
    private val viewModel: HomeViewModel,
    private val categoryId: Long
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the collected flow completes or the calling scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository

        val remoteIdsFlow = repository.load(12, categoryId)

        // flatMapLatest cancels the previous inner flow whenever a new upstream value arrives.
        val channelsFlow = ChannelIdsFlow(remoteIdsFlow, viewModel, 1)
            .flatMapLatest(ChannelIdsTransform(null, viewModel, 9))

        val containerSource = viewModel.preferences.homeSettings

        // Combines both flows and collects the result into the view model
        combine(channelsFlow, containerSource, PairCombiner(3, 1, null))
            .collect(HomeStateCollector(viewModel, 6))
    }
}
