package app.ui.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// The guide settings' pieces under the names their compiled restart lambdas call (facade EpgSettingsKt:
// PlaybackDispatcher, ResultDispatcher, app/browse/filter/ActionLambda): the same interval chips and action button
// as a playlist's controls (ProviderControls).

/** The guide's refresh interval row: [label] and the interval chips, [currentHours] marked; a chip's hours go to [onSelect]. */
@Composable
fun recomposeEpgIntervalRow(label: String, currentHours: Int, onSelect: (Int) -> Unit) = ProviderControls.intervalRow(label, currentHours, onSelect)

/** An interval chip's label (ResultDispatcher, mode 0). */
@Composable
fun epgIntervalOptionContent(index: Int, selected: Boolean, scope: BoxScope): Any = ProviderControls.intervalOptionLabel(index, selected, scope)

/** A guide settings action button. */
@Composable
fun recomposeEpgActionButton(label: String, onClick: () -> Unit) = ProviderControls.actionButton(label, onClick)

/**
 * The EPG sources' add card (app.ui.settings.ConnectActionInvoker restarts it): a new XMLTV source's URL and optional
 * name, added through the view model ([addEpgSource]) with the Add button, as the add dialog does.
 */
@Composable
fun recomposeAddEpgSourceCard(viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel) {
    val name = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    val url = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.OutlinedTextField(value = url.value, onValueChange = { url.value = it },
            label = { androidx.tv.material3.Text("URL") }, singleLine = true)
        androidx.compose.material3.OutlinedTextField(value = name.value, onValueChange = { name.value = it },
            label = { androidx.tv.material3.Text("Name") }, singleLine = true)
        androidx.compose.material3.TextButton(onClick = {
            viewModel.addEpgSource(name.value, url.value)
            name.value = ""
            url.value = ""
        }, enabled = url.value.isNotBlank()) { androidx.tv.material3.Text("Add") }
    }
}

/** A guide URL as a provider's EPG row names its source (ProviderEpgRow): the URL's host, else the URL itself. */
fun toDisplaySourceName(url: String): String = runCatching { java.net.URI(url.trim()).host }.getOrNull() ?: url.trim()

/** The border of a provider's EPG refresh button in the compiled form ProviderEpgRow calls: the EPG action chips'
 * faint green outline, full green while focused; none while the button can't be used ([enabled] false). */
@Suppress("UNUSED_PARAMETER")
fun createEpgActionBorder(shape: androidx.compose.ui.graphics.Shape, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int): androidx.tv.material3.ClickableSurfaceBorder {
    val green = androidx.compose.ui.graphics.Color(0xFF66BB6A)
    val none = androidx.tv.material3.Border.None
    if (!enabled) return androidx.tv.material3.ClickableSurfaceBorder(none, none, none, none, none)
    val rest = androidx.tv.material3.Border(androidx.compose.foundation.BorderStroke(1.dp, green.copy(alpha = 0.4f)), shape)
    val focused = androidx.tv.material3.Border(androidx.compose.foundation.BorderStroke(2.dp, green), shape)
    return androidx.tv.material3.ClickableSurfaceBorder(rest, focused, focused, none, none)
}

// settingsA
/**
 * The EPG sources' card under their header in SettingsListContent's EPG section (its rows follow it, drawn apart):
 * the Add Source button (the given addSourceButtonLambda), which opens the add dialog; the source is added through the
 * view model. The state it is handed is the section's one snapshot.
 */
@Composable
fun EpgSettingsCard(@Suppress("UNUSED_PARAMETER") uiState: SettingsUiState, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel) {
    val showAdd = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(false) }
    if (showAdd.value) {
        AddEpgSourceDialog(
            onDismiss = { showAdd.value = false },
            onAdd = { name, url ->
                viewModel.addEpgSource(name, url)
                showAdd.value = false
            },
        )
    }
    app.compose.focus.TvClickableSurface(onClick = { showAdd.value = true }, content = addSourceButtonLambda)
}
