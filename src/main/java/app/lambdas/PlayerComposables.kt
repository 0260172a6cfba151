package app.lambdas

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.tv.material3.Border

/** ContentSlotElement's node: holds the element's inputs; update takes a changed element's. */
internal class PlayerComposables(
    var clip: FlingBehavior?,
    var shape: Axis,
    var slotId: LineupHolder,
    var selected: MutableInteractionSource?,
    var onClick: Boolean,
    var onLongClick: Boolean,
    var trigger: Border?,
) : Modifier.Node() {
    fun update(
        clip: FlingBehavior?,
        shape: Axis,
        slotId: LineupHolder,
        selected: MutableInteractionSource?,
        onClick: Boolean,
        onLongClick: Boolean,
        trigger: Border?,
    ) {
        this.clip = clip
        this.shape = shape
        this.slotId = slotId
        this.selected = selected
        this.onClick = onClick
        this.onLongClick = onLongClick
        this.trigger = trigger
    }
}
