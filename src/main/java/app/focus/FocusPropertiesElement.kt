/*
 * Compose modifier element that creates a FocusPropertiesNode and gives it the current ScopeHolder
 * on both create and update.
 */
package app.focus

import androidx.compose.ui.node.ModifierNodeElement

internal data class FocusPropertiesElement(
    val scope: ScopeHolder,
) : ModifierNodeElement<FocusPropertiesNode>() {

    override fun create() = FocusPropertiesNode().also { it.scope = scope }

    override fun update(node: FocusPropertiesNode) {
        node.scope = scope
    }
}
