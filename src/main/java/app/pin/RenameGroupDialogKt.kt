/*
 * Shows a rename dialog seeded with initialName and passes a trimmed, non-empty name to onConfirm.
 * RenameGroupDialog owns the state (the edited name, a gate flag and a focus requester) and hands
 * it to renderDialogContent inside a Dialog. A launched effect focuses the text field, shows the
 * soft keyboard and opens the gate after 500 ms. Until then, outside dismissal, Cancel, Confirm
 * and the keyboard Done action do nothing. Every path that closes the dialog hides the keyboard
 * before calling back. The card's width is fixed on TV and otherwise depends on the width
 * available.
 */
@file:JvmName("RenameGroupDialogKt")

package app.pin

import com.bririro.app.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import kotlinx.coroutines.delay
import app.device.rememberIsTelevisionDevice
import app.compose.focus.mouseClickable as dpadClickable
import app.ui.theme.SettingsColors
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.EventLogger.requestFocus as requestFocusSafely

@Composable
fun RenameGroupDialog(
    initialName: String,
    supportingText: String?,
    onDismissRequest: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Keyed on initialName, so the edited text survives recreation but starts over if the caller
    // passes a different initial name. Edits are stored untrimmed, and trimming happens only when
    // the name is confirmed.
    val name = rememberSaveable(initialName) { mutableStateOf(initialName) }
    // Dismiss and confirm stay inactive until the delay in the launched effect has passed.
    val confirmVisible = remember { mutableStateOf(false) }
    // The same instance is attached to the text field in renderDialogContent, so the effect's
    // focus request targets that field.
    val focusRequester = remember { FocusRequester() }
    // Can be null, and every use goes through a safe call, so a missing controller just skips
    // showing or hiding the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Chooses between a fixed card width on TV and width breakpoints elsewhere.
    val isTv = rememberIsTelevisionDevice()

    // Keyed on Unit, so it runs once when the dialog enters composition and not on recomposition
    // or a new initialName. If the dialog leaves composition within 500 ms, the coroutine is
    // cancelled and the gate never opens.
    LaunchedEffect(Unit) {
        requestFocusSafely(focusRequester, "RenameGroupDialog", "Rename group field")
        keyboardController?.show()
        // While waiting, a Done press or back press, say 300 ms after opening, is ignored.
        delay(500)
        confirmVisible.value = true
    }

    Dialog(
        onDismissRequest = {
            if (confirmVisible.value) {
                keyboardController?.hide()
                onDismissRequest()
            }
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) { renderDialogContent(isTv, focusRequester, name, keyboardController, onConfirm, supportingText, confirmVisible, onDismissRequest) }
}

/**
 * The rename dialog's content: the card with the name field, its supporting text and the Cancel and Confirm actions,
 * [confirmVisible] gating them; the dialog and its compiled content lambda (DialogHandler, id 1) call it.
 */
@Composable
fun renderDialogContent(
    isTv: Boolean,
    focusRequester: FocusRequester,
    name: androidx.compose.runtime.MutableState<String>,
    keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    onConfirm: (String) -> Unit,
    supportingText: String?,
    confirmVisible: androidx.compose.runtime.MutableState<Boolean>,
    onDismissRequest: () -> Unit,
): Any { run {
        // The card is built once as a lambda taking a width modifier, so both branches below
        // render the same content and differ only in width.
        val dialogCard: @Composable (Modifier) -> Unit = { resolvedModifier ->
            Surface(
                modifier = resolvedModifier,
                shape = RoundedCornerShape(24),
                colors = SurfaceDefaults.colors(containerColor = SettingsColors.dialogBackground),
            ) {
                // The gradient runs from the accent colour at 8% alpha down to transparent. It is
                // applied before the padding, so it covers the whole card, padding included.
                Column(
                    modifier = Modifier
                        .background(
                            Brush.verticalGradient(
                                listOf(SettingsColors.accent.copy(alpha = 0.08f), Color.Transparent)
                            )
                        )
                        .padding(28.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(
                        text = stringResource(R.string.title_rename_group),
                        color = SettingsColors.textPrimary,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Text(
                        text = stringResource(R.string.enter_new_group_name),
                        color = SettingsColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Every keystroke writes straight into name, which recomposes the Confirm
                    // button's enabled state. There is no length limit.
                    OutlinedTextField(
                        value = name.value,
                        onValueChange = { name.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        label = { Text(text = "Group name") },
                        supportingText = supportingText?.let {
                            { Text(text = it) }
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                val trimmedName = name.value.trim()
                                if (confirmVisible.value && trimmedName.isNotEmpty()) {
                                    // Done follows the same rule as the Confirm button. For
                                    // example, "  Team A " is sent as "Team A", while "   " trims
                                    // to empty and Done leaves the dialog open.
                                    keyboardController?.hide()
                                    onConfirm(trimmedName)
                                }
                            }
                        ),
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = SettingsColors.textPrimary,
                            unfocusedTextColor = SettingsColors.textPrimary,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            cursorColor = SettingsColors.accent,
                            focusedBorderColor = SettingsColors.accent,
                            unfocusedBorderColor = SettingsColors.accent.copy(alpha = 0.55f),
                            focusedLabelColor = SettingsColors.accent,
                            unfocusedLabelColor = SettingsColors.textSecondary,
                        ),
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Uses the same gate as the dialog's own onDismissRequest, so Cancel and
                        // back behave the same way.
                        val dismiss: () -> Unit = {
                            if (confirmVisible.value) {
                                keyboardController?.hide()
                                onDismissRequest()
                            }
                        }
                        // Checks the gate and the trimmed name again when clicked, because the
                        // dpadClickable path receives this same lambda as well as the button's
                        // onClick.
                        val confirm: () -> Unit = {
                            val trimmedName = name.value.trim()
                            if (confirmVisible.value && trimmedName.isNotEmpty()) {
                                keyboardController?.hide()
                                onConfirm(trimmedName)
                            }
                        }
                        // Cancel has no enabled flag, so it looks active during the first 500 ms,
                        // but dismiss ignores presses until the gate opens.
                        Button(
                            onClick = dismiss,
                            modifier = Modifier.dpadClickable(onClick = dismiss),
                            scale = ButtonDefaults.scale(focusedScale = 1.06f),
                            colors = ButtonDefaults.colors(
                                containerColor = Color.White.copy(alpha = 0.08f),
                                contentColor = SettingsColors.textPrimary,
                                focusedContainerColor = Color.White.copy(alpha = 0.16f),
                                focusedContentColor = SettingsColors.textPrimary,
                            ),
                            border = ButtonDefaults.border(
                                focusedBorder = Border(BorderStroke(AppDimens.focusBorderWidth, AppColors.focusBorder)),
                            ),
                        ) {
                            Text(text = "Cancel")
                        }
                        // The enabled condition is computed again on each recomposition from name
                        // and confirmVisible. It is passed to both the button and dpadClickable so
                        // the two paths agree.
                        Button(
                            onClick = confirm,
                            modifier = Modifier.dpadClickable(
                                enabled = confirmVisible.value && name.value.trim().isNotEmpty(),
                                onClick = confirm,
                            ),
                            enabled = confirmVisible.value && name.value.trim().isNotEmpty(),
                            scale = ButtonDefaults.scale(focusedScale = 1.06f),
                            colors = ButtonDefaults.colors(
                                containerColor = SettingsColors.accent,
                                contentColor = Color.White,
                                focusedContainerColor = SettingsColors.accent.copy(alpha = 0.84f),
                                focusedContentColor = Color.White,
                            ),
                            border = ButtonDefaults.border(
                                focusedBorder = Border(BorderStroke(AppDimens.focusBorderWidth, AppColors.focusBorder)),
                            ),
                        ) {
                            Text(text = "Confirm")
                        }
                    }
                }
            }
        }

        // On TV the card always takes 42% of the dialog window's width, whatever the screen size.
        if (isTv) {
            dialogCard(Modifier.fillMaxWidth(0.42f))
        } else {
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // maxWidth is the width the dialog window gives the box, which is full width
                // because the platform default width is off.
                val dialogWidth = maxWidth
                // Examples: a maxWidth of 600 dp gives 0.90, so the card is 540 dp. A width of 800
                // dp gives 0.58, about 464 dp. Exactly 1280 dp falls to the else branch, 0.42,
                // about 538 dp.
                val dialogModifier = when {
                    dialogWidth < 700.dp -> Modifier.fillMaxWidth(0.90f)
                    dialogWidth < 1280.dp -> Modifier.fillMaxWidth(0.58f)
                    else -> Modifier.fillMaxWidth(0.42f)
                }
                dialogCard(dialogModifier)
            }
        }
    }
    // The declared Any result is always Unit, and the value of the run block is discarded.
    return Unit
}

/** The rename dialog's BoxWithConstraints content (DispatchLambda): the card [content] at the width the box gives. */
@Composable
fun renderConstraints(content: androidx.compose.runtime.internal.ComposableLambda, scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Any =
    DialogCardInBox(content, scope)
