/*
 * Compose modifier element that builds a PlayerStateListener node holding a ChannelListState
 * callback and later reuses that node, resetting it only when a different callback arrives.
 */
package app.navigation

import androidx.compose.ui.node.ModifierNodeElement
import app.coroutine.flows.ChannelListState

internal class CallbackNodeElement(private val callback: ChannelListState) : ModifierNodeElement<PlayerStateListener>() {
    override fun create(): PlayerStateListener {
        val node = PlayerStateListener()
        node.callback = callback
        return node
    }

    // The node is reset before it is switched to another callback.
    override fun update(node: PlayerStateListener) {
        if (node.callback != callback) {
            node.resetState()
            node.callback = callback
        }
    }

    /**
     * Equality depends only on callback, so passing the same callback again lets Compose skip
     * update entirely.
     */
    override fun equals(other: Any?) = other === this || other is CallbackNodeElement && other.callback == callback

    override fun hashCode() = callback.hashCode() * 31
}
