package app.ui.settings

import androidx.compose.runtime.Composable

/** The settings' pieces under the name their compiled restart lambdas (LevelOptionContent) call. */
object SettingsComponents {
    /** A parental level choice (LevelOption): marked when [level] is [currentLevel]. */
    @JvmStatic
    @Composable
    fun LevelOption(level: Int, title: String, currentLevel: Int, subtitle: String? = null, onClick: () -> Unit) =
        app.ui.settings.LevelOption(level, title, currentLevel, subtitle, onClick)

    /** A settings text field labelled [label] (SourceTextFieldContent, kind 0). */
    @JvmStatic
    @Composable
    fun SettingsTextField(label: String, onChange: (String) -> Unit, value: String) = LabelledTextField(label, onChange, value)

    /** A recording's action button (ActionButtonContent, kind 0): [label] in [color]; OK runs [onClick]. */
    @JvmStatic
    @Composable
    @JvmName("RecordingActionButton_sW7UJKQ")
    fun RecordingActionButton(label: String, color: androidx.compose.ui.graphics.Color, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, onClick: () -> Unit) {
        androidx.tv.material3.Button(onClick = onClick, modifier = modifier) { androidx.tv.material3.Text(label, color = color) }
    }
}
