/*
 * Wraps the view model's session refresh as a suspend block to launch in a coroutine scope.
 */
package app.fantasy.ui2

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import kotlinx.coroutines.CoroutineScope

internal fun refreshLeagueSuspend(viewModel: YahooFantasyViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.refreshSession()
}
