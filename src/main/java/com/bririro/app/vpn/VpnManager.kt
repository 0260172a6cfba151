package com.bririro.app.vpn

import android.content.Context
import android.net.VpnService
import android.util.Log
import com.wireguard.android.backend.Backend
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.bririro.app.vpn.model.VpnController
import com.bririro.app.vpn.model.VpnProfile
import java.io.BufferedReader
import java.io.StringReader
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext

/**
 * Manages a single WireGuard tunnel via the bundled [GoBackend].
 *
 * Exposes the tunnel state as [state]. While the tunnel should be up, a
 * [background monitor][monitorJob] checks every [POLL_INTERVAL_MS] ms whether
 * the backend still runs the tunnel. If the tunnel drops:
 *   - [_state] transitions to [VpnState.Error]
 *   - [events] emits [VpnEvent.TunnelDropped]
 *
 * Concurrency: all Backend calls are serialised through [opMutex] on [scope]
 * so they never block the main thread and never run twice at the same time.
 *
 * [GoBackend] is created lazily on first use.
 */
@Singleton
class VpnManager @Inject constructor(
    @ApplicationContext private val context: Context
) : VpnController {

    private companion object {
        const val TAG = "AcmeVpn"
        const val POLL_INTERVAL_MS = 5_000L
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the monitor or later connect and
     * disconnect calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Serialise all VpnService / GoBackend calls so they run sequentially.
    private val opMutex = Mutex()

    // GoBackend is created lazily on first use.
    private val backend: Backend by lazy { GoBackend(context) }

    private val tunnel = object : Tunnel {
        // This name is what the monitor looks for in the backend's running tunnel names.
        override fun getName(): String = "acme"
        override fun onStateChange(newState: Tunnel.State) {
            // Intentionally kept empty.
        }
    }

    // ── Surfaced state ───────────────────────────────────────────────────────

    private val _state = MutableStateFlow<VpnState>(VpnState.Disconnected)
    override val state: StateFlow<VpnState> = _state.asStateFlow()

    /**
     * Extra buffer lets the monitor emit without waiting for slow collectors.
     */
    private val _events = MutableSharedFlow<VpnEvent>(extraBufferCapacity = 4)
    override val events: SharedFlow<VpnEvent> = _events.asSharedFlow()

    // ── Background watchdog ───────────────────────────────────────────────────

    /** Non-null while the tunnel monitor is running. Cancelled on disconnect. */
    private var monitorJob: Job? = null

    /**
     * Set to true after a successful connect. The watchdog uses this flag to
     * distinguish an "unexpected drop" (wantUp=true but the tunnel is no longer
     * running) from an intentional disconnect (wantUp=false).
     */
    @Volatile private var wantUp: Boolean = false

    /** Profile name of the most recent connect attempt. */
    private var currentLabel: String = ""

    // ── VpnController impl ───────────────────────────────────────────────────

    override fun connect(profile: VpnProfile) {
        scope.launch {
            opMutex.withLock {
                _state.value = VpnState.Connecting
                try {
                    val prepIntent = VpnService.prepare(context)
                    if (prepIntent != null) {
                        // System VPN consent dialog required – surface a user-readable error.
                        _state.value = VpnState.Error(
                            "VPN permission not granted"
                        )
                        // Leaves only the withLock block, so the mutex is released and the Error
                        // state stays visible.
                        return@withLock
                    }
                    val config = Config.parse(BufferedReader(StringReader(profile.config)))
                    currentLabel = profile.name
                    // Bringing the backend up may throw; wantUp and Connected are only set after
                    // it returns, so a failed attempt never leaves the monitor believing the
                    // tunnel should run.
                    backend.setState(tunnel, Tunnel.State.UP, config)
                    wantUp = true
                    _state.value = VpnState.Connected(profile.name)
                    restartMonitor()
                } catch (t: Throwable) {
                    Log.e(TAG, "VPN connect failed", t)
                    wantUp = false
                    val raw = t.message.orEmpty()
                    // Messages are matched by keywords; the permission check comes before DNS, so
                    // a message holding both maps to the permission text.
                    val userMessage = when {
                        raw.contains("authorize", ignoreCase = true) ||
                        raw.contains("permission", ignoreCase = true) -> "VPN permission not granted"
                        raw.contains("resolve", ignoreCase = true)    -> "Could not reach VPN server (DNS)"
                        // Blank messages get a generic text; any other message is shown to the
                        // user verbatim.
                        raw.isBlank()                                 -> "VPN connection failed"
                        else                                          -> raw
                    }
                    _state.value = VpnState.Error(userMessage)
                }
            }
        }
    }

    override fun disconnect() {
        scope.launch {
            opMutex.withLock {
                // Cleared before the backend call so a monitor waking during shutdown exits
                // instead of reporting a drop.
                wantUp = false
                monitorJob?.cancel()
                monitorJob = null
                try {
                    backend.setState(tunnel, Tunnel.State.DOWN, null)
                } catch (t: Throwable) {
                    // Failures on teardown are swallowed; the state still ends as Disconnected.
                    Log.w(TAG, "VPN disconnect error (ignored)", t)
                }
                _state.value = VpnState.Disconnected
            }
        }
    }

    // ── Watchdog monitor ──────────────────────────────────────────────────────

    private fun restartMonitor() {
        // Cancels any earlier monitor so only one poll loop runs per connection.
        monitorJob?.cancel()
        monitorJob = scope.launch { monitorTunnel() }
    }

    /**
     * Checks every [POLL_INTERVAL_MS] ms whether the backend still runs [tunnel].
     *
     * If the tunnel is gone while [wantUp] is true, it has dropped without going
     * through [disconnect]. We transition to an error state and emit
     * [VpnEvent.TunnelDropped].
     *
     * If the check itself fails, the tunnel is assumed to be still alive, so we
     * never produce false positives.
     */
    private suspend fun monitorTunnel() {
        // wantUp is read across threads, hence @Volatile; the loop also ends on cancellation.
        while (coroutineContext.isActive && wantUp) {
            delay(POLL_INTERVAL_MS)
            if (!wantUp) return // disconnect() was called while we slept

            val alive = try {
                backend.runningTunnelNames.contains(tunnel.name)
            } catch (_: Throwable) {
                // A failing query counts as alive, so only a confirmed missing tunnel is reported.
                true
            }

            if (!alive && wantUp) {
                wantUp = false
                Log.w(TAG, "VPN tunnel dropped unexpectedly")
                _state.value = VpnState.Error("VPN connection lost")
                // tryEmit never suspends; with four buffered slots and no room it drops the event,
                // while the Error state is still set.
                _events.tryEmit(VpnEvent.TunnelDropped(label = currentLabel))
                return // Monitor is done
            }
        }
    }
}
