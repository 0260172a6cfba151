/*
 * Mirrors the active session's open-connection count into xtreamActiveConnections for as long as
 * the collection runs.
 */
package app.multiview

import app.library.browse.ContentRepository2
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import kotlinx.coroutines.flow.collect

suspend fun DynamicMultiViewViewModel.observeConnections() {
    (channelRepository as ContentRepository2).observeConnectionCount(activeSessionId).collect { value: Int ->
        xtreamActiveConnections = value
    }
}
