package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The provider setup dialogs' pieces, as their compiled content lambdas call them. */
object ProviderSetupDialogs {
    /** A recording's row: its programme (else channel) and channel, marked while [selected]; OK runs [onClick] (the compiled SelectionComposableRouter). */
    @JvmStatic
    @Composable
    fun recordingItemRow(item: com.bririro.domain.model.RecordingItem, selected: Boolean, onClick: () -> Unit) = RecordingItemRow(item, selected, onClick)

    /** A setup dialog's title over its explanation (the compiled restart lambda ScreenLambda, kind 3). */
    @JvmStatic
    @Composable
    fun TextPair(title: String, subtitle: String, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
        androidx.compose.foundation.layout.Column(modifier = modifier) {
            androidx.tv.material3.Text(title, style = androidx.tv.material3.MaterialTheme.typography.titleMedium)
            androidx.tv.material3.Text(subtitle, color = app.ui.theme.AppColors.textSecondary, style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
        }
    }

    /** A setup dialog's OK and Cancel pair in its button row (NavigationLambda3's row kind). */
    @JvmStatic
    @Composable
    fun dialogButtonsRow(onConfirm: () -> Unit, onDismiss: () -> Unit, scope: RowScope): Any {
        app.ui.compose.VodScreenComponents.actionButtons(onConfirm, onDismiss)
        return Unit
    }
}
