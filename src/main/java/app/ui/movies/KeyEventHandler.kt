/*
 * Consumes the back key as a Compose key-event callback. With the view model's handlesBackPress
 * flag set, a back key-down clears the shared back state, runs the back callback and returns true
 * so the event stops there. Any other event returns false and passes on, as does every event when
 * the flag is off. Every descriptor value takes the same path.
 */
package app.ui.movies

import android.view.KeyEvent
import androidx.compose.runtime.MutableState

/**
 * Handles the back key: clears [`$backState`] and calls [`$onBack`] when back handling is enabled.
 */
class KeyEventHandler(
    @JvmField val `$viewModel`: MovieCardConfig,
    @JvmField val `$onBack`: () -> Unit,
    @JvmField val `$backState`: MutableState<Any?>,
    @JvmField val descriptor: Int
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(keyEvent: androidx.compose.ui.input.key.KeyEvent): Boolean {
        when (this.descriptor) {
            0 -> {
                val e = keyEvent.nativeKeyEvent
                if (this.`$viewModel`.handlesBackPress) {
                // Matching only ACTION_DOWN makes one press fire once, while its ACTION_UP returns
                // false.
                return (if (e.action == KeyEvent.ACTION_DOWN && e.keyCode == KeyEvent.KEYCODE_BACK) {
                this.`$backState`.value = null
                this.`$onBack`()
                true
                } else {
                false
                })
                } else {
                return false
                }
            }
            else -> {
                val e = keyEvent.nativeKeyEvent
                if (this.`$viewModel`.handlesBackPress) {
                return (if (e.action == KeyEvent.ACTION_DOWN && e.keyCode == KeyEvent.KEYCODE_BACK) {
                this.`$backState`.value = null
                this.`$onBack`()
                true
                } else {
                false
                })
                } else {
                return false
                }
            }
        }
    }
}
