@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND")
package app.focus

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element that always yields the owner's root focus node; equal only to itself.
 */
class NodeStateAdapter(
    val owner: FocusOwnerState,
) : ModifierNodeElement<FocusTargetNode>() {

    override fun create(): FocusTargetNode = owner.rootNode

    // The root node carries no element state to update.
    override fun update(node: FocusTargetNode) {
    }

    /**
     * Identity equality means two adapters for the same owner are never treated as the same
     * element.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = owner.rootNode.hashCode()
}
