package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.tv.material3.Text

/**
 * The content of SourceListItem's row button: "Remove", the label the settings' source rows give their button
 * (EpgSourcesComposables' RemoveButton; nothing else tells the label).
 */
object SourceListSingletons {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Remove") }
}
