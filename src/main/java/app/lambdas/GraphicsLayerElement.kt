/*
 * Describes a GraphicsLayerNode with eight values and one ImportMappers instance. create
 * constructs the node from mappers, transformOrigin, shape and scaleY, then sets six properties on
 * it. update copies the same values into an existing node and ends with updateLayer, passing a
 * flag that is true only when alpha, shape or selected changed. equals compares scaleY by identity
 * and the other seven fields with ==, which matches the identity check update uses for node.shape.
 */
package app.lambdas

import androidx.compose.ui.node.ModifierNodeElement
import app.coroutine.flows.ChannelListState
import app.sync.ImportMappers

internal class GraphicsLayerElement(
    val scaleX: ScaleXBinding,
    val scaleY: Axis,
    val transformOrigin: Boolean,
    val shape: androidx.compose.foundation.interaction.MutableInteractionSource?,
    val clip: Boolean,
    val renderEffect: ChannelListState,
    val ambientShadowColor: (Any?, Any?, Any?) -> Any?,
    val spotShadowColor: Boolean,
) : ModifierNodeElement<GraphicsLayerNode>() {

    companion object {
        /**
         * The companion object creates this once, so every node built or updated from any element
         * of this class receives the same ImportMappers(27) instance.
         */
        val mappers = ImportMappers(27)
    }

    override fun create(): GraphicsLayerNode =
        GraphicsLayerNode(
            mappers,
            transformOrigin,
            shape,
            scaleY,
        ).also {
            it.alpha = scaleX
            it.shape = scaleY
            it.enabled = clip
            it.sizeSpec = renderEffect
            it.onClick = ambientShadowColor
            it.selected = spotShadowColor
        }

    override fun update(node: GraphicsLayerNode) {
        // Only the three checks below can set this flag. sizeSpec, onClick and enabled are
        // reassigned on every update without setting it.
        var invalidateLayer = false
        if (node.alpha != scaleX) {
            node.alpha = scaleX
            invalidateLayer = true
        }
        if (node.shape !== scaleY) {
            node.shape = scaleY
            invalidateLayer = true
        }
        if (node.selected != spotShadowColor) {
            node.selected = spotShadowColor
            invalidateLayer = true
        }
        node.sizeSpec = renderEffect
        node.onClick = ambientShadowColor
        node.enabled = clip
        // Runs on every update, even when no field changed, with invalidateLayer as its last
        // argument.
        node.updateLayer(
            mappers,
            transformOrigin,
            shape,
            scaleY,
            invalidateLayer,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphicsLayerElement) return false
        return scaleX == other.scaleX &&
            scaleY === other.scaleY &&
            transformOrigin == other.transformOrigin &&
            shape == other.shape &&
            clip == other.clip &&
            renderEffect == other.renderEffect &&
            ambientShadowColor == other.ambientShadowColor &&
            spotShadowColor == other.spotShadowColor
    }

    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + transformOrigin.hashCode()
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + clip.hashCode()
        result = 31 * result + renderEffect.hashCode()
        result = 31 * result + ambientShadowColor.hashCode()
        result = 31 * result + spotShadowColor.hashCode()
        return result
    }
}
