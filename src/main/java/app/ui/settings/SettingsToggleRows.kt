package app.ui.settings

import androidx.compose.runtime.Composable

// settingsB: the four (label, checked, onClick) rows DeferredActionRunner (their restart lambda) draws by kind: the
// label with its state; OK runs the click.

/** A label with its On/Off state: the row every kind of DeferredActionRunner draws. */
@Composable
internal fun LabelledStateRow(label: String, checked: Boolean, onClick: () -> Unit) =
    ClickableSettingsRow(title = label, value = if (checked) "On" else "Off", onClick = onClick)

object ToggleRows {
    @JvmStatic
    @Composable
    fun ToggleRow(label: String, checked: Boolean, onClick: () -> Unit) = LabelledStateRow(label, checked, onClick)
}

object SwitchItems {
    @JvmStatic
    @Composable
    fun SwitchItem(label: String, checked: Boolean, onClick: () -> Unit) = LabelledStateRow(label, checked, onClick)
}
