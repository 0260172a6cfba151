/*
 * Refreshes the update installer's state and posts the outcome to the dashboard state flow as a
 * user message.
 */
package app.browse.filter

import com.bririro.app.R
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.domain.model.Result

class UpdateCheckLambda(val viewModel: DashboardViewModel) {
    suspend fun invoke() {
        var result = viewModel.appUpdateInstaller.refreshState()
        var flow = viewModel.dashboardStateFlow
        // An error shows its own message and success shows the up-to-date text. Any other result
        // leaves the state unchanged.
        when (result) {
            is Result.Error -> flow.value = DashboardUiState.withUserMessage(flow.value, result.message)
            is Result.Success -> flow.value = DashboardUiState.withUserMessage(flow.value, viewModel.context.getString(R.string.dashboard_signal_up_to_date))
            else -> Unit
        }
    }
}
