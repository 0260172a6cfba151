/*
 * Refreshes the view model's session first, then calls its poll loop.
 */
package app.sports.ui

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel

private suspend fun YahooFantasyRefreshAction(viewModel: YahooFantasyViewModel) {
    viewModel.refreshSession()
    viewModel.pollLoop()
}
