package app.components

import androidx.compose.runtime.Composable
import app.ui.settings.LabelledStateRow

/** DeferredActionRunner's kind 2: a label with its checked state; OK runs the click. */
object CheckRows {
    @JvmStatic
    @Composable
    fun CheckRow(label: String, checked: Boolean, onClick: () -> Unit) = LabelledStateRow(label, checked, onClick)
}
