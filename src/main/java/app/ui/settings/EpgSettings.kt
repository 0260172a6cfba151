package app.ui.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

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
