package parentalcontrol

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusState
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.sports.SportsGame
import app.sports.redzone.ScreenMode
import app.sports.ui.DetailSection
// The sports screens' fetches answer with the domain's Result (its Success holds the data).
import com.bririro.domain.model.Result as FetchState

/**
 * Callback that writes its argument, or a value derived from it, into a state; [kind] selects the callback.
 */
class StateUpdater(
    private val kind: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Unit {

    /**
     * The cast must match the kind; a wrong pairing throws ClassCastException at the call.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as ContentType
            1, 6, 13 -> state.value = (value as FocusState).isFocused
            // Only a successful fetch sets the state, and only ever to true; loading or failed
            // results leave it unchanged.
            2, 3, 4 -> { if (value as FetchState<Boolean> is FetchState.Success) state.value = true }
            5 -> state.value = value as DetailSection
            // These kinds read the state instead of writing it, gating focusability on its current
            // Boolean.
            7, 8 -> (value as FocusProperties).canFocus = state.value as Boolean
            9 -> state.value = value as SportsGame
            10, 11 -> state.value = value as Boolean
            12 -> state.value = value as YahooRosterPlayer
            else -> state.value = value as ScreenMode
        }
    }
}
