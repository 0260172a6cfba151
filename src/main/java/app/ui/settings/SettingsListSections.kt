package app.ui.settings

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.bririro.app.ui.screens.settings.SettingsViewModel

/*
 * settingsR2: the sections of the given SettingsListContent that the built screen (SettingsScreenSections) draws, under
 * the names SettingsListContent calls. Its launchers come in the given SettingsScreenBody call's order (.2): the
 * backup's OpenDocument one, then its CreateDocument one; its text is the install source.
 */

/** The backup's Export and Import rows (SettingsListContent's section 5, its two launchers). */
@Suppress("UNCHECKED_CAST")
@Composable
fun TransferSection(openLauncher: ActivityResultLauncher<*>, createLauncher: ActivityResultLauncher<*>) {
    Column {
        ClickableSettingsRow(title = "Export backup", onClick = { (createLauncher as ActivityResultLauncher<String>).launch("backup.json") })
        ClickableSettingsRow(title = "Import backup", onClick = { (openLauncher as ActivityResultLauncher<Array<String>>).launch(arrayOf("application/json", "*/*")) })
    }
}

/** The EPG sources' action under their card: sync every enabled source (SettingsListContent's EpgActions). */
@Composable
fun EpgActions(viewModel: SettingsViewModel) {
    ClickableSettingsRow(title = "Sync all EPG sources", value = null, onClick = { viewModel.syncAllEpgSources() })
}

/** The row of the install source under the app's version (SettingsListContent's InfoFooter, its install text). */
@Composable
fun InfoFooter(text: String) {
    SettingsRow(title = "Installed from", value = text)
}
