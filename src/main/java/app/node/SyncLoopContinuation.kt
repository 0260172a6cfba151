/*
 * Runs one stylus gesture on a SyncStatusFlow node. It waits for an unconsumed stylus or eraser
 * down, then watches that pointer until it moves beyond touch slop before the long-press timeout.
 * Once slop is exceeded, it focuses the node if needed, calls onSlopExceeded and consumes every
 * later event of that pointer until it lifts. An early lift, a timeout or consumption by another
 * handler ends the call without claiming the gesture.
 */
package app.node

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.util.fastFirstOrNull

internal suspend fun SyncStatusFlow.syncLoop(pointerEventScope: AwaitPointerEventScope) {
    val down = pointerEventScope.awaitFirstDown(
        requireUnconsumed = true,
        pass = PointerEventPass.Initial,
    )
    // Only stylus and eraser pointers are handled.
    if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) {
        return
    }
    val pointerId = down.id

    // Restrict initial presses to those that start inside the bounds
    val bounds = pointerEventScope.size
    val inBounds = down.position.x >= 0 &&
            down.position.x < bounds.width &&
            down.position.y >= 0 &&
            down.position.y < bounds.height
    // An out-of-bounds down on an unfocused node is watched at Main pass, after children, so they
    // may claim it first; otherwise Initial pass lets this node see it before children.
    val pass = if (!focused && !inBounds)
        PointerEventPass.Main
    else
        PointerEventPass.Initial

    // Wait until the pointer moves past the touch slop before the long press timeout.
    var change: PointerInputChange
    // Loops until the distance from the down position strictly exceeds touchSlop; e.g. with slop 8
    // px, a move of (6, 6) gives about 8.49 and ends the loop.
    do {
        val event = pointerEventScope.awaitPointerEvent(pass)
        // Null when the pointer lifted or another handler consumed it, which abandons the gesture.
        change = event.changes.fastFirstOrNull {
            !it.isConsumed && it.id == pointerId && it.pressed
        } ?: return
        if (change.uptimeMillis - down.uptimeMillis >= pointerEventScope.viewConfiguration.longPressTimeoutMillis ||
            event.type == PointerEventType.Release
        ) {
            return
        }
    } while (!((change.position - down.position).getDistance() > pointerEventScope.viewConfiguration.touchSlop))

    if (!focused) {
        requestFocus()
    }

    onSlopExceeded()
    // Consuming the change that crossed slop claims the gesture for this node.
    change.consume()

    // Consume the rest of the gesture while the pointer stays pressed.
    while (true) {
        // Initial pass again, so each move is consumed before children see it.
        val event = pointerEventScope.awaitPointerEvent(PointerEventPass.Initial)
        val next = event.changes.fastFirstOrNull {
            !it.isConsumed && it.id == pointerId && it.pressed
        } ?: return
        next.consume()
    }
}
