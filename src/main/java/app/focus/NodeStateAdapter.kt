package app.focus

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element that always yields the owner's root focus node; equal only to itself.
 */
class NodeStateAdapter(
    val owner: FocusOwnerState,
) : ModifierNodeElement<FocusTargetNode>() {

    override fun a(): FocusTargetNode = owner.rootNode

    // The root node carries no element state to update.
    override fun c(node: FocusTargetNode) {
    }

    /**
     * Identity equality means two adapters for the same owner are never treated as the same
     * element.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = owner.rootNode.hashCode()
}
