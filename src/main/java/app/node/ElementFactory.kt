/*
 * Modifier element that builds a SyncStatusFlow node around the callback and, on recomposition,
 * swaps only the node's onHandwritingSlopExceeded instead of making a new node.
 */
package app.node

import androidx.compose.foundation.text.handwriting.StylusHandwritingNode as SyncStatusFlow
import androidx.compose.ui.node.ModifierNodeElement

internal class ElementFactory(val factory: () -> Unit) :
    ModifierNodeElement<SyncStatusFlow>() {

    override fun create(): SyncStatusFlow {
        return SyncStatusFlow(factory)
    }

    override fun update(node: SyncStatusFlow) {
        node.onHandwritingSlopExceeded = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementFactory) return false
        // Reference equality, so a new lambda instance makes the element unequal and triggers
        // update.
        return factory === other.factory
    }

    override fun hashCode(): Int {
        return factory.hashCode()
    }
}
