package app.lambdas

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import app.coroutine.flows.ChannelListState

/** The drag state GraphicsLayerElement (a copy of foundation's draggable element) hands its node. */
typealias ScaleXBinding = androidx.compose.foundation.gestures.DraggableState

/**
 * GraphicsLayerElement's node: holds the element's inputs; [updateLayer] takes a changed element's gesture inputs
 * ([canDrag], whether it is enabled, its interaction source and orientation); nothing here draws, so whether the
 * layer must redraw (its last argument) asks nothing of it.
 */
internal class GraphicsLayerNode(
    var canDrag: (Any?) -> Any?,
    var gestureEnabled: Boolean,
    var interactionSource: MutableInteractionSource?,
    var orientation: Axis,
) : Modifier.Node() {
    lateinit var alpha: ScaleXBinding
    lateinit var shape: Axis
    var enabled = false
    lateinit var sizeSpec: ChannelListState
    lateinit var onClick: (Any?, Any?, Any?) -> Any?
    var selected = false

    fun updateLayer(
        canDrag: (Any?) -> Any?,
        gestureEnabled: Boolean,
        interactionSource: MutableInteractionSource?,
        orientation: Axis,
        @Suppress("UNUSED_PARAMETER") invalidate: Boolean,
    ) {
        this.canDrag = canDrag
        this.gestureEnabled = gestureEnabled
        this.interactionSource = interactionSource
        this.orientation = orientation
    }
}
