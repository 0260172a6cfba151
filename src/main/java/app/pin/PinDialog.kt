package app.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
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

/** The keypad's keys, row by row; "⌫" takes the last digit back. */
private val PIN_KEYS = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("⌫", "0"))

/**
 * Asks for a 4-digit PIN on a keypad: the keys work once the keypad has had focus for a moment (PinKeypadReveal),
 * and a complete PIN is handed to [onPinEntered] (PinAutoSubmit), which answers with [error] when it is wrong.
 */
@Composable
fun PinDialog(
    onDismissRequest: () -> Unit,
    onPinEntered: (String) -> Unit,
    title: String,
    error: String? = null,
) {
    val pin = remember { mutableStateOf("") }
    val keypadReady = remember { mutableStateOf(false) }
    val firstKey = remember { FocusRequester() }
    @Suppress("UNCHECKED_CAST")
    val onKey = remember { PinKeyHandler(keypadReady, pin as MutableState<Any?>, 0) }

    LaunchedEffect(Unit) { PinKeypadReveal(firstKey, keypadReady) }
    LaunchedEffect(pin.value) { PinAutoSubmit(onPinEntered, pin) }

    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = RoundedCornerShape(24.dp), colors = SurfaceDefaults.colors(containerColor = SettingsColors.Panel)) {
            Column(
                Modifier.padding(28.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(title, style = MaterialTheme.typography.headlineSmall, color = SettingsColors.TextPrimary)
                // One mark per place: filled for a digit typed, hollow for one still to come.
                Text(
                    (0 until 4).joinToString(" ") { if (it < pin.value.length) "●" else "○" },
                    style = MaterialTheme.typography.headlineSmall,
                    color = SettingsColors.TextPrimary,
                )
                if (error != null) {
                    Text(error, color = SettingsColors.Error)
                }
                PIN_KEYS.forEachIndexed { rowIndex, row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        row.forEachIndexed { index, key ->
                            val modifier = if (rowIndex == 0 && index == 0) Modifier.focusRequester(firstKey) else Modifier
                            Button(onClick = { onKey(key) }, modifier = modifier.size(64.dp)) { Text(key) }
                        }
                    }
                }
                Button(onClick = onDismissRequest) { Text(stringResource(R.string.pin_label_second_button)) }
            }
        }
    }
}

/** What PinKeyHandler's focus branch reads from the focus state it is handed. */
internal fun FocusState.isFocused(): Boolean = isFocused

internal fun FocusState.hasFocus(): Boolean = hasFocus

/** The PIN dialog's BoxWithConstraints content (DispatchLambda): the card [content] at the width the box gives. */
@JvmName("boxWithConstraintsContent")
@Composable
fun pinDialogCardInBox(content: androidx.compose.runtime.internal.ComposableLambda, scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Any =
    DialogCardInBox(content, scope)

/**
 * A PIN dialog's content as a text entry (DialogHandler, id 0): [title] and [message], a hidden-digits field bound to
 * [pin] that [focusRequester] focuses, the [error] under it, then Cancel ([onDismiss]) and OK, which hands the PIN to
 * [onPinEntered]; both wait for [enabled].
 */
@Composable
fun pinDialogContent(
    enabled: Boolean,
    onPinEntered: (String) -> Unit,
    title: String,
    message: String?,
    onDismiss: () -> Unit,
    pin: MutableState<String>,
    error: MutableState<String?>,
    focusRequester: FocusRequester,
): Any {
    Surface(shape = RoundedCornerShape(24.dp), colors = SurfaceDefaults.colors(containerColor = SettingsColors.Panel)) {
        Column(modifier = Modifier.padding(28.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge, color = SettingsColors.TextPrimary)
            if (!message.isNullOrBlank()) Text(message, color = SettingsColors.TextSecondary)
            androidx.compose.material3.OutlinedTextField(
                value = pin.value,
                onValueChange = { value -> pin.value = value.filter { it.isDigit() }; error.value = null },
                modifier = Modifier.focusRequester(focusRequester),
                singleLine = true,
                visualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation(),
                keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.NumberPassword),
            )
            error.value?.let { Text(it, color = SettingsColors.Error) }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = { if (enabled) onDismiss() }, enabled = enabled) { Text(stringResource(R.string.cancel)) }
                Button(onClick = { if (enabled) onPinEntered(pin.value) }, enabled = enabled) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }
    return Unit
}

/**
 * The PIN dialog's text-entry content at [modifier] (ScreenContentLambda, branch 0): [pinDialogContent], ready at once.
 */
@Composable
fun pinDialogLayout(
    onPinEntered: (String) -> Unit,
    title: String,
    message: String?,
    onDismiss: () -> Unit,
    pin: MutableState<String>,
    error: MutableState<String?>,
    focusRequester: FocusRequester,
    modifier: Modifier,
): Any {
    androidx.compose.foundation.layout.Box(modifier) { pinDialogContent(true, onPinEntered, title, message, onDismiss, pin, error, focusRequester) }
    return Unit
}
