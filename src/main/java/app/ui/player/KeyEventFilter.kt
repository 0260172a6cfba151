package app.ui.player

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Key event filters shared by several call sites; [filterKind] selects the rule.
 * Only key-down events can be consumed.
 */
internal class KeyEventFilter(
    val filterKind: Int
) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        // Key up and other actions are never consumed, so the matching key-down decides alone.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val code = event.keyCode
        // Every kind other than 3 uses the same rule, so filters 0, 1, 2, 4, 5 and 6 behave the
        // same.
        return when (filterKind) {
            // Kind 3 consumes only vertical D-pad presses.
            3 -> event.keyCode == KeyEvent.KEYCODE_DPAD_UP || event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN
            else -> code != KeyEvent.KEYCODE_BACK &&
                code != KeyEvent.KEYCODE_ENTER &&
                code != KeyEvent.KEYCODE_NUMPAD_ENTER &&
                (code < KeyEvent.KEYCODE_DPAD_UP || code > KeyEvent.KEYCODE_DPAD_CENTER)
        }
    }

    companion object {
        /** Consumes every key except BACK, ENTER, NUMPAD_ENTER and the D-pad keys */
        @JvmField val navigationFilter = KeyEventFilter(0)

        /** Consumes every key except BACK, ENTER, NUMPAD_ENTER and the D-pad keys */
        @JvmField val dpadFilter = KeyEventFilter(1)

        /** Consumes every key except BACK, ENTER, NUMPAD_ENTER and the D-pad keys */
        @JvmField val centerFilter = KeyEventFilter(2)

        /** DPAD_UP / DPAD_DOWN — vertical navigation */
        @JvmField val verticalFilter = KeyEventFilter(3)

        /** Consumes every key except BACK, ENTER, NUMPAD_ENTER and the D-pad keys */
        @JvmField val enterFilter = KeyEventFilter(4)

        /** Consumes every key except BACK, ENTER, NUMPAD_ENTER and the D-pad keys */
        @JvmField val menuFilter = KeyEventFilter(5)

        /** Consumes every key except BACK, ENTER, NUMPAD_ENTER and the D-pad keys */
        @JvmField val anyKeyFilter = KeyEventFilter(6)
    }
}
