/*
 * Supplies the text shown in a settings confirmation dialog and on its buttons, each a Text read
 * from a string resource. Dismiss and cancel use the muted colour and confirm uses the accent
 * colour. The static wrappers run the confirm and cancel contents on a RowScope passed as an
 * argument instead of as a receiver.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.ui.theme.SettingsColors

object DialogButtonContents {
    @Composable
    fun contentForDialogText() {
        Text(
            text = stringResource(2131756233)
        )
    }

    @Composable
    fun contentForDismissButton() {
        Text(
            text = stringResource(2131756232),
            color = SettingsColors.mutedText
        )
    }

    /**
     * Declared on RowScope so it can serve directly as a button's row content lambda.
     */
    @Composable
    fun RowScope.contentForConfirmButton() {
        Text(
            text = stringResource(2131756231),
            color = SettingsColors.accent
        )
    }

    @Composable
    fun RowScope.contentForCancelButton() {
        Text(
            text = stringResource(2131756193),
            color = SettingsColors.mutedText
        )
    }

    // settingsB: the confirm and cancel contents as the given DispatchingFunction3 calls them (static, a result).
    @JvmStatic @Composable fun confirmButtonContent(scope: RowScope): Any { scope.contentForConfirmButton(); return Unit }
    @JvmStatic @Composable fun cancelButtonContent(scope: RowScope): Any { scope.contentForCancelButton(); return Unit }
}
