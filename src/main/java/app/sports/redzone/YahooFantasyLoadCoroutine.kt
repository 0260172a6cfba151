/*
 * Loading the fantasy screen refreshes the view model's session.
 */
package app.sports.redzone

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel

internal suspend fun yahooFantasyLoad(viewModel: YahooFantasyViewModel) {
    viewModel.refreshSession()
}
