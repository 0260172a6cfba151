package app.textinput

import android.view.View
import android.view.inputmethod.InputMethodManager

/** A text input session on [view]: the input method manager it talks to (ViewModelCollector's kind 5 starts stylus handwriting through it). */
class TextInputSession(val view: View) {
    fun inputMethodManager(): InputMethodManager =
        view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

/** The host of a text input: its [handler] (an app.core.MultiTypeHandler whose primary slot is the view; ViewModelCollector's kind 7). */
class TextInputHost(val handler: Any?)

/** A text field's state: [isPending] while an edit waits to be applied (ViewModelCollector's kind 8 clears it). */
class TextFieldState {
    val isPending = androidx.compose.runtime.mutableStateOf(false)
}
