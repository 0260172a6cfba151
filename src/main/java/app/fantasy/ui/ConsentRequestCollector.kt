package app.fantasy.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each consent request of the VPN view model to the system's consent screen through the
 * launcher; [mode] is the compiled lambda's case number (0, the consent launch, is the only one its caller uses).
 */
class ConsentRequestCollector(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mode: Int,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        launcher.launch(value)
    }
}
