/*
 * Maps raw key events to two callbacks and acts only on events whose native action is 0. In mode
 * 0, key code 21 runs leftAction and 22 runs rightAction, and the result is that callback's return
 * value. In any other mode, key 21 runs both callbacks in order.
 */
package app.home.flow

import androidx.compose.ui.input.key.KeyEvent

/**
 * Helper for dpad key events. By default, left/right arrows.
 */
class DpadKeyHandler(
    private val leftAction: () -> Boolean,
    private val rightAction: () -> Boolean,
    private val mode: Int  // 0 = left/right keys, otherwise the left key runs both actions
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        return when (mode) {
            0 -> {
                if (event.action == 0) {
                    when (event.keyCode) {
                        21 -> leftAction()
                        22 -> rightAction()
                        else -> false
                    }
                } else {
                    false
                }
            }
            else -> {
                // Returns true once both actions have run, whatever they returned, so the event
                // counts as handled.
                if (event.action == 0) {
                    if (event.keyCode == 21) {
                        leftAction()
                        rightAction()
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }
}
