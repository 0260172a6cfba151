package app.ui.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.pin.TextEntry

/**
 * The player's overlays. Written from its callers; for now the members app/pin's StateAction and ActionHandler call
 * (the overlay composables the other callers name join with their files).
 */
object PlayerOverlays {
    /** Selects [mode] in the overlay's live-mode choice held in [state] (none clears it), then runs [action]. */
    @JvmStatic
    fun selectLiveMode(action: () -> Any?, state: MutableState<LiveMode?>, mode: LiveMode?) {
        state.value = mode
        action()
    }

    /** A text entry as an item of an overlay's list (ActionHandler's kind 2): [label]'s field over [text], Cancel, OK. */
    @JvmStatic
    @Composable
    fun overlayItem(label: String, onDismiss: () -> Unit, onUpdate: () -> Unit, text: MutableState<String>, itemScope: LazyItemScope): Any {
        with(itemScope) { TextEntry(label, onDismiss, onUpdate, text, Modifier.fillParentMaxWidth()) }
        return Unit
    }
}
