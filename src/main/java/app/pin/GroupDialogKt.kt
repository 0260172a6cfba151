/*
 * Shows a dialog that asks for a group name and passes the trimmed name to onConfirm. The name
 * lives in saveable state. A plain remembered canConfirm flag blocks both Cancel and Create until
 * a launched effect has waited 500 ms and tried to focus the field and open the keyboard. The card
 * is built once, as a local composable lambda, and called with a width modifier chosen from the
 * device type and the available width. Dismissing through the Dialog's own onDismissRequest skips
 * the canConfirm gate; it only hides the keyboard and forwards the request.
 */
@file:JvmName("GroupDialogKt")

package app.pin

import com.bririro.app.R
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import app.compose.focus.mouseClickable
import app.device.rememberIsTelevisionDevice
import app.ui.theme.SettingsColors
import kotlinx.coroutines.delay

/** Shows the group dialog. */
@Composable
fun CreateGroupDialog(
    onDismissRequest: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // The typed name survives recreation through rememberSaveable. canConfirm uses plain remember,
    // so it resets to false and the 500 ms gate applies again.
    var groupName by rememberSaveable { mutableStateOf("") }
    var canConfirm by remember { mutableStateOf(false) }
    // Remembered so the same requester instance stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val isTelevision = rememberIsTelevisionDevice()

    // The Unit key makes this effect run once each time the dialog enters composition.
    LaunchedEffect(Unit) {
        // focus the name field after a short delay, then allow confirming
        delay(500)
        // requestFocus throws IllegalStateException if the requester isn't attached to a node yet.
        // The catch lets canConfirm still turn true in that case.
        try {
            focusRequester.requestFocus()
            keyboardController?.show()
        } catch (_: IllegalStateException) {
        }
        canConfirm = true
    }

    // Unlike the Cancel button, this path is not gated by canConfirm, so back or an outside tap
    // closes the dialog at once.
    Dialog(
        onDismissRequest = {
            keyboardController?.hide()
            onDismissRequest()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Taking the Modifier as a parameter lets the TV branch and the width-tier branch share
        // one card layout.
        val dialogCard: @Composable (Modifier) -> Unit = { resolvedModifier ->
            Surface(
                modifier = resolvedModifier,
                shape = RoundedCornerShape(24.dp),
                colors = SurfaceDefaults.colors(containerColor = SettingsColors.Panel),
            ) {
                // The background comes before the padding, so the faint accent gradient fills the
                // padded area too.
                Column(
                    modifier =
                        Modifier
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        SettingsColors.Accent.copy(alpha = .08f),
                                        Color.Transparent,
                                    ),
                                ),
                            ).padding(28.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.pin_create_title),
                        style = MaterialTheme.typography.headlineSmall,
                        color = SettingsColors.TextPrimary,
                    )
                    Text(
                        text = stringResource(R.string.pin_create_message),
                        style = MaterialTheme.typography.bodyMedium,
                        color = SettingsColors.TextSecondary,
                    )

                    // The Done key confirms under the same canConfirm and non-empty checks the
                    // Create button applies.
                    OutlinedTextField(
                        value = groupName,
                        onValueChange = { groupName = it },
                        singleLine = true,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester),
                        label = { Text(stringResource(R.string.name)) },
                        keyboardOptions =
                            KeyboardOptions(
                                imeAction = ImeAction.Done,
                            ),
                        keyboardActions =
                            KeyboardActions(
                                onDone = {
                                    val name = groupName.trim()
                                    if (canConfirm && name.isNotEmpty()) {
                                        // The keyboard is hidden before onConfirm, so it is
                                        // already closing when the caller reacts.
                                        keyboardController?.hide()
                                        onConfirm(name)
                                    }
                                },
                            ),
                        colors =
                            OutlinedTextFieldDefaults.colors(
                                focusedTextColor = SettingsColors.TextPrimary,
                                unfocusedTextColor = SettingsColors.TextPrimary,
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                cursorColor = SettingsColors.Accent,
                                focusedBorderColor = SettingsColors.Accent,
                                unfocusedBorderColor = SettingsColors.Accent.copy(alpha = .55f),
                                focusedLabelColor = SettingsColors.Accent,
                                unfocusedLabelColor = SettingsColors.TextSecondary,
                            ),
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Cancel does nothing during the first 500 ms, while canConfirm is still
                        // false.
                        val dismissAction = {
                            if (canConfirm) {
                                keyboardController?.hide()
                                onDismissRequest()
                            }
                        }
                        // The name is trimmed before the check and the callback. For example, "
                        // Kids  " confirms as "Kids", and "   " is ignored.
                        val confirmAction = {
                            val name = groupName.trim()
                            if (canConfirm && name.isNotEmpty()) {
                                keyboardController?.hide()
                                onConfirm(name)
                            }
                        }
                        // The same dismissAction is wired to both onClick and mouseClickable, so
                        // both paths share the canConfirm gate.
                        Button(
                            onClick = dismissAction,
                            modifier = Modifier.mouseClickable(onClick = dismissAction),
                            colors =
                                ButtonDefaults.colors(
                                    containerColor = Color.White.copy(.08f),
                                    contentColor = SettingsColors.TextPrimary,
                                ),
                        ) {
                            Text(stringResource(R.string.cancel))
                        }
                        // The enabled state is recomputed on every recomposition from canConfirm
                        // and the trimmed name. mouseClickable gets the same condition, so both
                        // inputs stay in step.
                        Button(
                            onClick = confirmAction,
                            enabled = canConfirm && groupName.trim().isNotEmpty(),
                            modifier =
                                Modifier.mouseClickable(
                                    enabled = canConfirm && groupName.trim().isNotEmpty(),
                                    onClick = confirmAction,
                                ),
                            colors =
                                ButtonDefaults.colors(
                                    containerColor = SettingsColors.Accent,
                                    contentColor = Color.White,
                                ),
                        ) {
                            Text(stringResource(R.string.create))
                        }
                    }
                }
            }
        }

        // TV always uses 42% of the width. Elsewhere the share depends on maxWidth: 600dp gives
        // 90% (540dp), 900dp gives 58% (522dp), and 1400dp gives 42% (588dp).
        if (isTelevision) {
            dialogCard(Modifier.fillMaxWidth(0.42f))
        } else {
            // Because usePlatformDefaultWidth is false, this full-width box measures the dialog
            // window's width, and maxWidth picks the tier from it.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                val dialogModifier =
                    when {
                        maxWidth < 700.dp -> Modifier.fillMaxWidth(0.9f)
                        maxWidth < 1280.dp -> Modifier.fillMaxWidth(0.58f)
                        else -> Modifier.fillMaxWidth(0.42f)
                    }
                dialogCard(dialogModifier)
            }
        }
    }
}

/** The group dialog's BoxWithConstraints content (DispatchLambda): the card [content] at the width the box gives. */
@Composable
fun boxWithConstraintsContent(content: androidx.compose.runtime.internal.ComposableLambda, scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Any =
    DialogCardInBox(content, scope)
