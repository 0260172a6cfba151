package app.player.coroutines

import androidx.compose.runtime.MutableState

/**
 * The media-sync card's switches of a remembered flag (DuckTrackSettingsKt); [kind] selects the change: 23 opens the
 * webhook URL editor, 24 opens or closes the paste section, 25 opens and 26 closes the first-link dialog.
 */
class PlayerActionC(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23, 25 -> state.value = true
            24 -> state.value = !(state.value as Boolean)
            26 -> state.value = false
        }
    }
}
