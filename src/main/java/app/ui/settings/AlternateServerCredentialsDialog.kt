/*
 * Shows a modal dialog that collects a username and password for a second server and shows sync
 * progress that the caller reports. AlternateServerCredentialsDialog remembers the two
 * TextFieldValue states and a FocusRequester, then hands them to DialogContent, which reads and
 * writes them through delegated properties. Each CredentialField writes edits back into those
 * states, and the confirm button passes their current text to onConfirm. The caller supplies
 * isSyncing, statusMessage and errorMessage, so the dialog keeps no sync state of its own and
 * simply redraws from what it is given.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.SettingsDividerSpacing

@Composable
internal fun AlternateServerCredentialsDialog(
    initialUsername: String,
    initialPassword: String,
    isSyncing: Boolean,
    statusMessage: String?,
    errorMessage: String?,
    onConfirm: (username: String, password: String) -> Unit,
    onDismiss: () -> Unit
) {
    // remember has no keys here, so the initial values are read only on first composition; a later
    // change to initialUsername or initialPassword does not overwrite what the user has typed.
    val usernameState = remember { mutableStateOf(TextFieldValue(initialUsername)) }
    val passwordState = remember { mutableStateOf(TextFieldValue(initialPassword)) }
    // Given only to the username field; the password field falls back to its own default
    // requester.
    val focusRequester = remember { FocusRequester() }
    // Ignore dismiss requests while a sync is running.
    Dialog(onDismissRequest = { if (!isSyncing) onDismiss() }) { DialogContent(focusRequester, errorMessage, isSyncing, usernameState, passwordState, statusMessage, onDismiss, onConfirm) }
}

/**
 * The credentials dialog's content: the two fields, the error box, the sync row and Cancel and Sign in; the dialog and its
 * compiled content lambda (app.pin.DialogHandler, id 2) call it.
 */
@Composable
fun DialogContent(
    focusRequester: FocusRequester,
    errorMessage: String?,
    isSyncing: Boolean,
    usernameState: androidx.compose.runtime.MutableState<TextFieldValue>,
    passwordState: androidx.compose.runtime.MutableState<TextFieldValue>,
    statusMessage: String?,
    onDismiss: () -> Unit,
    onConfirm: (username: String, password: String) -> Unit,
): Any { run {
    // Delegating to the passed MutableState objects means a read subscribes this composition to
    // the state and an assignment writes into the state the parent remembered, so typed text
    // survives recomposition.
    var username by usernameState
    var password by passwordState
        Surface(
            shape = RoundedCornerShape(14.dp),
            colors = SurfaceDefaults.colors(containerColor = AppColors.Graphite),
            modifier = Modifier
                .widthIn(max = 460.dp)
        ) {
            Column(
                modifier = Modifier.padding(SettingsDividerSpacing.Large),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                Text(
                    text = "Alternate server (impeditor)",
                    style = MaterialTheme.typography.titleMedium,
                    color = AppColors.Ivory
                )
                Text(
                    text = "Sign in with your impeditor username and password. These can be different from your DuckTV credentials.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = AppColors.Mint
                )
                // KeyboardType.Email asks the on-screen keyboard for an address-style layout; the
                // text itself is never checked against any format.
                CredentialField(
                    value = username,
                    onValueChange = { username = it },
                    placeholder = "Username",
                    keyboardType = KeyboardType.Email,
                    focusRequester = focusRequester
                )
                // No focusRequester is passed, so CredentialField's default one is used and
                // nothing outside can target this field.
                CredentialField(
                    value = password,
                    onValueChange = { password = it },
                    placeholder = "Password",
                    keyboardType = KeyboardType.Password,
                    isPassword = true
                )
                // The tinted error box is composed only for a non-null message; once the caller
                // sets it back to null, the box disappears on the next recomposition.
                if (errorMessage != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                AppColors.Rose.copy(alpha = 0.15f),
                                RoundedCornerShape(AppCorners.RadiusSmallDp)
                            )
                            .padding(horizontal = SettingsDividerSpacing.Medium, vertical = 10.dp)
                    ) {
                        Text(
                            text = errorMessage,
                            style = MaterialTheme.typography.bodySmall,
                            color = AppColors.Rose
                        )
                    }
                }
                // While syncing, a spinner row and a timing note are added below the fields; the
                // row shows statusMessage and falls back to a generic label when it is null.
                if (isSyncing) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(14.dp),
                            color = AppColors.Azure,
                            strokeWidth = 2.dp
                        )
                        Text(
                            text = statusMessage ?: "Working…",
                            style = MaterialTheme.typography.bodySmall,
                            color = AppColors.Ivory
                        )
                    }
                    Text(
                        text = "First sync of the impeditor catalog can take a few minutes.",
                        style = MaterialTheme.typography.labelSmall,
                        color = AppColors.Amber
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel stays enabled during a sync and calls onDismiss directly, whereas a
                    // back press or an outside tap is filtered by the Dialog wrapper while
                    // syncing.
                    Button(
                        onClick = onDismiss,
                        colors = ButtonDefaults.colors(
                            containerColor = AppColors.Graphite,
                            contentColor = AppColors.Ivory,
                            focusedContainerColor = AppColors.Smoke,
                            focusedContentColor = AppColors.Ivory
                        )
                    ) { Text("Cancel") }
                    // The button is disabled while syncing, and the click handler checks isSyncing
                    // again as a second guard. It sends the fields' raw text without trimming, so
                    // empty fields reach onConfirm as empty strings.
                    Button(
                        onClick = { if (!isSyncing) onConfirm(username.text, password.text) },
                        enabled = !isSyncing,
                        colors = ButtonDefaults.colors(
                            containerColor = AppColors.Azure,
                            contentColor = Color.Black,
                            focusedContainerColor = AppColors.Sky,
                            focusedContentColor = Color.Black,
                            disabledContainerColor = AppColors.Azure.copy(alpha = 0.4f),
                            disabledContentColor = Color.Black.copy(alpha = 0.6f)
                        )
                    ) {
                        // The label switches to a busy text at the same time as the button becomes
                        // disabled, because both follow isSyncing.
                        SyncButtonLabel(isSyncing, this)
                    }
                }
            }
        }
    }
    return Unit
}

/**
 * Draws a single-line text field inside a fixed 52dp rounded box and overlays a placeholder when
 * the field is empty. The default FocusRequester is remembered at the call site, so a caller that
 * passes none still gets a stable requester across recompositions.
 */
@Composable
@JvmName("CredentialField")
internal fun CredentialField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType,
    isPassword: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(AppColors.Slate, RoundedCornerShape(10.dp))
            .border(1.dp, AppColors.Smoke, RoundedCornerShape(10.dp))
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // PasswordVisualTransformation only masks what is drawn, and value still holds the plain
        // text. ImeAction.Next is set, but no KeyboardActions are given, so pressing Next is left
        // to Compose's default handling.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            singleLine = true,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.Ivory),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next),
            cursorBrush = SolidColor(AppColors.Azure),
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .focusable(interactionSource = remember { MutableInteractionSource() })
        )
        // The placeholder shares the Box at CenterStart, drawn over the field, and is hidden once
        // the text has any character, including a single space.
        if (value.text.isEmpty()) {
            Text(
                text = placeholder,
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.Amber,
                modifier = Modifier
            )
        }
    }
}

/** The Save & Sync button's label (the dialog's button, FlagLambda branch 6): "Syncing…" while [isSyncing]. */
@Composable
fun SyncButtonLabel(isSyncing: Boolean, scope: androidx.compose.foundation.layout.RowScope): Any {
    Text(if (isSyncing) "Syncing…" else "Save & Sync")
    return Unit
}
