@file:JvmName("GuideFlowComposables")
@file:JvmMultifileClass

package app.ui.settings

import app.sync.ProviderSyncRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// More of the settings' parts under the names their compiled lambdas and frames call (settingsJ's).

/** Runs [action] on [scope] after [delayMillis] (the given ScreenResetAction's scrolls, at once and 180 ms later). */
fun scrollTo(scope: CoroutineScope, action: ProviderSyncRequest, delayMillis: Long) {
    scope.launch {
        delay(delayMillis)
        action()
    }
}

/** [scrollTo] under the name the given AutoDismissCheck calls (it hides the guide so, 120 ms after its focus moved). */
fun scheduleHide(scope: CoroutineScope, onHide: ProviderSyncRequest, delayMillis: Long) = scrollTo(scope, onHide, delayMillis)
