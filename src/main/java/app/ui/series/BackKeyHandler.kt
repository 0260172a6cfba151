/*
 * Consumes a back key press while the series UI state reports open, clearing the held series and
 * calling the back callback; any other key event is passed on by returning false.
 */
package app.ui.series

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import com.bririro.domain.model.Series
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class BackKeyHandler(
    private val state: SeriesUiState,
    private val onBack: () -> Unit,
    private val backState: MutableState<Series?>,
    private val kind: Int
) : (ComposeKeyEvent) -> Boolean {

    override fun invoke(event: ComposeKeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        if (state.isOpen &&
            keyEvent.action == KeyEvent.ACTION_DOWN &&
            keyEvent.keyCode == KeyEvent.KEYCODE_BACK
        ) {
            // Cleared before onBack runs, so the callback already sees no held series.
            backState.value = null
            onBack()
            return true
        }
        // Key-up events, other keys and presses while closed fall through, so other handlers can
        // take them.
        return false
    }
}
