/*
 * Passes VPN view-model events to a PromptHandler that holds the activity-result launcher.
 */
package app.ui.settings

import app.fantasy.ui.PromptHandler
import com.bririro.app.vpn.VpnViewModel
import androidx.activity.compose.ManagedActivityResultLauncher

internal class VpnStateCollector(private val viewModel: VpnViewModel, private val target: ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>) {
    suspend fun collect() {
        // This suspends for as long as eventFlow keeps emitting.
        viewModel.eventFlow().collect(PromptHandler(target, 1))
    }
}
