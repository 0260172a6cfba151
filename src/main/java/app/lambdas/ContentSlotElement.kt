/*
 * Describes a PlayerComposables modifier node with six values. create builds a node from them, and
 * update pushes the same values into an existing node; both pass clip as null. Compose compares a
 * new element with the previous one to decide whether update must run, so equals and hashCode
 * cover all six fields.
 */
package app.lambdas

import androidx.compose.ui.node.ModifierNodeElement
import androidx.tv.material3.Border

internal class ContentSlotElement(
    val slotId: LineupHolder,
    val shape: Axis,
    val border: Border?,
    val clip: Boolean,
    val enabled: Boolean,
    val padding: androidx.compose.foundation.interaction.MutableInteractionSource?,
) : ModifierNodeElement<PlayerComposables>() {

    override fun create(): PlayerComposables = PlayerComposables(
        clip = null,
        shape = shape,
        slotId = slotId,
        selected = padding,
        onClick = clip,
        onLongClick = enabled,
        trigger = border,
    )

    override fun update(node: PlayerComposables) {
        // Mirrors create argument for argument. A value added to one must also be added to the
        // other, or reused nodes keep their old value.
        node.update(
            clip = null,
            shape = shape,
            slotId = slotId,
            selected = padding,
            onClick = clip,
            onLongClick = enabled,
            trigger = border,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentSlotElement) return false
        return slotId == other.slotId &&
            shape == other.shape &&
            border == other.border &&
            clip == other.clip &&
            enabled == other.enabled &&
            padding == other.padding
    }

    override fun hashCode(): Int {
        var result = slotId.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + clip.hashCode()
        result = 31 * result + enabled.hashCode()
        // Always-zero slots sit before and after padding in the hash layout.
        result = 31 * 31 * result + (padding?.hashCode() ?: 0)
        return 31 * result
    }
}
