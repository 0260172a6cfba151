package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bririro.app.R

/**
 * The parental control card of the settings (SettingsScreenContent.6): the level row (On while a level is set, or
 * Unlocked for this session) and the PIN row (Set or Change); each row's click is its caller's.
 */
@Composable
fun ParentalControlCard(isEnabled: Boolean, isUnlocked: Boolean, hasPin: Boolean, onLevelClick: () -> Unit, onPinClick: () -> Unit) {
    Column {
        ClickableSettingsRow(
            title = stringResource(R.string.settings_parental_level),
            value = if (isUnlocked) "Unlocked" else if (isEnabled) "On" else "Off",
            onClick = onLevelClick,
        )
        ClickableSettingsRow(title = "PIN", value = if (hasPin) "Change" else "Set", onClick = onPinClick)
    }
}
