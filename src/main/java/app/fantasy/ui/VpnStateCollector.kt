package app.fantasy.ui

import app.activity.MutableLabel
import com.bririro.app.vpn.VpnViewModel

class VpnStateCollector(
    val viewModel: VpnViewModel,
    val uiState: MutableLabel,
) {

    /**
     * Suspends until the consent request flow completes, forwarding each request to the label
     * state.
     */
    suspend fun collect() {
        viewModel.consentRequests.collect(ConsentRequestCollector(uiState, 0))
    }
}
