/*
 * Drives the VPN screen: refreshState copies the provider choice, the saved-config flags and the
 * usernames from VpnPreferences into the UiState flow, and login or importWireGuardConfig write to
 * the store before calling it. connect asks VpnProfileRepository for a profile and passes it to
 * startVpn. startVpn either launches switchProfile at once or, while system consent is still
 * needed, parks the profile and emits the consent Intent for onConsentResult to resolve. Tunnel
 * state and events from the controller are reshaped into the overlay's status and error flows.
 */
package com.bririro.app.vpn

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import android.content.Intent
import android.net.VpnService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririro.app.vpn.model.VpnController
import com.bririro.app.vpn.model.VpnProfile
import com.bririro.app.vpn.model.VpnProviderType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * State holder for the VPN screen: selected provider, per-provider login state and the
 * connect flow, including the system VPN-consent request.
 */
@HiltViewModel
class VpnViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    internal val vpnManager: VpnController,
    profileRepo: VpnProfileRepository,
    internal val provisioningRepo: VpnProvisioner,
    internal val store: VpnPreferences
) : ViewModel() {

    private val profileRepo: VpnProfileRepository = profileRepo
    /**
     * Both casts require the injected VpnController to be a VpnManager; any other implementation
     * makes construction fail with a ClassCastException.
     */
    val vpnState: StateFlow<VpnState> = (vpnManager as VpnManager).state
    val vpnEvents = (vpnManager as VpnManager).events

    /**
     * Holds the flags and usernames for both providers at once, so switching provider needs no
     * reload; isLoggingIn and message are transient and survive refreshState, which copies only
     * the stored fields.
     */
    data class UiState(
        val selectedProvider: VpnProviderType,
        val duckTvLoggedIn: Boolean,
        val duckTvUsername: String?,
        val torGuardLoggedIn: Boolean,
        val torGuardUsername: String?,
        val isLoggingIn: Boolean = false,
        val message: String? = null
    ) {
        /**
         * Any provider other than TORGUARD reads the duckTv fields, so a new enum entry would show
         * those values.
         */
        val providerLoggedIn: Boolean
            get() = if (selectedProvider == VpnProviderType.TORGUARD) torGuardLoggedIn else duckTvLoggedIn
        val username: String?
            get() = if (selectedProvider == VpnProviderType.TORGUARD) torGuardUsername else duckTvUsername
    }

    /**
     * These are placeholder values that the init block replaces with stored ones, so _ui must stay
     * declared above init or refreshState would touch an uninitialised property.
     */
    private val _ui = MutableStateFlow(
        UiState(
            selectedProvider = VpnProviderType.DUCKTV,
            duckTvLoggedIn = false,
            duckTvUsername = null,
            torGuardLoggedIn = false,
            torGuardUsername = null
        )
    )
    val ui: StateFlow<UiState> = _ui.asStateFlow()
    /**
     * Gives same-module code write access to the state, outside the updates made by the methods
     * here.
     */
    internal val mutableUi: MutableStateFlow<UiState> get() = _ui

    // Profile waiting for the system VPN-consent dialog (at most the latest one).
    private var pendingProfile: VpnProfile? = null

    /**
     * With no replay, an Intent emitted while nothing collects is dropped; the one-slot buffer
     * lets tryEmit succeed without suspending when a collector is slow.
     */
    private val _consentRequests = MutableSharedFlow<Intent>(extraBufferCapacity = 1)
    val consentRequests: SharedFlow<Intent> = _consentRequests.asSharedFlow()

    init {
        refreshState()
    }

    /**
     * Builds the profile from the stored config on every call, so a config saved by login or
     * import is used without a restart; a null profile becomes a prompt message instead of a
     * connection attempt.
     */
    fun connect() {
        val provider = _ui.value.selectedProvider
        val profile = when (provider) {
            VpnProviderType.DUCKTV -> profileRepo.buildProfile(VpnProviderType.DUCKTV, "DuckTV VPN", "DuckTV VPN")
            VpnProviderType.TORGUARD -> profileRepo.buildProfile(VpnProviderType.TORGUARD, "TorGuard VPN", "TorGuard")
        }
        if (profile != null) {
            startVpn(profile)
        } else {
            val name = if (provider == VpnProviderType.TORGUARD) "TorGuard" else "DuckTV VPN"
            _ui.value = _ui.value.copy(message = "Log in to $name first.")
        }
    }

    fun dismissError() {
        if (_ui.value.message != null) _ui.value = _ui.value.copy(message = null)
    }

    /**
     * Clearing pendingProfile means a consent answer arriving after this call no longer starts the
     * tunnel.
     */
    fun disconnect() {
        pendingProfile = null
        viewModelScope.launch { vpnManager.disconnect() }
    }

    /**
     * VpnService.prepare returns null once the user has consented to this app's VPN; otherwise the
     * profile waits in pendingProfile, overwriting any earlier one, until onConsentResult.
     */
    fun startVpn(profile: VpnProfile) {
        pendingProfile = profile
        val consent = VpnService.prepare(appContext)
        if (consent == null) {
            // Permission already granted.
            pendingProfile = null
            viewModelScope.launch { switchProfile(profile) }
        } else {
            _consentRequests.tryEmit(consent)
        }
    }

    /**
     * Logs in to the given provider in the background and stores the returned WireGuard config
     * and username; [onSuccess] runs once they are stored (the settings' login dialog closes on it, a failure leaves
     * it open).
     */
    fun login(provider: VpnProviderType, username: String, password: String, onSuccess: () -> Unit = {}) {
        // isBlank rejects whitespace-only input as well as empty strings, and the method returns
        // before isLoggingIn is set.
        if (username.isBlank() || password.isBlank()) {
            _ui.value = _ui.value.copy(message = "Enter your username and password.")
            return
        }
        _ui.value = _ui.value.copy(isLoggingIn = true, message = null)
        viewModelScope.launch {
            // Every provider other than DUCKTV goes through loginTorGuard.
            val result = if (provider == VpnProviderType.DUCKTV) {
                provisioningRepo.loginDuckTv(username, password)
            } else {
                provisioningRepo.loginTorGuard(username, password)
            }
            // Config and username are written before refreshState so the recomputed flags see
            // them, and the success message is set after it; onSuccess runs last and only on
            // success.
            result.onSuccess { config ->
                store.saveConfig(provider, config.config)
                store.saveUsername(provider, username)
                refreshState()
                _ui.value = _ui.value.copy(isLoggingIn = false, message = "Logged in. All set — tap Connect.")
                onSuccess()
            }.onFailure {
                _ui.value = _ui.value.copy(isLoggingIn = false, message = it.loginErrorMessage())
            }
        }
    }

    /**
     * Only a grant with a profile still pending starts the tunnel; any other combination clears
     * the pending profile and sets the permission-denied message.
     */
    fun onConsentResult(granted: Boolean) {
        val pending = pendingProfile
        if (granted && pending != null) {
            pendingProfile = null
            viewModelScope.launch { switchProfile(pending) }
        } else {
            pendingProfile = null
            _ui.value = _ui.value.copy(message = "VPN permission was denied.")
        }
    }

    fun refreshState() {
        _ui.value = _ui.value.copy(
            selectedProvider = store.getSelectedProvider(),
            duckTvLoggedIn = store.hasConfig(VpnProviderType.DUCKTV),
            duckTvUsername = store.getUsername(VpnProviderType.DUCKTV),
            torGuardLoggedIn = store.hasConfig(VpnProviderType.TORGUARD),
            torGuardUsername = store.getUsername(VpnProviderType.TORGUARD)
        )
    }

    /** The pasted WireGuard config's save under the name the paste dialog's onSave (app.ui.player.DispatchLambda's kind 9) calls. */
    fun login(rawConf: String) = importWireGuardConfig(rawConf)

    /**
     * This is a case-insensitive substring test on the whole text: a paste containing [Interface],
     * [Peer], PrivateKey and PublicKey anywhere, in any order, passes, while one lacking [Peer] is
     * rejected and nothing is stored.
     */
    fun importWireGuardConfig(rawConf: String) {
        val text = rawConf.trim()
        val looksLikeWireGuardConf = text.lowercase().let {
            it.contains("[interface]") && it.contains("[peer]") && it.contains("privatekey") && it.contains("publickey")
        }
        if (!looksLikeWireGuardConf) {
            _ui.value = _ui.value.copy(message = "That doesn't look like a WireGuard .conf ([Interface]/[Peer]).")
            return
        }
        // A pasted config always lands in the TORGUARD slot, replacing any config from a login
        // there, with a fixed username placeholder.
        store.saveConfig(VpnProviderType.TORGUARD, text)
        store.saveUsername(VpnProviderType.TORGUARD, "config file")
        refreshState()
        _ui.value = _ui.value.copy(message = "TorGuard config saved.")
    }

    /**
     * Persists first so the choice survives a restart, then clears any message.
     */
    fun selectProvider(provider: VpnProviderType) {
        store.setSelectedProvider(provider)
        _ui.value = _ui.value.copy(selectedProvider = provider, message = null)
    }

    // The status overlay's view of this model (VpnStatusComponents.kt).

    /** The tunnel's state as the overlay's pill shows it. */
    val status: StateFlow<VpnStatus> = vpnState
        .map { VpnStatus.of(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, VpnStatus.of(vpnState.value))

    /** The system's VPN consent requests, which the overlay hands to its activity-result launcher. */
    val permissionRequests: SharedFlow<Intent> get() = consentRequests

    /** The consent screen's answer, handed back by the overlay's launcher. */
    fun onPermissionResult(result: ActivityResult) = onConsentResult(result.resultCode == Activity.RESULT_OK)

    /** Messages for the overlay's banner: a tunnel that dropped, and the model's own errors. */
    val errorMessages: Flow<String> = merge(
        vpnEvents.map { event -> when (event) { is VpnEvent.TunnelDropped -> "The VPN connection to ${event.label} dropped." } },
        ui.mapNotNull { it.message },
    )

    /** Connects again with the selected provider (the banner's Reconnect). */
    fun reconnect() = connect()
}
