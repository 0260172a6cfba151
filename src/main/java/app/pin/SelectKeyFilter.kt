package app.pin

class SelectKeyFilter(val enabled: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as androidx.compose.ui.input.key.KeyEvent
        // Consumes the key-up of a select/enter key (DPAD_CENTER, ENTER, BUTTON_A, NUMPAD_ENTER)
        return !enabled && (event.nativeKeyEvent.action == 1 && (event.nativeKeyEvent.keyCode == 23 || event.nativeKeyEvent.keyCode == 66 || event.nativeKeyEvent.keyCode == 96 || event.nativeKeyEvent.keyCode == 160))
    }
}
