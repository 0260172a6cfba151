package app.ui.settings

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel

/** Forces an immediate fantasy refresh. */
suspend fun RefreshFantasy(viewModel: YahooFantasyViewModel) {
    // Delegates to the view model's session refresh.
    viewModel.refreshSession()
}
