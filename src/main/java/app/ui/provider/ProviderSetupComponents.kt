@file:JvmName("ProviderSetupComponents")

package app.ui.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import java.io.File

private val SOURCE_TABS = listOf("Xtream Codes", "Stalker portal", "M3U playlist")

/**
 * Adds a provider, or edits [providerId]'s: the Xtream Codes, Stalker portal or M3U form, or a
 * playlist handed over from a phone by pairing. [importUri] opens the M3U form on that file.
 */
@Composable
fun ProviderSetupScreen(
    onBack: () -> Unit,
    onSetupComplete: () -> Unit,
    providerId: Long?,
    importUri: String?,
    viewModel: ProviderSetupViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val pairing by viewModel.pairing.collectAsStateWithLifecycle()
    var tab by rememberSaveable { mutableIntStateOf(if (importUri.isNullOrBlank()) 0 else 2) }
    var name by rememberSaveable { mutableStateOf("") }
    var server by rememberSaveable { mutableStateOf("") }
    var username by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var mac by rememberSaveable { mutableStateOf("") }
    var m3uUrl by rememberSaveable { mutableStateOf(importUri.orEmpty()) }
    var epgUrl by rememberSaveable { mutableStateOf("") }

    LaunchedEffect(providerId) {
        if (providerId != null && providerId > 0L) viewModel.loadProvider(providerId)
    }
    // A loaded provider (or an imported file) fills the form.
    LaunchedEffect(state.existingProviderId, state.m3uUrl) {
        if (state.isEditing) {
            tab = state.providerType
            name = state.name
            server = state.serverUrl
            username = state.username
            mac = state.stalkerMacAddress
        }
        if (state.m3uUrl.isNotBlank()) m3uUrl = state.m3uUrl
    }
    LaunchedEffect(state.setupComplete, state.loginSuccess) {
        if (state.setupComplete || state.loginSuccess == true) onSetupComplete()
    }

    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 48.dp, vertical = 32.dp),
    ) {
        Column(
            modifier = Modifier.width(560.dp).align(Alignment.TopCenter).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                if (state.isEditing) "Edit provider" else "Add provider",
                color = AppColors.Snow,
                style = MaterialTheme.typography.headlineSmall,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                SOURCE_TABS.forEachIndexed { index, label ->
                    Button(onClick = { tab = index }) {
                        Text(if (index == tab) "• $label" else label)
                    }
                }
            }
            SetupField(name, { name = it }, "Name")
            when (tab) {
                0 -> {
                    SetupField(server, { server = it }, "Server URL", KeyboardType.Uri)
                    SetupField(username, { username = it }, "Username")
                    SetupField(password, { password = it }, "Password", KeyboardType.Password, password = true)
                }
                1 -> {
                    SetupField(server, { server = it }, "Portal URL", KeyboardType.Uri)
                    SetupField(mac, { mac = it }, "MAC address")
                }
                else -> {
                    SetupField(m3uUrl, { m3uUrl = it }, "Playlist URL", KeyboardType.Uri)
                    SetupField(epgUrl, { epgUrl = it }, "XMLTV guide URL (optional)", KeyboardType.Uri)
                }
            }
            state.error?.let { Text(it, color = AppColors.Coral, style = MaterialTheme.typography.bodyMedium) }
            state.validationError?.let { Text(it, color = AppColors.Coral, style = MaterialTheme.typography.bodyMedium) }
            if (state.isLoading) {
                Text(state.message ?: "Connecting...", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(
                    onClick = {
                        if (state.isLoading) return@Button
                        viewModel.updateForm(tab, name, server, username, password, mac, m3uUrl, epgUrl)
                        // The given setup actions: 2 connects with the form, 0 saves the playlist.
                        ProviderSetupActions(viewModel, if (tab == 2) 0 else 2).invoke()
                    },
                ) { Text("Connect") }
                Button(onClick = { viewModel.startPairing() }) { Text("Pair with phone") }
                Button(onClick = onBack) { Text("Back") }
            }
            when (val p = pairing) {
                is PairingCodeShown -> Text(
                    "On your phone, open ${p.session.qrUrl} or enter the code ${p.session.code}",
                    color = AppColors.Snow,
                    style = MaterialTheme.typography.titleMedium,
                )
                is PairingFailedState -> Text(
                    "Couldn't reach the pairing service. Check your internet and try again.",
                    color = AppColors.Coral,
                    style = MaterialTheme.typography.bodyMedium,
                )
                PairingStarting -> Text("Getting a pairing code…", color = AppColors.TextSecondary)
                else -> Unit
            }
        }
    }
}

@Composable
private fun SetupField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    password: Boolean = false,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(AppColors.Graphite, RoundedCornerShape(10.dp))
            .border(1.dp, AppColors.Slate, RoundedCornerShape(10.dp))
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.TextSecondary),
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = keyboardType),
            singleLine = true,
            visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
            cursorBrush = SolidColor(AppColors.amber),
        )
        if (value.isEmpty()) Text(label, color = AppColors.Mist, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Deletes the imported playlist copies in [dir] that no provider uses any more. */
fun pruneCacheFiles(dir: File, keepPaths: Set<*>) {
    val copies = dir.listFiles { file -> file.isFile && file.name.startsWith("m3u_") } ?: return
    copies.sortedWith(FileLastModifiedComparator())
        .filter { "file://${it.absolutePath}" !in keepPaths }
        .forEach { it.delete() }
}

/** The form's provider type tab (0 Xtream Codes, 1 Stalker portal, 2 M3U playlist), as the edit form's sync sets it. */
fun setSelectedTypeIndex(typeIndex: androidx.compose.runtime.MutableState<Int>, index: Int) {
    typeIndex.value = index
}

/** The provider setup's action button (DialogActionHandler, kind 1). */
@Composable
fun drawActionButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    androidx.tv.material3.Button(onClick = onClick, enabled = enabled) { androidx.tv.material3.Text(text) }
}

/** The setup screen with a view model handed in (ProviderStateHandler, 0): a new provider, no back or done step of its own. */
@Composable
fun providerSetupScreenForModel(viewModel: ProviderSetupViewModel): Any {
    ProviderSetupScreen(onBack = {}, onSetupComplete = {}, providerId = null, importUri = null, viewModel = viewModel)
    return Unit
}

/** The same screen on the provider the view model edits (ProviderStateHandler, 1). */
@Composable
fun ProviderSetupScreen2(viewModel: ProviderSetupViewModel): Any {
    ProviderSetupScreen(onBack = {}, onSetupComplete = {}, providerId = viewModel.uiState.value.existingProviderId, importUri = null, viewModel = viewModel)
    return Unit
}

/** The advanced options' fast sync switch (ProviderSetupRunner, 0): [onAction] flips it. */
@Composable
fun advancedProviderOptionsToggleRow(state: ProviderSetupState, onAction: () -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any {
    Button(onClick = onAction) { Text(if (state.xtreamFastSyncEnabled) "Fast sync: On" else "Fast sync: Off") }
    return Unit
}

/** The advanced options' guide sync line (ProviderSetupRunner, 1): the mode, [onAction] changes it. */
@Composable
fun advancedProviderOptionsTextRow(state: ProviderSetupState, onAction: () -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any {
    Button(onClick = onAction) { Text("Guide sync: ${state.epgSyncMode.name.lowercase()}") }
    return Unit
}

/**
 * The setup form of one [providerType] as its restart lambda (ProviderSyncCall) draws it: the account fields of that
 * kind (Xtream: server, user, password; Stalker: portal and MAC; M3U: the playlist's URL or file), the guide URL,
 * user agent and referer, the state's errors and progress, and the Save, Test, Import, Reset and Cancel actions.
 */
@Composable
fun drawProviderFormContent(
    providerType: SourceType,
    state: ProviderSetupState,
    baseUrl: String,
    onBaseUrlChange: (String) -> Unit,
    username: String,
    onUsernameChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    userAgent: String,
    onUserAgentChange: (String) -> Unit,
    referer: String,
    onRefererChange: (String) -> Unit,
    epgUrl: String,
    onEpgUrlChange: (String) -> Unit,
    m3uUrl: String,
    onM3uUrlChange: (String) -> Unit,
    m3uFilePath: String,
    onM3uFilePathChange: (String) -> Unit,
    stalkerMacAddress: String,
    onStalkerMacChange: (String) -> Unit,
    stalkerPortal: String,
    onSave: () -> Unit,
    onTestConnection: () -> Unit,
    onImport: () -> Unit,
    onCancel: () -> Unit,
    onReset: () -> Unit,
    onRetry: () -> Unit,
    onPresetSelected: (String) -> Unit,
    autoSync: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (providerType) {
            SourceType.XTREAM -> {
                SetupField(baseUrl, onBaseUrlChange, "Server URL", KeyboardType.Uri)
                SetupField(username, onUsernameChange, "Username")
                SetupField(password, onPasswordChange, "Password", KeyboardType.Password, password = true)
            }
            SourceType.STALKER -> {
                SetupField(baseUrl, onBaseUrlChange, stalkerPortal.ifBlank { "Portal URL" }, KeyboardType.Uri)
                SetupField(stalkerMacAddress, onStalkerMacChange, "MAC address")
            }
            SourceType.M3U_URL -> SetupField(m3uUrl, onM3uUrlChange, "Playlist URL", KeyboardType.Uri)
            SourceType.M3U_FILE -> {
                SetupField(m3uFilePath, onM3uFilePathChange, "Playlist file")
                Button(onClick = onImport) { Text("Import file") }
            }
        }
        SetupField(epgUrl, onEpgUrlChange, "XMLTV guide URL (optional)", KeyboardType.Uri)
        SetupField(userAgent, onUserAgentChange, "User agent (optional)")
        SetupField(referer, onRefererChange, "Referer (optional)")
        if (autoSync) Text("Syncs after saving", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
        (state.validationError ?: state.error)?.let { message ->
            Text(message, color = AppColors.Coral, style = MaterialTheme.typography.bodyMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onRetry) { Text("Retry") }
                Button(onClick = onDismiss) { Text("OK") }
            }
        }
        if (state.isLoading) Text(state.message ?: "Connecting...", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onSave) { Text("Save") }
            Button(onClick = onTestConnection) { Text("Test connection") }
            Button(onClick = onReset) { Text("Reset") }
            Button(onClick = onCancel) { Text("Cancel") }
        }
    }
}

/**
 * One provider of a list to pick from (RosterRowLambda, kind 2): its [title] over [subtitle], with [badge] (its type)
 * beside them when given; marked while [selected], dimmed and not pickable unless [enabled]; OK runs [onClick].
 */
@Composable
fun providerOptionRow(title: String, subtitle: String, badge: String? = null, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    androidx.tv.material3.Surface(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        androidx.compose.foundation.layout.Row(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Column(Modifier.weight(1f)) {
                Text((if (selected) "\u2713 " else "") + title, color = if (enabled) AppColors.textPrimary else AppColors.textSecondary)
                if (subtitle.isNotBlank()) Text(subtitle, color = AppColors.textSecondary)
            }
            if (!badge.isNullOrBlank()) Text(badge, color = AppColors.textSecondary)
        }
    }
}

/**
 * The setup form's advanced options (ProviderSetupComposableLambda, kind 0): the fast sync switch for an Xtream
 * account ([onToggleFastSync]), the VOD classification switch for a playlist ([onToggleVodClassification]), a Stalker
 * portal's device profile, timezone and locale, and the guide sync mode, each press taking the next
 * ([onEpgSyncModeChange]).
 */
@Composable
fun AdvancedProviderOptionsSection2(
    sourceType: SourceType,
    state: ProviderSetupState,
    onToggleFastSync: () -> Unit,
    onToggleVodClassification: () -> Unit,
    onDeviceProfileChange: (String) -> Unit,
    deviceProfile: String,
    onDeviceTimezoneChange: (String) -> Unit,
    deviceTimezone: String,
    onDeviceLocaleChange: (String) -> Unit,
    deviceLocale: String,
    onEpgSyncModeChange: (com.bririro.domain.model.ProviderEpgSyncMode) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (sourceType) {
            SourceType.XTREAM -> Button(onClick = onToggleFastSync) { Text(if (state.xtreamFastSyncEnabled) "Fast sync: On" else "Fast sync: Off") }
            SourceType.STALKER -> {
                SetupField(deviceProfile, onDeviceProfileChange, "Device profile")
                SetupField(deviceTimezone, onDeviceTimezoneChange, "Timezone")
                SetupField(deviceLocale, onDeviceLocaleChange, "Locale")
            }
            else -> Button(onClick = onToggleVodClassification) {
                Text(if (state.m3uVodClassificationEnabled) "Sort movies and series: On" else "Sort movies and series: Off")
            }
        }
        val modes = com.bririro.domain.model.ProviderEpgSyncMode.entries
        Button(onClick = { onEpgSyncModeChange(modes[(state.epgSyncMode.ordinal + 1) % modes.size]) }) {
            Text("Guide sync: ${state.epgSyncMode.name.lowercase()}")
        }
    }
}

/** The advanced options as their animated container's content (ProviderSetupFormRunner, kind 0) calls them: the caller's composer and flags last. */
@Suppress("UNCHECKED_CAST")
fun advancedProviderOptionsLayout(
    sourceType: SourceType,
    onToggleFastSync: () -> Unit,
    state: ProviderSetupState,
    onToggleVodClassification: () -> Unit,
    deviceProfile: String,
    onDeviceProfileChange: (String) -> Unit,
    deviceTimezone: String,
    onDeviceTimezoneChange: (String) -> Unit,
    deviceLocale: String,
    onDeviceLocaleChange: (String) -> Unit,
    onEpgSyncModeChange: (com.bririro.domain.model.ProviderEpgSyncMode) -> Unit,
    scope: androidx.compose.animation.AnimatedVisibilityScope,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): Any {
    val body: @Composable () -> Unit = {
        AdvancedProviderOptionsSection2(
            sourceType, state, onToggleFastSync, onToggleVodClassification, onDeviceProfileChange, deviceProfile,
            onDeviceTimezoneChange, deviceTimezone, onDeviceLocaleChange, deviceLocale, onEpgSyncModeChange,
        )
    }
    (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

/**
 * One provider type of the setup's type picker (SportsComposableRouter's last kind): its [label], marked while
 * [selected]; OK hands [type] to [onSelect].
 */
@Composable
fun sourceTypeOption(type: SourceType, selected: Boolean, label: String, onSelect: (SourceType) -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = { onSelect(type) }, modifier = modifier) {
        Text((if (selected) "\u2713 " else "") + label, color = if (selected) AppColors.textPrimary else AppColors.textSecondary)
    }
}

/** One choice of the provider's guide sync ([mode], for a source of [sourceType]): chosen, it is marked; a click picks it. */
@Composable
fun EpgSyncModeOption(mode: com.bririro.domain.model.ProviderEpgSyncMode, sourceType: SourceType, selected: Boolean, onClick: () -> Unit) {
    val label = mode.name.lowercase().replace('_', ' ')
    Button(onClick = onClick) { Text(if (selected) "• $label" else label) }
}

/**
 * The password field's visibility glyph as the compiled badge lambda (app/guide/GuideBadgeContent.java, kind 2) draws it:
 * the open eye while the password shows ([visible]), else the struck one, in [tint] (packed).
 */
@Composable
fun PasswordVisibilityGlyph(visible: Boolean, tint: Long, modifier: Modifier = Modifier) {
    androidx.compose.material3.Icon(
        if (visible) androidx.compose.material.icons.Icons.Filled.Visibility else androidx.compose.material.icons.Icons.Filled.VisibilityOff,
        contentDescription = null, modifier = modifier, tint = androidx.compose.ui.graphics.Color(tint.toULong()),
    )
}

/**
 * The setup form as the given EpgOverlayFactory (its kind 1) draws it in its box: [sourceType]'s fields over the held
 * entries (server, user, password, user agent, referer, guide, playlist URL and file, MAC, portal), [state]'s errors
 * and progress; Save saves the provider under [name], Test connection tests the account, Import opens [filePicker].
 */
fun providerSetupScreenLayout(
    sourceType: SourceType,
    state: androidx.compose.runtime.State<ProviderSetupState>,
    name: androidx.compose.runtime.MutableState<String>,
    viewModel: ProviderSetupViewModel,
    baseUrl: androidx.compose.runtime.MutableState<String>,
    username: androidx.compose.runtime.MutableState<String>,
    password: androidx.compose.runtime.MutableState<String>,
    userAgent: androidx.compose.runtime.MutableState<String>,
    referer: androidx.compose.runtime.MutableState<String>,
    epgUrl: androidx.compose.runtime.MutableState<String>,
    m3uUrl: androidx.compose.runtime.MutableState<String>,
    m3uFilePath: androidx.compose.runtime.MutableState<String>,
    stalkerMacAddress: androidx.compose.runtime.MutableState<String>,
    filePicker: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
    stalkerPortal: androidx.compose.runtime.MutableState<String>,
    scope: androidx.compose.foundation.layout.BoxWithConstraintsScope,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): Any {
    val body: @Composable androidx.compose.foundation.layout.BoxWithConstraintsScope.() -> Unit = {
        providerSetupForm(sourceType, state, name, viewModel, baseUrl, username, password, userAgent, referer, epgUrl, m3uUrl, m3uFilePath, stalkerMacAddress, filePicker, stalkerPortal)
    }
    compiledBody<Function3<androidx.compose.foundation.layout.BoxWithConstraintsScope, androidx.compose.runtime.Composer, Int, Unit>>(body).invoke(scope, composer, changed)
    return Unit
}

@Composable
private fun providerSetupForm(
    sourceType: SourceType,
    state: androidx.compose.runtime.State<ProviderSetupState>,
    name: androidx.compose.runtime.MutableState<String>,
    viewModel: ProviderSetupViewModel,
    baseUrl: androidx.compose.runtime.MutableState<String>,
    username: androidx.compose.runtime.MutableState<String>,
    password: androidx.compose.runtime.MutableState<String>,
    userAgent: androidx.compose.runtime.MutableState<String>,
    referer: androidx.compose.runtime.MutableState<String>,
    epgUrl: androidx.compose.runtime.MutableState<String>,
    m3uUrl: androidx.compose.runtime.MutableState<String>,
    m3uFilePath: androidx.compose.runtime.MutableState<String>,
    stalkerMacAddress: androidx.compose.runtime.MutableState<String>,
    filePicker: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
    stalkerPortal: androidx.compose.runtime.MutableState<String>,
) {
    @Suppress("UNCHECKED_CAST")
    drawProviderFormContent(
        sourceType, state.value, baseUrl.value, { baseUrl.value = it }, username.value, { username.value = it },
        password.value, { password.value = it }, userAgent.value, { userAgent.value = it }, referer.value, { referer.value = it },
        epgUrl.value, { epgUrl.value = it }, m3uUrl.value, { m3uUrl.value = it }, m3uFilePath.value, { m3uFilePath.value = it },
        stalkerMacAddress.value, { stalkerMacAddress.value = it }, stalkerPortal.value,
        onSave = { viewModel.saveProvider(name.value, baseUrl.value, username.value, password.value, epgUrl.value, m3uUrl.value) },
        onTestConnection = { viewModel.testConnection(username.value, password.value) },
        onImport = { (filePicker as androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, *>).launch(arrayOf("*/*")) },
        // Reset empties the held entries and Retry tests the account again; Cancel, a preset and the error's OK have
        // nothing in the kind's arguments to act on.
        onCancel = {},
        onReset = { listOf(baseUrl, username, password, userAgent, referer, epgUrl, m3uUrl, m3uFilePath, stalkerMacAddress).forEach { it.value = "" } },
        onRetry = { viewModel.testConnection(username.value, password.value) },
        onPresetSelected = {}, autoSync = false, onDismiss = {},
    )
}

/** A composable lambda as its compiled function: a plain cast (Kotlin's `as` to a function type checks the arity its first interface gives). */
@Suppress("UNCHECKED_CAST")
private fun <T> compiledBody(body: Any): T = body as T

// miscA: the setup's source-type pieces as ThreeArgComposableRouter's kinds 4-6 call them (a surface's content in its box).
/** A source type's card content (kind 4): [title], marked while [selected], over [subtitle] and [detail] when given. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun sourceTypeCardContent(title: String, selected: Boolean, subtitle: String, detail: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text((if (selected) "\u2713 " else "") + title, color = if (selected) AppColors.textPrimary else AppColors.textSecondary)
        if (subtitle.isNotBlank()) Text(subtitle, color = AppColors.textSecondary)
        if (detail.isNotBlank()) Text(detail, color = AppColors.textSecondary)
    }
    return Unit
}

/** A tab's label (kind 5): [label] marked while [selected], with [hint] beside it when given; brighter while [focused] holds true. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun tabButtonContent(selected: Boolean, label: String, hint: String, focused: androidx.compose.runtime.MutableState<*>, scope: androidx.compose.foundation.layout.BoxScope): Any {
    val color = if (focused.value == true || selected) AppColors.textPrimary else AppColors.textSecondary
    Text((if (selected) "\u2022 " else "") + label + (if (hint.isNotBlank()) "  $hint" else ""), color = color)
    return Unit
}

/** One type of the source type selector (kind 6): the given [sourceTypeOption] ([label], marked while [selected]; OK hands [type] to [onSelect]). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun sourceTypeSelectorPanelContent(label: String, selected: Boolean, type: SourceType, onSelect: (SourceType) -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any {
    sourceTypeOption(type, selected, label, onSelect)
    return Unit
}

// settingsC
/** The phone pairing dialog's buttons in their row (app/autotune/ScreenContentFactory, kind 14): Try again ([onRetry]) after a failure, Cancel ([onCancel]). */
@Composable
fun phonePairingDialogContent(pairing: SetupAction?, onRetry: () -> Unit, onCancel: () -> Unit, scope: androidx.compose.foundation.layout.RowScope): Any {
    if (pairing is PairingFailedState) Button(onClick = onRetry) { Text("Try again") }
    Button(onClick = onCancel) { Text(androidx.compose.ui.res.stringResource(com.bririro.app.R.string.action_cancel)) }
    return Unit
}

/** The sync's progress with its last step [message] (app/ui/sync/DispatchFunction2, arity 2). */
@Composable
fun SyncProgressDialog(message: String) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        androidx.compose.material3.CircularProgressIndicator(color = AppColors.Snow)
        Text(message, color = AppColors.Snow, style = MaterialTheme.typography.bodyMedium)
    }
}

// playE
/**
 * One text field of the setup form in [modifier] (its restart lambda: the given app/multiview/SportsPreviewLambda,
 * kind 1): [value], edited through [onValueChange], with [label] shown while it is empty and its text hidden when
 * [password]. The restart lambda hands [entry] and [slots] back as the field got them; no file holds what the
 * field does with them.
 */
@Composable
fun drawProviderTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    password: Boolean = false,
    entry: app.channels.CacheEntry? = null,
    slots: app.channels.ComposableSlots? = null,
) {
    Box(modifier) { SetupField(value, onValueChange, label, password = password) }
}
