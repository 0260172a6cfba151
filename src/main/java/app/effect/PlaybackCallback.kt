package app.effect

import androidx.compose.runtime.MutableState

/**
 * The callback the home's StateSetter (case 19) hands out bound to its state slot: each value it is
 * called with is written into that state. [kind] is the slot's kind as the caller numbers it.
 */
class PlaybackCallback(val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
