package app.ui.provider

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

/**
 * Follows the same steps as delayedAction: a 120 ms wait, then a bring-into-view request.
 */
suspend fun delayedActionAlt(bringIntoViewRequester: BringIntoViewRequester) {
    delay(120)
    // A failed request is ignored
    runCatching { bringIntoViewRequester.bringIntoView() }
}
