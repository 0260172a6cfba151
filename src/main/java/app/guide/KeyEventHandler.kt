/*
 * A multi-purpose function object whose mode picks one of three behaviors over untyped fields.
 * Modes 0 and 1 handle D-pad key-down events and return true when they consume the key. Mode 2
 * fills in accessibility semantics. Mode 0 moves focus with the FocusManager held in owner, and
 * its up and left keys can fall back to state changes. Mode 1 runs callbacks held in State values,
 * choosing by the timeshift state in owner.
 */
package app.guide

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import app.player.coroutines.PlayerTimeshiftUiState
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class KeyEventHandler(
    val owner: Any?,
    val stateA: Any?,
    val stateB: Any?,
    val stateC: Any?,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (mode) {
            0 -> {
                val event = (argument as ComposeKeyEvent).nativeKeyEvent
                // Action 0 is KeyEvent.ACTION_DOWN, so key-up and other actions return false and
                // are not consumed.
                if (event.action != 0) return false
                return when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // While the stateB flag is set, up increments the counter in stateC
                        // instead of moving focus, for example from 2 to 3.
                        if ((stateB as MutableState<Boolean>).value) {
                            val count = stateC as MutableState<Int>
                            count.value = count.value + 1
                        } else {
                            (owner as FocusManager).moveFocus(FocusDirection.Up)
                        }
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        (owner as FocusManager).moveFocus(FocusDirection.Down)
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // moveFocus returns false when no focusable item lies to the left, and
                        // stateA is then set to true.
                        if (!(owner as FocusManager).moveFocus(FocusDirection.Left)) {
                            (stateA as MutableState<Boolean>).value = true
                        }
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        (owner as FocusManager).moveFocus(FocusDirection.Right)
                        true
                    }
                    else -> false
                }
            }
            1 -> {
                val event = (argument as ComposeKeyEvent).nativeKeyEvent
                if (event.action != 0) return false
                return when (event.keyCode) {
                    // The callbacks are read from State when the key arrives, so the latest
                    // lambdas run.
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        (stateA as State<() -> Unit>).value()
                        true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Right runs stateB's callback when canSeekToLive is true and stateC's
                        // otherwise; either way the key is consumed.
                        if ((owner as PlayerTimeshiftUiState).canSeekToLive) {
                            (stateB as State<() -> Unit>).value()
                        } else {
                            (stateC as State<() -> Unit>).value()
                        }
                        true
                    }
                    else -> false
                }
            }
            else -> {
                // Mode 2: owner is the content description. Selection is marked only when stateA
                // and stateB match case-insensitively, which includes both being null.
                val semantics = argument as SemanticsPropertyReceiver
                semantics.contentDescription = owner as String
                if ((stateA as String?).equals(stateB as String?, ignoreCase = true)) {
                    semantics.selected = true
                    semantics.stateDescription = stateC as String
                }
            }
        }
        // Only mode 2 reaches this return, since both key modes return from inside their branches.
        return Unit
    }
}
