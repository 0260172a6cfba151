package app.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A text being edited, remembered from its first [initial] text (FlagSupplier, id 4): a snapshot state, so readers follow it. */
class TextValue(initial: String) {
    var text by mutableStateOf(initial)
}
