/*
 * Refreshing the fantasy screen runs the view model's poll loop.
 */
package app.sports.redzone

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel

internal suspend fun yahooFantasyRefresh(viewModel: YahooFantasyViewModel) {
    viewModel.pollLoop()
}
