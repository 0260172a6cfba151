/*
 * Turns one shared MutableState into either a focus listener or a key filter, depending on the
 * selector. Selector 1 reads the state through PinStateUtils.isStateSet to decide its key-event
 * result. Every other selector, negative ones included, copies FocusState.isFocused into the
 * state.
 */
package app.pin

class StateUpdateHandler(val state: androidx.compose.runtime.MutableState<Any?>, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                 val focusState = p1 as androidx.compose.ui.focus.FocusState
                 // The cast to androidx.compose.ui.focus.FocusState throws if the focus state passed in is a different
                 // implementation.
                 state.value = (focusState as androidx.compose.ui.focus.FocusState).isFocused
                 return Unit
            }
            1 -> {
                 val p12 = p1 as androidx.compose.ui.input.key.KeyEvent
                 // Returns true only when isStateSet is false and the event is the key-up (action
                 // 1) of one of the four key codes SelectKeyFilter also matches. Key-down events
                 // and all other keys return false.
                 return !(PinStateUtils.isStateSet(state)) && (p12.nativeKeyEvent.action == 1 && (p12.nativeKeyEvent.keyCode == 23 || p12.nativeKeyEvent.keyCode == 66 || p12.nativeKeyEvent.keyCode == 96 || p12.nativeKeyEvent.keyCode == 160))
            }
            2 -> {
                 val focusState = p1 as androidx.compose.ui.focus.FocusState
                 state.value = (focusState as androidx.compose.ui.focus.FocusState).isFocused
                 return Unit
            }
            else -> {
                 val focusState = p1 as androidx.compose.ui.focus.FocusState
                 state.value = (focusState as androidx.compose.ui.focus.FocusState).isFocused
                 return Unit
            }
        }
    }
}
