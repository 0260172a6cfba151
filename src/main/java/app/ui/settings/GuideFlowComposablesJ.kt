@file:JvmName("GuideFlowComposables")
@file:JvmMultifileClass

package app.ui.settings

import app.sync.ProviderSyncRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// More of the settings' parts under the names their compiled lambdas and frames call (settingsJ's).

/** Runs [onHide] on [scope] after [delayMillis] (the given AutoDismissCheck hides the guide so, once its focus moved). */
fun scheduleHide(scope: CoroutineScope, onHide: ProviderSyncRequest, delayMillis: Long) {
    scope.launch {
        delay(delayMillis)
        onHide()
    }
}
