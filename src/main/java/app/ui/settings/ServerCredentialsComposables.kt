package app.ui.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.SettingsColors

val usernameContent: @Composable () -> Unit = {
    Text("Username")
}

val passwordContent: @Composable () -> Unit = {
    Text("Password")
}

/**
 * Padding is set on the text itself because this variant draws inside a custom BoxScope scope.
 */
val cancelTvContent: @Composable BoxScope.() -> Unit = {
    Text(
        text = "Cancel",
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
        color = SettingsColors.mutedText
    )
}

/**
 * Sample shown as a placeholder: the ellipses mark the values the user fills in, and 51820 is
 * WireGuard's usual port.
 */
val wireGuardContent: @Composable () -> Unit = {
    Text("[Interface]\nPrivateKey = …\nAddress = …\n\n[Peer]\nPublicKey = …\nEndpoint = …:51820\nAllowedIPs = 0.0.0.0/0")
}

/**
 * Uses secondaryText, unlike the TV variant above, which uses mutedText with explicit padding.
 */
val cancelContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        color = SettingsColors.secondaryText
    )
}

val saveContent: @Composable RowScope.() -> Unit = {
    Text("Save")
}

// settingsB: the TV cancel button's content as the given DispatchingFunction3 calls it.
@Composable fun cancelTvButton(scope: BoxScope): Any { scope.cancelTvContent(); return Unit }
