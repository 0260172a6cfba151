package app.pin

import androidx.compose.runtime.MutableState

/**
 * The gate the PIN and group dialogs' callbacks read: a dialog's "ready" flag, which its delayed effect sets to
 * true once the dialog has been open for a moment (keys and clicks before that are ignored).
 */
object PinStateUtils {
    @JvmStatic
    fun isActive(state: MutableState<Any?>): Boolean = state.value as Boolean

    @JvmStatic
    fun isEnabled(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun isStateSet(state: MutableState<Any?>): Boolean = state.value as Boolean
}

/** The same gate, as the category and channel option dialogs' callbacks read it. */
object ActionAdapter {
    @JvmStatic
    fun isActive(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun isEnabled(state: MutableState<*>): Boolean = state.value as Boolean
}
