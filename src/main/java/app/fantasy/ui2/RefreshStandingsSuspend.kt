/*
 * Wraps the view model's poll loop as a suspend block to run in a coroutine scope.
 */
package app.fantasy.ui2

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import kotlinx.coroutines.CoroutineScope

internal fun refreshStandingsSuspend(viewModel: YahooFantasyViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.pollLoop()
}
