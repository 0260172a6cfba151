/*
 * Builds the VPN settings screen for a D-pad driven TV interface. VpnSettingsPane collects two
 * StateFlows from VpnViewModel: one for login and provider selection, one for the tunnel state. It
 * renders a status row, two provider rows, and either a sign-in row or connect and forget rows,
 * and it forwards every tap to the model. Consent Intents emitted by the model are launched for an
 * activity result, and the outcome goes back through onConsentResult. The login and config-paste
 * dialogs are shown and hidden by boolean flags held in the pane, and the public functions at the
 * end expose the private dialogs and row pieces to other callers.
 */
@file:JvmName("VpnSettingsKt")

package app.ui.settings

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.ClickableSurfaceDefaults
import app.compose.focus.TvClickableSurface
import app.compose.focus.mouseClickable as dpadClickable
import app.ui.theme.AppColors
import app.ui.theme.TvBorders
import app.ui.theme.TvInitialFocus
import app.ui.theme.TvRadius
import app.ui.theme.TvSpacing
import app.ui.theme.tvFocusBorder
import com.bririro.app.vpn.model.VpnProviderType
import com.bririro.app.vpn.VpnState
import com.bririro.app.vpn.VpnViewModel

/**
 * Draws one card: a 10 dp dot in the state colour, the fixed "Status" caption, a flexible gap, and
 * the state label at the right edge. For example, Connected with label "NL-1" gives a
 * success-coloured dot and the text "Connected · NL-1", while Disconnected gives a muted dot and
 * "Not connected".
 */
@Composable
private fun VpnStatusRow(state: VpnState) {
    // Exhaustive over VpnState, so a new state forces a colour and a label here. Error shows the
    // model's message text verbatim.
    val (color, label) = when (state) {
        is VpnState.Connected -> Pair(AppColors.success, "Connected · ${state.label}")
        VpnState.Connecting -> Pair(AppColors.warning, "Connecting…")
        VpnState.Disconnected -> Pair(AppColors.textMuted, "Not connected")
        is VpnState.Error -> Pair(AppColors.error, state.message)
    }
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(TvRadius.card))
            .background(AppColors.cardBackground)
            .padding(horizontal = TvSpacing.rowPadding, vertical = TvSpacing.rowPadding),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(color)
        )
        Text("Status", color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        // This empty box has weight 1 and takes all the leftover width, which pushes the label to
        // the right end. The Row's 10 dp spacing still applies on both sides of it.
        Box(Modifier.weight(1f))
        Text(
            label,
            color = AppColors.textPrimary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * A full-width row that acts like a radio button and can be focused with the D-pad. The surface's
 * onClick and the dpadClickable modifier both receive the same onClick and the same
 * FocusRequester. The container is tinted at 0.14 accent alpha when the row is selected and at
 * 0.22 when it is focused, and a focused scale of 1 keeps the row from growing when it takes
 * focus.
 */
@Composable
private fun VpnProviderRow(
    title: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // remember keeps one requester instance across recompositions, so focusRequester and
    // dpadClickable below are always bound to the same object.
    val focusRequester = remember { FocusRequester() }
    TvClickableSurface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .dpadClickable(focusRequester = focusRequester, onClick = onClick),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(TvRadius.card)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) AppColors.accent.copy(alpha = 0.14f) else Color.Transparent,
            focusedContainerColor = AppColors.accent.copy(alpha = 0.22f)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TvSpacing.rowPadding, vertical = TvSpacing.rowPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(TvSpacing.rowPadding)
        ) {
            // Radio-style indicator: filled accent circle with a white dot when selected
            Box(
                Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(if (selected) AppColors.accent else AppColors.textMuted.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                // The white inner dot is drawn only for the selected row. An unselected row shows
                // just the outer circle in the muted colour at 30% alpha.
                if (selected) {
                    Box(
                        Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                    )
                }
            }
            // weight(1f) gives the title and subtitle column all the width left after the 16 dp
            // indicator and the row spacing.
            Column(Modifier.weight(1f)) {
                Text(
                    title,
                    color = if (selected) AppColors.accent else AppColors.textPrimary,
                    fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(subtitle, color = AppColors.textMuted, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * The model defaults to the Hilt-provided VpnViewModel, so callers normally pass nothing. Every
 * user action ends in a call on that model, and the pane itself holds only the two dialog flags.
 */
@Composable
fun VpnSettingsPane(
    model: VpnViewModel = hiltViewModel()
) {
    // Two separate flows: ui holds login and selection state, vpnState holds the tunnel state
    // shown in the status row.
    val uiState by model.ui.collectAsState()
    val vpnState by model.vpnState.collectAsState()
    val context = LocalContext.current

    // Only RESULT_OK counts as granted. Any other result code, including the user backing out of
    // the system screen, reaches onConsentResult as false.
    val consentLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            model.onConsentResult(result.resultCode == Activity.RESULT_OK)
        }

    // Keyed on Unit, so one collector starts when the pane enters composition and is cancelled
    // when it leaves. Each Intent emitted on consentRequests while the pane is shown is launched
    // through the launcher above.
    LaunchedEffect(Unit) {
        model.consentRequests.collect { consentLauncher.launch(it) }
    }
    // Keyed on the message, so the effect restarts whenever it changes. dismissError resets it to
    // null, which lets the same text toast again later instead of being swallowed as an unchanged
    // key.
    LaunchedEffect(uiState.message) {
        uiState.message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            model.dismissError()
        }
    }

    // Both flags use plain remember, not rememberSaveable. They live only while the pane stays in
    // composition and start false each time it is recreated.
    var showLogin by remember { mutableStateOf(false) }
    var showPaste by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        SettingsSectionHeader("VPN", "Log in and tunnel your IPTV traffic through a VPN. Off by default.")
        VpnStatusRow(vpnState)

        Text(
            "Provider",
            Modifier.padding(start = TvSpacing.labelInset, top = 6.dp),
            color = AppColors.textMuted,
            style = MaterialTheme.typography.labelLarge
        )
        // When a username is known the subtitle names it: a duckTvUsername of "alice" gives
        // "Logged in as alice". A null value gives the fixed fallback text.
        val duckSubtitle = uiState.duckTvUsername?.let { "Logged in as $it" }
            ?: "Our server · log in to use"
        VpnProviderRow(
            title = "DuckTV VPN",
            subtitle = duckSubtitle,
            selected = uiState.selectedProvider == VpnProviderType.DUCKTV,
            onClick = { model.selectProvider(VpnProviderType.DUCKTV) }
        )
        // Works the same way as the row above, but reads torGuardUsername.
        val torSubtitle = uiState.torGuardUsername?.let { "Logged in as $it" }
            ?: "Log in with your TorGuard account"
        VpnProviderRow(
            title = "TorGuard",
            subtitle = torSubtitle,
            selected = uiState.selectedProvider == VpnProviderType.TORGUARD,
            onClick = { model.selectProvider(VpnProviderType.TORGUARD) }
        )

        // These flags are read from vpnState on each recomposition. Error and Disconnected both
        // leave the two flags false, so the toggle logic below treats them the same.
        val isConnected = vpnState is VpnState.Connected
        val isConnecting = vpnState is VpnState.Connecting

        // Not logged in -> offer sign-in
        if (!uiState.providerLoggedIn) {
            // Any provider other than DUCKTV gets the second name. The dialog title further down
            // uses the same rule.
            val provName = if (uiState.selectedProvider == VpnProviderType.DUCKTV) "DuckTV VPN" else "TorGuard"
            val loginLabel = if (uiState.isLoggingIn) "Logging in…" else "Sign in"
            // The row label reads "Logging in…" during a pending login. Its last argument is false
            // in that case, following the same pattern as the connect row, which passes false
            // while connecting.
            ClickableSettingsRow("Log in to $provName", loginLabel, { showLogin = true }, !uiState.isLoggingIn)
        } else {
            // Logged in -> show connect/disconnect + forget
            val toggleLabel = if (isConnected) "Disconnect" else "Connect"
            // Connecting is checked first. With an Error or Disconnected state, the text falls
            // through to the turn-on prompt, with the username when one is known.
            val toggleSubtitle = when {
                // Example: while Connecting, the row shows the title "Connect" with the subtitle
                // "Connecting…", because isConnected is false.
                isConnecting -> "Connecting…"
                isConnected -> "Tap to turn off"
                else -> uiState.username?.let { "Signed in as $it · tap to turn on" } ?: "Tap to turn on"
            }
            // The row is disabled while connecting, so connect and disconnect cannot be sent on
            // top of a pending attempt. When connected, tapping disconnects; in any other state,
            // including Error, it connects.
            ClickableSettingsRow(
                toggleLabel,
                toggleSubtitle,
                { if (isConnected) model.disconnect() else model.connect() },
                !isConnecting
            )
            // With the username "bob" the subtitle becomes "Remove bob". With no username it falls
            // back to a generic text.
            val forgetName = uiState.username?.let { "Remove $it" } ?: "Clear saved login"
            // No extra argument is passed here, unlike the rows above, so this row is offered in
            // every tunnel state, including while connecting.
            ClickableSettingsRow("Forget saved login", forgetName, { model.forgetLogin(uiState.selectedProvider) })
        }

        // The manual config import row appears only when TORGUARD is selected, whether or not that
        // provider is logged in.
        if (uiState.selectedProvider == VpnProviderType.TORGUARD) {
            ClickableSettingsRow("Advanced: paste WireGuard .conf", "Manual", { showPaste = true })
        }

        // A when expression over the enum with no else branch, so adding a provider type will not
        // compile until it has help text here.
        val help = when (uiState.selectedProvider) {
            VpnProviderType.DUCKTV ->
                "Sign in with your DuckTV VPN account (e.g. test account ducktv-4573). The app fetches your WireGuard config automatically."
            VpnProviderType.TORGUARD ->
                "Sign in with your TorGuard VPN username/password. A WireGuard key is generated on this device and registered with TorGuard; the private key never leaves the device."
        }
        // The padding before clip acts as the outer top margin. The padding after background is
        // the inner space between the card edge and the help text.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = TvSpacing.sectionGap)
                .clip(RoundedCornerShape(TvRadius.card))
                .background(AppColors.cardBackground)
                .padding(TvSpacing.rowPadding)
        ) {
            Text(help, color = AppColors.textMuted, style = MaterialTheme.typography.bodySmall)
        }
    }

    // Dialogs
    if (showLogin) {
        // The dialog is declared after the Column. Dialog opens its own window, so its position in
        // the tree does not affect the pane's layout. The login call gets the provider selected at
        // the moment of the tap, plus a trailing lambda that clears showLogin. That lambda, Cancel
        // and onDismiss are the only ways the flag goes back to false.
        VpnLoginDialog(
            providerName =
            if (uiState.selectedProvider == VpnProviderType.DUCKTV) "DuckTV VPN" else "TorGuard",
            username = uiState.username ?: "",
            isLoggingIn = uiState.isLoggingIn,
            onLogin = { u, p -> model.login(uiState.selectedProvider, u, p) { showLogin = false } },
            onDismiss = { showLogin = false }
        )
    }
    if (showPaste) {
        // The dialog closes as soon as the text is handed to importWireGuardConfig, without
        // waiting for any result from the model.
        TorGuardPasteDialog(
            onSave = { config ->
                model.importWireGuardConfig(config)
                showPaste = false
            },
            onDismiss = { showPaste = false }
        )
    }
}

/**
 * A login form with explicit D-pad links between its fields and buttons. The username field is
 * seeded from username only the first time the dialog composes, because remember has no key; later
 * changes to that argument do not overwrite what the user has typed.
 */
@Composable
private fun VpnLoginDialog(
    providerName: String,
    username: String,
    isLoggingIn: Boolean,
    onLogin: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    var u by remember { mutableStateOf(username) }
    // The password always starts empty, and it is discarded when the dialog leaves composition.
    var p by remember { mutableStateOf("") }
    val loginFocus = remember { FocusRequester() }
    val usernameFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    val cancelFocus = remember { FocusRequester() }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(460.dp)
                .clip(RoundedCornerShape(TvRadius.dialog))
                .background(AppColors.dialogBackground)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Text("Log in to $providerName", color = AppColors.accent, style = MaterialTheme.typography.titleMedium)
            val fieldColors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = AppColors.textSecondary,
                unfocusedTextColor = AppColors.textSecondary,
                cursorColor = AppColors.accent,
                focusedBorderColor = AppColors.accent,
                unfocusedBorderColor = AppColors.textMuted,
                focusedLabelColor = AppColors.accent,
                unfocusedLabelColor = AppColors.textMuted
            )
            // D-pad navigation: username -> password -> buttons
            OutlinedTextField(
                value = u,
                onValueChange = { u = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(usernameFocus)
                    .focusProperties { down = passwordFocus },
                label = { Text("Username") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true,
                colors = fieldColors
            )
            // This field is masked and uses the password keyboard type. Its up and down links make
            // it the bridge between the username field and the login button.
            OutlinedTextField(
                value = p,
                onValueChange = { p = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(passwordFocus)
                    .focusProperties {
                        up = usernameFocus
                        down = loginFocus
                    },
                label = { Text("Password") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                colors = fieldColors
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spinner appears to the left of Cancel only during a login, and the buttons
                // shift along the end-aligned row to make room for it.
                if (isLoggingIn) CircularProgressIndicator(Modifier.size(20.dp), color = AppColors.accent)
                // Cancel links up to the password field and right to the login button. Directions
                // without a link fall back to the default focus search.
                TvClickableSurface(
                    onClick = onDismiss,
                    modifier = Modifier
                        .focusRequester(cancelFocus)
                        .focusProperties {
                            up = passwordFocus
                            right = loginFocus
                        },
                    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(TvRadius.card)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = Color.Transparent,
                        focusedContainerColor = Color.White.copy(alpha = 0.12f)
                    ),
                    border = ClickableSurfaceDefaults.border(
                        focusedBorder = tvFocusBorder(RoundedCornerShape(TvRadius.card), TvBorders.focusWidth)
                    ),
                    scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
                ) {
                    Text("Cancel", Modifier.padding(horizontal = 22.dp, vertical = 10.dp))
                }
                // isNotBlank rejects strings made only of whitespace. For example, u = "a" with p
                // = " " gives false. The values are passed to onLogin untrimmed.
                val canLogin = u.isNotBlank() && p.isNotBlank() && !isLoggingIn
                // The login button mirrors Cancel's links: up to the password field and left to
                // Cancel. When canLogin is false it is disabled and drawn at 0.3 accent alpha.
                TvClickableSurface(
                    onClick = { onLogin(u, p) },
                    modifier = Modifier
                        .focusRequester(loginFocus)
                        .focusProperties {
                            up = passwordFocus
                            left = cancelFocus
                        },
                    enabled = canLogin,
                    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(TvRadius.card)),
                    colors = ClickableSurfaceDefaults.colors(
                        containerColor = if (canLogin) AppColors.accent else AppColors.accent.copy(alpha = 0.3f),
                        focusedContainerColor = AppColors.accentFocused
                    ),
                    border = ClickableSurfaceDefaults.border(
                        focusedBorder = tvFocusBorder(RoundedCornerShape(TvRadius.card), TvBorders.focusWidth)
                    ),
                    scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
                ) {
                    loginButtonText(canLogin, this)
                }
            }
            TvInitialFocus(loginFocus, !isLoggingIn)
        }
    }
}

/**
 * Collects a free-text config and passes it unchanged to onSave. Save stays disabled while the
 * text is blank. The text resets to empty each time the dialog is composed again.
 */
@Composable
private fun TorGuardPasteDialog(
    onSave: (String) -> Unit,
    onDismiss: () -> Unit
) {
    var text by remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(560.dp)
                .clip(RoundedCornerShape(TvRadius.dialog))
                .background(AppColors.dialogBackground)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Text(
                "Paste TorGuard WireGuard config",
                color = AppColors.accent,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                "Advanced fallback. Paste a standard WireGuard .conf from the TorGuard portal " +
                "([Interface] + [Peer]). Stored encrypted on this device.",
                color = AppColors.textMuted,
                style = MaterialTheme.typography.bodySmall
            )
            // The field is multi-line because singleLine is not set, with a minimum height of 160
            // dp. The "[Interface]" placeholder shows only while the field is empty.
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp),
                textStyle = MaterialTheme.typography.bodySmall,
                placeholder = { Text("[Interface]") },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.textSecondary,
                    unfocusedTextColor = AppColors.textSecondary,
                    cursorColor = AppColors.accent,
                    focusedBorderColor = AppColors.accent,
                    unfocusedBorderColor = AppColors.textMuted
                )
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End)
            ) {
                TextButton(onClick = onDismiss) { Text("Cancel") }
                // The button's enabled state is computed on every keystroke, so Save turns on with
                // the first non-whitespace character.
                Button(
                    onClick = { onSave(text) },
                    enabled = text.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent)
                ) {
                    Text("Save")
                }
            }
        }
    }
}

/** The VPN login dialog's Log in label (its button, FlagLambda branch 11), dimmed while [canLogin] is false. */
@Composable
fun loginButtonText(canLogin: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any {
    // Draws the "Log in" text with the same padding as the Cancel label, so both buttons are the
    // same size. The text drops to 55% alpha on the accent colour while login is not allowed.
    Text(
        "Log in",
        Modifier.padding(horizontal = 22.dp, vertical = 10.dp),
        color = if (canLogin) AppColors.onAccent else AppColors.onAccent.copy(alpha = 0.55f),
        fontWeight = FontWeight.Medium
    )
    return Unit
}

/** The TorGuard config paste dialog under the name and argument order app/pin/GroupDialogHandler (id 2) calls. */
@Composable
fun showTorGuardPasteDialog(onDismiss: () -> Unit, onSave: (String) -> Unit) = TorGuardPasteDialog(onSave, onDismiss)

/** A setting that is on or off: its [title] over [subtitle], its state ([checked]); a click toggles it ([onClick]). */
@Composable
fun ToggleRow(title: String, subtitle: String, checked: Boolean, onClick: () -> Unit) {
    // The whole row is a single TextButton, so a tap anywhere calls onClick. Inside the button's
    // row content, weight(1f) on the column pushes the "On" or "Off" text to the end; for example,
    // checked = true shows "On".
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.weight(1f)) {
            Text(title)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        Text(if (checked) "On" else "Off")
    }
}

/** A provider row's text in its box (app/ui/player/ArgumentDispatchCall, other kinds): [text], marked while [flag], over [secondaryText]. */
@Composable
fun providerRowContent(text: String, flag: Boolean, secondaryText: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
    // Passes the three values straight to TextPairContent in the same order and then returns Unit.
    app.ui.player.TextPairContent(text, flag, secondaryText)
    return Unit
}

/** The VPN login dialog under the name its compiled restart lambda (SportsGameContentLambda, mode 0) calls. */
@Composable
fun showVpnLoginDialog(providerName: String, username: String, isLoggingIn: Boolean, onLogin: (String, String) -> Unit, onDismiss: () -> Unit) =
    VpnLoginDialog(providerName, username, isLoggingIn, onLogin, onDismiss)
