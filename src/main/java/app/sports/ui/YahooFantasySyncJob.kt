/*
 * Refreshes the fantasy session, then runs the view model's poll loop.
 */
package app.sports.ui

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel

class YahooFantasySyncJob(val viewModel: YahooFantasyViewModel) {
    suspend fun run() {
        viewModel.refreshSession()
        viewModel.pollLoop()
    }
}
