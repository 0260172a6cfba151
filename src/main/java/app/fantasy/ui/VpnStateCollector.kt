/*
 * Sends each consent request from the view model to a collector built from the activity-result
 * launcher with kind 0; collect suspends for as long as the flow is collected.
 */
package app.fantasy.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.bririro.app.vpn.VpnViewModel

class VpnStateCollector(
    val viewModel: VpnViewModel,
    val uiState: ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>,
) {

    suspend fun collect() {
        viewModel.consentRequests.collect(ConsentRequestCollector(uiState, 0))
    }
}
