/*
 * Builds one of two unrelated callbacks, chosen by the constructor used: the focus form sets kind
 * 0 and the semantics form sets kind 1. Each form stores its object in target and its two Booleans
 * in firstFlag and secondFlag, and invoke casts both arg and target to match the kind.
 */
package app.fantasy.ui

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Private, so a kind always arrives paired with a matching target type; passing an instance to the
 * wrong kind of callback still throws ClassCastException.
 */
class TextSelectionHandler private constructor(
    private val kind: Int,
    private val target: Any,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
) : (Any?) -> Unit {
    /** Publishes selection handle semantics for the position given by [offsetProvider]. */
    internal constructor(offsetProvider: OffsetProvider, isStartHandle: Boolean, isLeftAnchor: Boolean) :
        this(1, offsetProvider, isStartHandle, isLeftAnchor)

    /** Focus properties that keep focus from leaving vertically while [active] is set and [trapWhenActive] is on. */
    constructor(enable: Boolean, trapWhenActive: Boolean, active: MutableState<Boolean>) :
        this(0, active, enable, trapWhenActive)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val properties = arg as FocusProperties
                @Suppress("UNCHECKED_CAST")
                val active = target as MutableState<Boolean>
                // Example: enable true, trapWhenActive true and active false give canFocus false;
                // active true gives canFocus true, and the vertical moves are cancelled. With
                // trapWhenActive off, canFocus just follows enable.
                properties.canFocus = firstFlag && (!secondFlag || active.value)
                if (secondFlag && active.value) {
                    val cancel = FocusRequester.Cancel
                    properties.up = cancel
                    properties.down = cancel
                }
            }
            else -> {
                val receiver = arg as SemanticsPropertyReceiver
                // The offset is fetched on every invoke rather than stored.
                val position = (target as OffsetProvider).provide()
                // firstFlag chooses the start or end handle and secondFlag the left or right
                // anchor, and the fourth argument, position.isSpecified, marks a handle with an
                // unspecified offset as not visible.
                receiver[SelectionHandleInfoKey] =
                    SelectionHandleInfo(
                        if (firstFlag) Handle.SelectionStart else Handle.SelectionEnd,
                        position,
                        if (secondFlag) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
                        position.isSpecified,
                    )
            }
        }
    }
}
