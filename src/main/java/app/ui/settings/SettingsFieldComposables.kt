package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Text

// The settings' action rows and text fields under the names their compiled restart lambdas call
// (SecondaryAction, SourceTextFieldContent, NamedBlockCall).

/** A text field labelled [label] showing [value]; each edit goes to [onChange]. */
@Composable
internal fun LabelledTextField(label: String, onChange: (String) -> Unit, value: String) {
    OutlinedTextField(value = value, onValueChange = onChange, label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth())
}

object ActionRowComposables {
    /** An action row: [title] with its [content] as the value; OK runs [onClick]. */
    @JvmStatic
    @Composable
    fun primaryActionRow(title: String, content: String, onClick: () -> Unit) = ClickableSettingsRow(title = title, value = content, onClick = onClick)

    /** A lesser action row: [title] with [content] under it. */
    @JvmStatic
    @Composable
    fun secondaryActionRow(title: String, content: String, onClick: () -> Unit) = ClickableSettingsRow(title = title, onClick = onClick, subtitle = content)

    /** A row's value line: [text] in [color] (a packed Color), as ActionDispatcher's kind 0 draws it. */
    @JvmStatic
    @Composable
    fun valueLine(text: String, color: Long) = ColoredText(text, color, androidx.tv.material3.MaterialTheme.typography.bodyMedium)
}

object EpgSourceComposables {
    /** An EPG source's field (its name or URL). */
    @JvmStatic
    @Composable
    fun EpgSourceTextField(label: String, onChange: (String) -> Unit, value: String) = LabelledTextField(label, onChange, value)
}

object SettingRowComposables {
    /** A setting's row: [text]; OK hands the text to [onClick]. */
    @JvmStatic
    @Composable
    fun SettingRow(text: String, onClick: (String) -> Unit) = ClickableSettingsRow(title = text, onClick = { onClick(text) })
}

object SettingFieldComposables {
    /** A setting's text field showing [text]; each edit goes to [onChange]. */
    @JvmStatic
    @Composable
    fun SettingField(text: String, onChange: (String) -> Unit) = LabelledTextField("", onChange, text)
}

/** [text] in [color] (a packed Color) with [style]: the label lines ActionDispatcher's kinds draw. */
@Composable
internal fun ColoredText(text: String, color: Long, style: androidx.compose.ui.text.TextStyle) =
    Text(text, color = androidx.compose.ui.graphics.Color(color.toULong()), style = style)
