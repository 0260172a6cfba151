package com.bririro.app.ui.screens.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.command.LoginResult
import app.command.M3uProviderSetupCommand
import app.command.StalkerProviderSetupCommand
import app.security.ServerConfig
import app.settings.ContentSettingsRepository
import app.ui.provider.HomeStateMapper
import app.ui.provider.LoginAttemptCoroutine
import app.ui.provider.PairingCodeShown
import app.ui.provider.PairingFailedState
import app.ui.provider.PairingStarting
import app.ui.provider.ProviderSetupActions
import app.ui.provider.ProviderSetupResult
import app.ui.provider.ProviderSetupState
import app.ui.provider.SetupAction
import app.ui.provider.connect
import app.ui.provider.loadProvider
import app.ui.provider.runFirstRunGate
import com.bririro.app.pairing.M3uConfig
import com.bririro.app.pairing.PairingClient
import com.bririro.app.pairing.PairingError
import com.bririro.app.pairing.PairingExpired
import com.bririro.app.pairing.PairingRateLimited
import com.bririro.app.pairing.PairingReady
import com.bririro.app.pairing.XtreamConfig
import com.bririro.app.pairing.createPairing
import com.bririro.app.pairing.pollPairing
import com.bririro.data.remote.xtream.XtreamAuthException
import com.bririro.data.remote.xtream.XtreamHttpException
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.ProviderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.net.ConnectException
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.bririro.domain.repository.PlaybackProgressRepository
import com.bririro.domain.usecase.ProviderSetupUseCase

/**
 * Adds or edits a provider (Xtream Codes, Stalker portal, M3U playlist, or a playlist handed over
 * from a phone by pairing) and follows its first sync until Live TV can open.
 */
@HiltViewModel
class ProviderSetupViewModel @Inject constructor(
    internal val repositoryCoroutine: ProviderRepository,
    internal val liveSourceRepository: LiveSourceRepository,
    internal val loginService: ProviderSetupUseCase,
    internal val settingsRepository: ContentSettingsRepository,
    internal val channelRepository: ChannelRepository,
    internal val epgRepository: EpgRepository,
    internal val providerProgrammeRepository: PlaybackProgressRepository,
    internal val pairingClient: PairingClient,
) : ViewModel() {

    /** The form and login state; the decompiled callers read it as uiState and as state. */
    @JvmField
    val uiState = MutableStateFlow(ProviderSetupState())

    @JvmField
    val state = uiState

    internal val _uiState: MutableStateFlow<ProviderSetupState> get() = uiState

    /** The sign-in screen's view of the same state. */
    val loginUi: StateFlow<ProviderSetupState> get() = uiState

    /** What the first-run gate last saw of the new provider's sync. */
    internal val homeStateManager = MutableStateFlow(HomeStateMapper())
    val providerUi: StateFlow<HomeStateMapper> = homeStateManager.asStateFlow()

    private val _pairing = MutableStateFlow<SetupAction?>(null)
    /** Null while no pairing runs. */
    val pairing: StateFlow<SetupAction?> = _pairing.asStateFlow()

    @JvmField
    var syncJob: Job? = null

    /** The imported playlist files the saved providers still use (ProviderSetupFlowCollector, 1); pruneCacheFiles keeps them. */
    @JvmField
    val fileSources = MutableStateFlow<Set<String>>(emptySet())

    init {
        // The saved providers' playlist files, followed for as long as the setup is open.
        viewModelScope.launch { repositoryCoroutine.getProviders().collect(app.ui.provider.ProviderSetupFlowCollector(this@ProviderSetupViewModel, 1)) }
    }

    /** What the first sync ended with; back to NONE once the sync is left (ProviderSetupActions). */
    @JvmField
    val result = MutableStateFlow(ProviderSetupResult.NONE)
    private var pairingJob: Job? = null

    fun setEpgSyncMode(mode: ProviderEpgSyncMode) = uiState.update { it.copy(epgSyncMode = mode) }

    fun setXtreamFastSyncEnabled(enabled: Boolean) = uiState.update { it.copy(xtreamFastSyncEnabled = enabled) }

    fun setM3uVodClassificationEnabled(enabled: Boolean) = uiState.update { it.copy(m3uVodClassificationEnabled = enabled) }

    /** The sign-in screen: the service's own panel with the typed account. */
    suspend fun login(
        username: String,
        password: String,
        includeLiveTv: Boolean,
        includeVod: Boolean,
        includeExtended: Boolean,
        includeAdult: Boolean,
    ) {
        uiState.update { it.copy(username = username, password = password) }
        performSetup(includeLiveTv, includeVod, includeExtended, includeAdult)
    }

    /**
     * The sign-in's login with the account in the state (ProviderSetupContinuation is its frame).
     * The four content choices are the sign-in screen's; the login itself takes the account only.
     */
    suspend fun performSetup(includeLiveTv: Boolean, includeVod: Boolean, includeExtended: Boolean, includeAdult: Boolean) {
        val account = uiState.value
        coroutineScope { LoginAttemptCoroutine("", this@ProviderSetupViewModel, "", account.username, account.password).invoke(this) }
    }

    /** Tries the sign-in's account (ProviderSetupCheckAction): the login with [username] and [password]. */
    fun testConnection(username: String, password: String) {
        viewModelScope.launch { login(username, password, true, true, true, false) }
    }

    /** Xtream Codes: name, server, user and password. */
    fun submitCredentials(name: String, serverUrl: String, username: String, password: String) {
        val error = when {
            serverUrl.isBlank() -> "Enter the server URL."
            username.isBlank() -> "Enter the username."
            password.isBlank() -> "Enter the password."
            else -> null
        }
        if (error != null) {
            uiState.update { it.copy(validationError = error, error = null) }
            return
        }
        viewModelScope.launch {
            coroutineScope { LoginAttemptCoroutine(serverUrl.trim(), this@ProviderSetupViewModel, name, username, password).invoke(this) }
        }
    }

    /** Stalker portal: name, portal URL, MAC address and device profile. */
    fun connectPortal(name: String, serverUrl: String, username: String, password: String, macAddress: String, deviceProfile: String) {
        if (serverUrl.isBlank() || macAddress.isBlank()) {
            uiState.update { it.copy(validationError = "Enter the portal URL and the MAC address.", error = null) }
            return
        }
        viewModelScope.launch { connect(name, serverUrl.trim(), username, password, macAddress.trim(), deviceProfile) }
    }

    /** M3U playlist, by URL or an imported file, with an optional XMLTV guide. */
    fun saveProvider(name: String, serverUrl: String, username: String, password: String, epgUrl: String, m3uUrl: String) {
        if (m3uUrl.isBlank()) {
            uiState.update { it.copy(validationError = "Enter the playlist URL.", error = null) }
            return
        }
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null, validationError = null, message = "Loading playlist...") }
            val current = uiState.value
            val command = M3uProviderSetupCommand(
                m3uUrl.trim(),
                name.ifBlank { "M3U" },
                current.epgSyncMode,
                current.m3uVodClassificationEnabled,
                if (current.isEditing) current.existingProviderId else null,
            )
            val result = runCatching {
                loginService.login(command) { progress -> uiState.update { it.copy(message = progress) } }
            }.getOrElse { LoginResult.Failure(it.message ?: "Playlist could not be loaded", it) }
            when (result) {
                is LoginResult.Success -> {
                    var provider = result.provider
                    if (epgUrl.isNotBlank() && provider.epgUrl != epgUrl.trim()) {
                        provider = provider.copy(epgUrl = epgUrl.trim())
                        repositoryCoroutine.updateProvider(provider)
                    }
                    completeLogin(provider.id)
                    uiState.update {
                        it.copy(isLoading = false, setupComplete = true, loginSuccess = true, createdProviderId = provider.id, message = null)
                    }
                }
                is LoginResult.ValidationError ->
                    uiState.update { it.copy(isLoading = false, validationError = result.message, message = null) }
                is LoginResult.Failure ->
                    uiState.update { it.copy(isLoading = false, error = result.message, message = null) }
            }
        }
    }

    /** A playlist file copied into app storage becomes the form's M3U source. */
    fun importPlaylist(file: File, sourceName: String) {
        uiState.update {
            it.copy(m3uSource = 1, m3uUrl = "file://${file.absolutePath}", name = it.name.ifBlank { sourceName })
        }
    }

    /** Asks the pairing service for a code and waits for the phone to hand a playlist over. */
    fun startPairing() {
        pairingJob?.cancel()
        pairingJob = viewModelScope.launch {
            _pairing.value = PairingStarting
            val session = runCatching { pairingClient.createPairing() }.getOrElse { if (it is CancellationException) throw it; null }
            if (session == null) {
                _pairing.value = PairingFailedState()
                return@launch
            }
            _pairing.value = PairingCodeShown(session)
            while (true) {
                when (val polled = runCatching { pairingClient.pollPairing(session.code) }.getOrElse { if (it is CancellationException) throw it; PairingError(null, it.message ?: "") }) {
                    is PairingReady -> {
                        _pairing.value = null
                        when (val config = polled.config) {
                            is XtreamConfig -> submitCredentials(config.name ?: "", config.server, config.username, config.password)
                            is M3uConfig -> saveProvider(config.name ?: "", "", "", "", config.epgUrl ?: "", config.url)
                        }
                        return@launch
                    }
                    is PairingError, PairingExpired -> {
                        _pairing.value = PairingFailedState()
                        return@launch
                    }
                    PairingRateLimited -> delay(PAIRING_POLL_MS * 2)
                    else -> delay(PAIRING_POLL_MS)
                }
            }
        }
    }

    fun cancelPairing() {
        pairingJob?.cancel()
        pairingJob = null
        _pairing.value = null
    }

    /** Follows the new provider's first sync until its channels are there. */
    fun startSync(providerId: Long) {
        syncJob?.cancel()
        homeStateManager.value = HomeStateMapper(
            isInitialSync = true,
            firstRunStage = app.ui.provider.FirstRunStage.SYNCING_CHANNELS,
            epgSyncRunning = true,
        )
        syncJob = viewModelScope.launch { runFirstRunGate(this@ProviderSetupViewModel, providerId) }
    }

    /** Leaves the sync to the background: the gate stops following it. */
    fun continueInBackground() {
        ProviderSetupActions(this, 5).invoke()
    }

    /** The form as the screen holds it; onConnect and onSave read it from the state. */
    fun updateForm(providerType: Int, name: String, serverUrl: String, username: String, password: String, macAddress: String, m3uUrl: String, epgUrl: String) {
        uiState.update {
            it.copy(
                providerType = providerType, name = name, serverUrl = serverUrl, username = username, password = password,
                stalkerMacAddress = macAddress, m3uUrl = m3uUrl,
            )
        }
        formEpgUrl = epgUrl
    }

    /** The form's XMLTV guide URL (the M3U form's optional field). */
    private var formEpgUrl = ""

    /** Connects with the form in the state: Xtream Codes, the Stalker portal, or the M3U playlist saved. */
    fun onConnect() {
        val form = uiState.value
        when (form.providerType) {
            0 -> submitCredentials(form.name, form.serverUrl, form.username, form.password)
            1 -> connectPortal(form.name, form.serverUrl, "", "", form.stalkerMacAddress, form.stalkerDeviceProfile)
            else -> onSave()
        }
    }

    /** Saves the form's M3U playlist with its guide. */
    fun onSave() {
        val form = uiState.value
        saveProvider(form.name, "", "", "", formEpgUrl, form.m3uUrl)
    }

    /** The primary panel when its host resolves, else null. */
    internal fun resolvePanelUrl(): String? {
        val url = ServerConfig.primaryServerUrl
        return runCatching { InetAddress.getByName(URI(url).host); url }.getOrNull()
    }

    /** The new provider becomes the active one. */
    internal suspend fun completeLogin(providerId: Long) {
        repositoryCoroutine.setActiveProvider(providerId)
    }

    /** A short code for what made a login fail; BAD_CREDENTIALS makes the next capitalization be tried. */
    internal fun errorCode(failure: LoginResult.Failure): String {
        val chain = generateSequence(failure.cause) { it.cause }.toList()
        val http = chain.firstNotNullOfOrNull { it as? XtreamHttpException }
        return when {
            chain.any { it is XtreamAuthException } || http?.statusCode == 401 -> "BAD_CREDENTIALS"
            http?.statusCode == 403 -> "ACCOUNT_INACTIVE"
            http != null -> "HTTP_ERROR"
            chain.any { it is UnknownHostException } -> "HOST_NOT_FOUND"
            chain.any { it is SocketTimeoutException } -> "TIMEOUT"
            chain.any { it is ConnectException } -> "UNREACHABLE"
            else -> "UNKNOWN"
        }
    }

    companion object {
        private const val PAIRING_POLL_MS = 2_000L

        /** Loads [providerId] into the form (ProviderLoadContinuation is its frame). */
        @JvmStatic
        suspend fun loadAt(viewModel: ProviderSetupViewModel, providerId: Long) = viewModel.loadProvider(providerId)
    }
}
