/*
 * Collects settings changes from the view model's repository with collectLatest, so each change
 * cancels unfinished SettingsChangeCollector work for the previous one.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class HomeFlowCollectLambda(
    completion: Continuation<Any?>?,
    private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.changes.collectLatest(SettingsChangeCollector(null, viewModel))
    }
}
