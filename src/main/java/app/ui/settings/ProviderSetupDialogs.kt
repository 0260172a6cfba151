package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The provider setup dialogs' pieces, as their compiled content lambdas call them. */
object ProviderSetupDialogs {
    /** A setup dialog's OK and Cancel pair in its button row (NavigationLambda3's row kind). */
    @JvmStatic
    @Composable
    fun dialogButtonsRow(onConfirm: () -> Unit, onDismiss: () -> Unit, scope: RowScope): Any {
        app.ui.compose.VodScreenComponents.actionButtons(onConfirm, onDismiss)
        return Unit
    }
}
