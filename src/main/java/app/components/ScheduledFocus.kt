package app.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import app.guide.bringIntoViewDelayed
import kotlinx.coroutines.CoroutineScope

/** Scrolls [requester]'s element (a BringIntoViewRequester) into view after [delayMs]: the guide's bringIntoViewDelayed. */
fun scheduleBringIntoView(scope: CoroutineScope, requester: Any?, delayMs: Long) =
    bringIntoViewDelayed(scope, requester as BringIntoViewRequester, delayMs)
