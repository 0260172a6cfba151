@file:JvmName("LoginUiState")

package app.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import app.ui.theme.SettingsColors
import com.bririro.app.R

/** The group dialogs' confirmation, as DialogLauncher (kind 0) calls it. */

/** Asks before a group is deleted: [message], then Delete ([onConfirm]) or Cancel ([onDismiss]). */
@Composable
fun DeleteGroupDialog(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(24.dp), colors = SurfaceDefaults.colors(containerColor = SettingsColors.Panel)) {
            Column(modifier = Modifier.padding(28.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(message, style = MaterialTheme.typography.bodyLarge, color = SettingsColors.TextPrimary)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
                    Button(onClick = onConfirm) { Text("Delete") }
                }
            }
        }
    }
}

/** A text entry: a field labelled [label] bound to [text], then Cancel ([onDismiss]) and OK ([onUpdate]). */
@Composable
internal fun TextEntry(label: String, onDismiss: () -> Unit, onUpdate: () -> Unit, text: MutableState<String>, modifier: Modifier) {
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(value = text.value, onValueChange = { text.value = it }, label = { Text(label) }, singleLine = true)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
            Button(onClick = onUpdate) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

/** The text entry centred in a dialog's box (ActionHandler's kind 0). */
@Composable
fun dialogContent(label: String, onDismiss: () -> Unit, onUpdate: () -> Unit, text: MutableState<String>, scope: BoxScope): Any {
    with(scope) { TextEntry(label, onDismiss, onUpdate, text, Modifier.align(Alignment.Center)) }
    return Unit
}

/** The text entry in [modifier]'s place (ActionHandler's kind 1). */
@Composable
fun dialogModifier(label: String, onDismiss: () -> Unit, onUpdate: () -> Unit, text: MutableState<String>, modifier: Modifier): Any {
    TextEntry(label, onDismiss, onUpdate, text, modifier)
    return Unit
}

/** A login prompt while [shown] is set: [message] (in the error colour when [failed]), then Cancel ([onCancel]) and OK ([onConfirm]). */
private val loginPrompt: @Composable (Boolean, String, () -> Unit, () -> Unit, MutableState<Boolean>) -> Unit =
    { failed, message, onConfirm, onCancel, shown ->
        if (shown.value) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(message, color = if (failed) SettingsColors.Error else SettingsColors.TextPrimary)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = onCancel) { Text(stringResource(R.string.cancel)) }
                    Button(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
                }
            }
        }
    }

/** The login prompt in the compiled form ComposableLambdaWrapper (kind 0) calls: the caller's composer and changed flags last. */
fun LoginContent(failed: Boolean, message: String, onConfirm: () -> Unit, onCancel: () -> Unit, shown: MutableState<Boolean>, composer: androidx.compose.runtime.Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (loginPrompt as (Boolean, String, () -> Unit, () -> Unit, MutableState<Boolean>, androidx.compose.runtime.Composer, Int) -> Unit)(failed, message, onConfirm, onCancel, shown, composer, changed)
}

/** The login prompt's BoxWithConstraints content (DispatchLambda): the card [content] at the width the box gives. */
@Composable
fun loginContent(content: androidx.compose.runtime.internal.ComposableLambda, scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Any =
    DialogCardInBox(content, scope)
