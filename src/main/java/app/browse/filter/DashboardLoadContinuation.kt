/*
 * Collects the view model's recordings into a DashboardCollector, suspending while that flow keeps
 * emitting.
 */
package app.browse.filter

import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

class DashboardLoadContinuation(val model: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect returns only when the recordings flow completes or the coroutine is cancelled.
        model.recordingManager.observeRecordings().collect(DashboardCollector(model, 0))
    }
}
