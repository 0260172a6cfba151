/*
 * Waits one frame with a ContentMapper as the frame callback. Then, if the service exposes a
 * stylus handwriting trigger flow, it collects that flow with a ViewModelCollector bound to the
 * given node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.textinput

import app.library.browse.ContentMapper
import androidx.compose.runtime.withFrameMillis
import app.fantasy.ui.ViewModelCollector
import kotlinx.coroutines.flow.SharedFlowImpl

suspend fun startTextInput(service: androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter, node: androidx.compose.foundation.text.input.internal.InputMethodManager) {
    val state = ContentMapper(27)
    withFrameMillis(state)
    val flow = service.stylusHandwritingTrigger
    // With no flow, the function returns right after the frame wait.
    if (flow != null) {
        // Collection does not complete normally; it stays suspended while the coroutine runs.
        (flow as SharedFlowImpl<Any?>).collect(ViewModelCollector(5, node))
    }
}
