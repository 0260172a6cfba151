package app.widgets

import androidx.compose.runtime.Composable
import app.ui.settings.LabelledStateRow

/** DeferredActionRunner's last kind: an option's label with whether it is chosen; OK runs the click. */
object OptionRows {
    @JvmStatic
    @Composable
    fun OptionRow(label: String, checked: Boolean, onClick: () -> Unit) = LabelledStateRow(label, checked, onClick)
}
