/*
 * Handles D-pad presses for one channel item as a Compose key-event callback. In vertical mode, up
 * and down call the matching callback with the bound channel. Otherwise left and right are
 * swallowed. Returning true consumes the event, and false lets other handlers see it.
 */
package app.home.flow

import android.view.KeyEvent

import com.bririro.domain.model.Channel

class ChannelKeyHandler(
    private val verticalNavigation: Boolean,
    private val onUp: (Channel) -> Unit,
    private val channel: Channel,
    private val onDown: (Channel) -> Unit,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val e = event.nativeKeyEvent
        // Only key-down counts, so a press and release fires a callback once rather than twice.
        if (e.action == KeyEvent.ACTION_DOWN) {
            // In vertical mode left and right fall through to false, and so do up and down in the
            // other mode.
            if (verticalNavigation) {
                if (e.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    onUp(channel)
                    return true
                } else if (e.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    onDown(channel)
                    return true
                }
            } else {
                // Left and right presses are consumed without any action.
                if (e.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    return true
                } else if (e.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return true
                }
            }
        }
        return false
    }
}
