/*
 * Builds a TV sign-in screen in Compose with username and password fields, content toggles, a
 * progress card, and a VPN entry point that has its own settings overlay. DuckTvLoginScreen holds
 * the field and toggle state and passes it to model.login from a coroutine. Two LaunchedEffects
 * then chain the flow: one starts a provider sync once the login result carries a provider id, and
 * the other calls onSignedIn when the sync reports completed. The progress card reads both loginUi
 * and providerUi, so its text follows the login first and the sync phases after. The VPN button
 * only sets a flag; LoginVpnOverlay is composed on top while that flag is set and clears it on
 * Close, Back or a scrim click.
 */
@file:JvmName("DuckTvLoginScreenKt")

package app.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import brand.Branding
import com.bririro.app.R
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import com.bririro.app.vpn.VpnViewModel
import app.compose.focus.TvClickableSurface
import kotlinx.coroutines.launch
import app.ui.settings.VpnSettingsPane
import setup.ProviderSyncPhase
import app.ui.theme.AppColors
import app.ui.theme.BorderTone
import app.ui.theme.focusBorder
import app.ui.theme.toneBorder
import com.bririro.app.vpn.VpnState

/**
 * A focusable row that acts as a checkbox. A click reports the inverse of checked through
 * onCheckedChange and the row keeps no state itself, so the box only changes when the caller
 * stores the new value and recomposes. Focus is shown by an amber tint and border, and
 * focusedScale is 1.0 so the row keeps its size when focused.
 */
@Composable
private fun DuckTvCheckboxRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // One shape serves both the surface clip and the focused border, so the two outlines match.
    val shape = RoundedCornerShape(8.dp)
    TvClickableSurface(
        onClick = { onCheckedChange(!checked) },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = AppColors.amber.copy(alpha = 0.5f),
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(2.dp, AppColors.amber.copy(alpha = 0.5f)),
                shape = shape,
            ),
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
    ) {
        // The 10dp padding sits inside the surface, so the focus tint covers the whole row, box
        // and label together.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Checkbox square: filled and ticked when checked.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(if (checked) AppColors.amber else Color.Transparent, RoundedCornerShape(4.dp))
                    .border(1.5.dp, if (checked) AppColors.amber else AppColors.Slate, RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center,
            ) {
                if (checked) {
                    Text(
                        "✓",
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            Text(
                label,
                color = AppColors.textPrimary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** Java (the restart lambda P/F_2) calls it under this name: its value-class arguments would mangle it. */
@Composable
@JvmName("DuckTvField")
internal fun DuckTvField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String,
    keyboardType: KeyboardType,
    password: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() },
    imeAction: ImeAction = ImeAction.Next,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Visibility belongs to each field instance and uses plain remember, so it falls back to
    // hidden when the field leaves composition or the activity is recreated.
    var passwordVisible by remember { mutableStateOf(false) }
    // Fixed 52dp rounded box whose children stack, which lets the placeholder and the toggle be
    // drawn over the text field.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(AppColors.Graphite, RoundedCornerShape(10.dp))
            .border(1.dp, AppColors.Slate, RoundedCornerShape(10.dp))
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The caller owns value: edits arrive through onValueChange and appear only after the
        // caller stores them. The focusRequester default is a fresh remembered one, so a field
        // that is never focused from outside need not pass one.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            // Leave room for the SHOW/HIDE toggle on password fields.
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = if (password) 56.dp else 0.dp)
                .focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.Smoke),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = keyboardType,
                imeAction = imeAction,
            ),
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = if (password && !passwordVisible) {
                // Characters are masked only while password is true and the toggle is in its
                // hidden state.
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            cursorBrush = SolidColor(AppColors.amber),
        )
        // BasicTextField draws no placeholder, so the label is overlaid in the same box. It
        // disappears with the first character, e.g. typing one letter makes value.text non-empty
        // and drops the label.
        if (value.text.isEmpty()) {
            Text(label, color = AppColors.Mist, style = MaterialTheme.typography.bodyMedium)
        }
        if (password) {
            // The word names the action a tap will take: SHOW while masked, HIDE while visible.
            val visible = if (passwordVisible) "HIDE" else "SHOW"
            // Tapping flips passwordVisible, which recomposes the field with the other visual
            // transformation. Because padding comes after clickable, the 6dp padding is part of
            // the tap target.
            Text(
                visible,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { passwordVisible = !passwordVisible }
                    .padding(6.dp),
                color = AppColors.amber,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Entry screen for provider credentials. It shows login and sync progress from
 * ProviderSetupViewModel and leaves through onSignedIn, either when the sync reports completed or
 * when the user picks the ready button once channels are usable.
 */
@Composable
fun DuckTvLoginScreen(
    onSignedIn: () -> Unit,
    onBack: () -> Unit,
    model: ProviderSetupViewModel = hiltViewModel(),
) {
    // Both flows are collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED.
    val login = model.loginUi.collectAsStateWithLifecycle()
    val unified = model.providerUi.collectAsStateWithLifecycle()
    // The credentials use remember, while the four toggles below use rememberSaveable. After
    // activity recreation the toggles keep their values, but both fields start empty again.
    var username by remember { mutableStateOf(TextFieldValue("")) }
    var password by remember { mutableStateOf(TextFieldValue("")) }
    // Defaults: Live TV and VOD are on, extended channels and adult content are off.
    var includeLiveTv by rememberSaveable { mutableStateOf(true) }
    var includeVod by rememberSaveable { mutableStateOf(true) }
    var includeExtended by rememberSaveable { mutableStateOf(false) }
    var includeAdult by rememberSaveable { mutableStateOf(false) }
    // Coroutines launched from this scope are cancelled when the screen leaves composition, which
    // includes a login request that is still running.
    val scope = rememberCoroutineScope()
    val usernameFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    val signInFocus = remember { FocusRequester() }

    // VPN state comes from a separate view model and is collected with collectAsState, so it
    // updates for as long as the screen is composed, whatever the lifecycle state.
    val vpnModel = hiltViewModel<VpnViewModel>()
    val vpnState = vpnModel.vpnState.collectAsState()
    val vpnOverlay = remember { mutableStateOf(false) }
    val vpnFocus = remember { FocusRequester() }
    // Tracked so the Sign In label can turn black when its container turns Pearl on focus. The
    // Text sets its own color, so the button's content colors do not reach it.
    var signInFocused by remember { mutableStateOf(false) }

    // Does nothing while isLoading is true. The field and toggle values are read when the lambda
    // runs, so the latest edits are what model.login receives.
    val signIn: () -> Unit = {
        if (!login.value.isLoading) {
            scope.launch {
                model.login(
                    username.text,
                    password.text,
                    includeLiveTv,
                    includeVod,
                    includeExtended,
                    includeAdult,
                )
            }
        }
    }

    // Once the login has created a provider, start its sync.
    LaunchedEffect(login.value.loginSuccess, login.value.createdProviderId) {
        // The values are read from the current state rather than from the keys, and the effect
        // restarts whenever either key changes.
        val providerId = login.value.createdProviderId
        // Comparing with true means a null or false result does nothing. The isSyncing check stops
        // a restart of this effect from starting a second sync while one is running.
        if (login.value.loginSuccess == true && providerId != null && !unified.value.isSyncing) {
            model.startSync(providerId)
        }
    }

    // Leave the screen once the sync reports completion.
    LaunchedEffect(unified.value.liveTvReady, unified.value.completed) {
        // liveTvReady is a key, but only completed leads to onSignedIn. A change in liveTvReady
        // alone re-runs the effect without leaving the screen.
        if (unified.value.completed) {
            onSignedIn()
        }
    }

    // The children stack in order: the version line, the two-column form, the VPN button and then,
    // when open, the overlay. Later children are drawn on top, so the overlay covers everything
    // else.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.Ink)
            .padding(horizontal = 48.dp, vertical = 32.dp),
    ) {
        // Keeps only the text before the first space of the build stamp, dropping the time part.
        val buildDate = "2026-09-30 15:40".substringBefore(' ')
        // Removes the leading name and space from the version string and prefixes v. A string of
        // "Name 1.2.3" would give "v1.2.3 · " followed by the date part from the line above.
        val versionText = "v${"DuckTV 1.0.40".removePrefix("DuckTV ").trim()} · $buildDate"
        Text(
            versionText,
            modifier = Modifier.align(Alignment.BottomStart),
            color = AppColors.Mist.copy(alpha = 0.6f),
            style = MaterialTheme.typography.labelSmall,
        )
        // Width is capped at 880dp. The two fixed columns plus the gap need 280 + 48 + 420 =
        // 748dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .widthIn(max = 880.dp),
            horizontalArrangement = Arrangement.spacedBy(48.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Left column: logo, service name and subtitle, centered in 280dp.
            Column(
                modifier = Modifier.width(280.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_dialog_play_locked),
                    contentDescription = stringResource(R.string.login_logo),
                    modifier = Modifier.size(140.dp),
                )
                // The heading and the subtitle both take the name from Branding, so the two always
                // match.
                val serviceName = Branding.serviceName
                Text(
                    serviceName,
                    color = AppColors.Snow,
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Black),
                )
                Text(
                    "Sign in with your $serviceName credentials",
                    color = AppColors.textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // Right column, top to bottom: fields, toggles, errors, progress card and the Sign In
            // button.
            Column(
                modifier = Modifier.width(420.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Every IME action on the username field moves focus to the password field, so
                // whichever action key the keyboard shows, it advances.
                DuckTvField(
                    value = username,
                    onValueChange = { username = it },
                    label = "Username",
                    keyboardType = KeyboardType.Email,
                    focusRequester = usernameFocus,
                    imeAction = ImeAction.Next,
                    keyboardActions = KeyboardActions(
                        onDone = { passwordFocus.requestFocus() },
                        onGo = { passwordFocus.requestFocus() },
                        onNext = { passwordFocus.requestFocus() },
                        onSearch = { passwordFocus.requestFocus() },
                        onSend = { passwordFocus.requestFocus() },
                    ),
                )
                // Every IME action on the password field calls signIn, the same path as the Sign
                // In button, so the isLoading guard applies to both.
                DuckTvField(
                    value = password,
                    onValueChange = { password = it },
                    label = "Password",
                    keyboardType = KeyboardType.Password,
                    password = true,
                    focusRequester = passwordFocus,
                    imeAction = ImeAction.Done,
                    keyboardActions = KeyboardActions(
                        onDone = { signIn() },
                        onGo = { signIn() },
                        onNext = { signIn() },
                        onSearch = { signIn() },
                        onSend = { signIn() },
                    ),
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each row writes its toggle back to state; the values are only read when
                    // signIn runs.
                    DuckTvCheckboxRow("Include Live TV", includeLiveTv) { includeLiveTv = it }
                    DuckTvCheckboxRow("Include VOD (Movies & Series)", includeVod) { includeVod = it }
                    DuckTvCheckboxRow("Include extended channels (other countries)", includeExtended) {
                        includeExtended = it
                    }
                    DuckTvCheckboxRow("Include adult content", includeAdult) { includeAdult = it }
                }

                // The server error and the validation error are separate fields, and each appears
                // when non-null, so both can show at once.
                login.value.error?.let {
                    Text(it, color = AppColors.Coral, style = MaterialTheme.typography.bodyMedium)
                }
                login.value.validationError?.let {
                    Text(it, color = AppColors.Coral, style = MaterialTheme.typography.bodyMedium)
                }

                // Sync is still running, whether or not Live TV is ready yet.
                val syncing = unified.value.isSyncing

                // Progress card, shown while signing in or syncing.
                if (login.value.isLoading || syncing) {
                    // The card appears while the login request is loading or a sync is running,
                    // and is removed once both are false.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppColors.Graphite, RoundedCornerShape(10.dp))
                            .border(1.dp, AppColors.Slate, RoundedCornerShape(10.dp))
                            .padding(14.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Login text is used only while loading and not yet syncing, e.g.
                        // isLoading true with message null gives "Connecting…". Once syncing, the
                        // phase picks the text, and any phase not listed falls back to "Signing
                        // in…".
                        val statusText = if (!syncing && login.value.isLoading) {
                            login.value.message ?: "Connecting…"
                        } else {
                            when (unified.value.phase) {
                                ProviderSyncPhase.SYNCING_CHANNELS -> "Syncing channels…"
                                ProviderSyncPhase.IMPORTING_PROGRAMS -> "Importing TV guide programs…"
                                ProviderSyncPhase.BUILDING_GUIDE -> "Building your TV guide…"
                                ProviderSyncPhase.READY -> "Ready"
                                else -> "Signing in…"
                            }
                        }
                        Text(statusText, color = AppColors.Snow, style = MaterialTheme.typography.bodyLarge)
                        // No progress value is passed, so the bar is indeterminate.
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth().height(4.dp),
                            color = AppColors.Accent,
                            trackColor = AppColors.Slate.copy(alpha = 0.4f),
                        )
                        // Stored and queued programs are counted together, e.g. 1200 stored plus
                        // 300 queued shows "1500 programs imported".
                        val programs = unified.value.programCount + unified.value.queuedProgramCount
                        val channels = unified.value.channelCount
                        // A non-zero program count takes priority over the channelsReady text,
                        // which in turn takes priority over "Loading channel list…".
                        val detailText = if (syncing || !login.value.isLoading) {
                            if (programs > 0) {
                                "$channels channels · $programs programs imported"
                            } else if (unified.value.channelsReady) {
                                "$channels channels loaded · waiting for guide…"
                            } else if (syncing) {
                                "Loading channel list…"
                            } else {
                                "First sync can take 1–3 minutes."
                            }
                        } else {
                            "Connecting…"
                        }
                        Text(detailText, color = AppColors.Snow, style = MaterialTheme.typography.titleLarge)
                        // The ready block appears once Live TV is ready, or once channels are
                        // ready while the sync is still running. This lets the user leave before
                        // the sync reports completed.
                        if (unified.value.liveTvReady || (unified.value.channelsReady && syncing)) {
                            Text(
                                "Live TV is ready. The guide keeps importing in the background — you'll see programs fill in over the next minute or two.",
                                color = AppColors.Snow,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            // If the sync is still running, continueInBackground is called before
                            // onSignedIn, so the model is told before the screen is left.
                            Button(
                                onClick = {
                                    if (syncing) {
                                        model.continueInBackground()
                                    }
                                    onSignedIn()
                                },
                                modifier = Modifier.fillMaxWidth().height(52.dp),
                                shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
                                colors = ButtonDefaults.colors(
                                    containerColor = AppColors.Accent,
                                    contentColor = Color.Black,
                                    focusedContainerColor = AppColors.Pearl,
                                    focusedContentColor = Color.Black,
                                ),
                            ) {
                                // The label depends only on liveTvReady: "Continue to Live TV"
                                // when it is set, "Start watching now" when only channelsReady
                                // holds.
                                Text(
                                    if (unified.value.liveTvReady) "Continue to Live TV" else "Start watching now",
                                    color = Color.Black,
                                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
                                )
                            }
                        }
                    }
                }

                // Uses the same signIn lambda as the password field's IME actions. The signInFocus
                // requester lets the initial-focus fallback reach this button.
                Button(
                    onClick = signIn,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .focusRequester(signInFocus)
                        .onFocusChanged { signInFocused = it.isFocused },
                    scale = ButtonDefaults.scale(focusedScale = 1.12f),
                    shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
                    colors = ButtonDefaults.colors(
                        containerColor = AppColors.Graphite,
                        contentColor = AppColors.Pearl,
                        focusedContainerColor = AppColors.Pearl,
                        focusedContentColor = Color.Black,
                    ),
                    border = ButtonDefaults.border(
                        border = Border(
                            border = BorderStroke(2.dp, AppColors.Accent),
                            shape = RoundedCornerShape(10.dp),
                        ),
                        focusedBorder = focusBorder(RoundedCornerShape(10.dp)),
                    ),
                ) {
                    // Text color follows signInFocused: black on the focused Pearl fill, Pearl on
                    // the unfocused Graphite fill.
                    Text(
                        if (login.value.isLoading) "Signing In…" else "Sign In",
                        color = if (signInFocused) Color.Black else AppColors.Pearl,
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }

        // Sits at the top-right of the outer box, over the form row. A click only sets the overlay
        // flag.
        LoginVpnButton(
            state = vpnState.value,
            focusRequester = vpnFocus,
            onClick = { vpnOverlay.value = true },
            modifier = Modifier.align(Alignment.TopEnd),
        )

        // ── Full VPN settings overlay ───────────────────────────────
        if (vpnOverlay.value) {
            // The overlay gets the same vpnModel whose state drives the button, so the button's
            // dot and label come from the view model the settings pane works with.
            LoginVpnOverlay(model = vpnModel, onDismiss = { vpnOverlay.value = false })
        }
    }

    // Initial focus goes to the username field.
    LaunchedEffect(Unit) {
        // requestFocus throws if its requester is not attached to a composed node. In that case
        // focus goes to Sign In instead, and a second failure is swallowed.
        runCatching { usernameFocus.requestFocus() }
            .onFailure { runCatching { signInFocus.requestFocus() } }
    }
}

/**
 * Compact VPN status button: maps the state to a dot color and a short label and reports clicks.
 * Its only state is its own focus flag.
 */
@Composable
private fun LoginVpnButton(
    state: VpnState,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The focus flag drives the label color, because the Text sets its own color: black on the
    // focused Pearl fill, Pearl otherwise.
    var focused by remember { mutableStateOf(false) }
    // The when has no else branch, so adding a VpnState subtype is a compile error here until it
    // is handled. Connected and Error match by type; Connecting and Disconnected match by equality.
    val (tone, label) = when (state) {
        is VpnState.Connected -> AppColors.Onyx to "VPN On"
        VpnState.Connecting -> AppColors.Pearl to "VPN…"
        is VpnState.Error -> AppColors.Coral to "VPN"
        VpnState.Disconnected -> AppColors.Mist to "VPN Off"
    }
    // The caller's modifier comes first, so its alignment applies together with the fixed 44dp
    // height added after it.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(44.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { focused = it.isFocused },
        scale = ButtonDefaults.scale(focusedScale = 1.1f),
        shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
        colors = ButtonDefaults.colors(
            containerColor = AppColors.Graphite,
            contentColor = AppColors.Pearl,
            focusedContainerColor = AppColors.Pearl,
            focusedContentColor = Color.Black,
        ),
        border = ButtonDefaults.border(
            border = Border(
                border = BorderStroke(2.dp, AppColors.amber),
                shape = RoundedCornerShape(10.dp),
            ),
            focusedBorder = toneBorder(RoundedCornerShape(10.dp), BorderTone.Primary),
        ),
    ) {
        // A 9dp round dot in the state's tone comes before the label, 8dp apart.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Status dot in the state's tone.
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(tone)
            )
            Text(
                label,
                color = if (focused) Color.Black else AppColors.Pearl,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * Modal VPN panel over a dark scrim. Back, the Close button or a click on the scrim all call
 * onDismiss, and focus moves to Close when the panel opens.
 */
@Composable
private fun LoginVpnOverlay(
    model: VpnViewModel,
    onDismiss: () -> Unit,
) {
    // Registered only while the overlay is composed, so Back calls onDismiss while the panel is
    // open.
    BackHandler(onBack = onDismiss)
    // Attached to the Close button below and requested by the effect at the end of this function.
    val closeFocus = remember { FocusRequester() }
    // Clicking the scrim closes the overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.78f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Clicks inside the panel are swallowed so they don't reach the scrim.
        Column(
            modifier = Modifier
                .width(560.dp)
                .fillMaxHeight(0.9f)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.Charcoal)
                .border(1.dp, AppColors.Slate, RoundedCornerShape(16.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
                .padding(20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Header row: a fixed 120dp title, a 12dp gap, then a box filling the rest so Close
            // can sit at its right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "VPN",
                    modifier = Modifier.width(120.dp),
                    color = AppColors.Smoke,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.width(12.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Holding closeFocus lets D-pad focus start inside the panel rather than on
                    // the form behind it.
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .focusRequester(closeFocus),
                        shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
                        colors = ButtonDefaults.colors(
                            containerColor = AppColors.Graphite,
                            contentColor = AppColors.Smoke,
                            focusedContainerColor = AppColors.Pearl,
                            focusedContentColor = Color.Black,
                        ),
                    ) {
                        Text("Close")
                    }
                }
            }
            // Tells the user the VPN must be on before signing in, then to close the panel.
            Text(
                "Turn on the VPN, then close this and sign in. The login server is only reachable through the tunnel.",
                color = AppColors.Lilac,
                style = MaterialTheme.typography.bodySmall,
            )
            // The settings pane works on the same VpnViewModel passed in from the login screen.
            VpnSettingsPane(model = model)
        }
    }

    LaunchedEffect(Unit) {
        // runCatching swallows the throw if Close is not yet attached; no other target is tried.
        runCatching { closeFocus.requestFocus() }
    }
}

// settingsC
/** The ready button's text (app/ui/sync/DispatchFunction3, kind 4): "Continue to Live TV" once live TV is ready, else "Start watching now". */
@Composable
fun loginButtonText(unified: androidx.compose.runtime.State<app.ui.provider.HomeStateMapper>, scope: androidx.compose.foundation.layout.RowScope): Any {
    // Reads liveTvReady from the given state, so the label is chosen again on each recomposition,
    // with the same color and style as the ready button in DuckTvLoginScreen.
    Text(
        if (unified.value.liveTvReady) "Continue to Live TV" else "Start watching now",
        color = Color.Black,
        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.SemiBold),
    )
    // The result is Unit, returned as Any after the Text has been emitted.
    return Unit
}
