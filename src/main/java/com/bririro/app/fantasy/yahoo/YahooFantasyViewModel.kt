/*
 * Drives the Yahoo fantasy screen: it pairs the account through a device-code flow, keeps the
 * signed-in team payload, the NFL scoreboard and per-player details in state flows, and refreshes
 * them on a timer. Connection changes from sessionStore and the settings' visibility switches
 * trigger refreshSession and startPolling. Pairing runs as a single pairingJob, and while it waits
 * for the user each activity resume sends a conflated signal on pollKick. Failures are kept as
 * FantasyException values in state for the UI to show and clear.
 */
package com.bririro.app.fantasy.yahoo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.LeagueRef
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.settings.ContentSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.bririro.domain.repository.SportsRepository
import com.bririro.domain.model.sports.SportsGame

/**
 * Yahoo fantasy surface model.
 *
 * Adaptive polling: when a live matchup is present, score refreshes move to
 * 30 seconds; otherwise the loop settles back to five minutes. The
 * activity-resume callback nudges a pending device-code poll.
 */
@HiltViewModel
class YahooFantasyViewModel @Inject constructor(
    internal val client: YahooClient,
    internal val sessionStore: YahooSessionStore,
    preferencesRepository: ContentSettingsRepository,
    private val sportsRepository: SportsRepository,
    @ApplicationContext appContext: Context
) : ViewModel() {

    /**
     * The eight positional values must follow YahooFantasyUiState's constructor order: not
     * connected, not loading, no payload or error, and pairing Idle.
     */
    private val _state = MutableStateFlow(YahooFantasyUiState(false, false, false, null, null, null, SyncState.Idle, false))
    /**
     * Typed as MutableStateFlow and backed by the same instance as _state; uiState gives the
     * read-only StateFlow type.
     */
    val state: MutableStateFlow<YahooFantasyUiState> = _state

    /**
     * Replaced only on a successful fetch, so a failed fetch keeps the previous list.
     */
    private val _nflGames = MutableStateFlow<List<SportsGame>>(emptyList())
    val nflGames: StateFlow<List<SportsGame>> = _nflGames.asStateFlow()

    /**
     * Keyed by trimmed player key; each entry tracks its own loading flag, detail and error.
     */
    private val _playerDetails = MutableStateFlow<Map<String, YahooPlayerDetailState>>(emptyMap())
    val playerDetails: StateFlow<Map<String, YahooPlayerDetailState>> = _playerDetails.asStateFlow()

    /**
     * Lets beginPairing refuse a second concurrent pairing and lets resetPairing cancel the
     * running one.
     */
    private var pairingJob: Job? = null
    /**
     * CONFLATED keeps at most one pending signal, so several resumes before it is read collapse
     * into one, and trySend never suspends.
     */
    internal val pollKick = Channel<Unit>(Channel.CONFLATED)
    /**
     * Null when the context is not an Application, and then resume callbacks are never registered.
     */
    private val application = appContext.applicationContext as? Application
    /**
     * Only onActivityResumed acts; it fires for every activity in the app, and nudgePoll filters
     * to an active pairing.
     */
    private val resumeWatcher = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            nudgePoll()
        }

        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    init {
        application?.registerActivityLifecycleCallbacks(resumeWatcher)
        viewModelScope.launch {
            // Every connection change is copied to the state, then either reloads the account or
            // only starts the poll loop.
            sessionStore.isConnected.collect { isConnected ->
                _state.update { it.copy(isConnected = isConnected) }
                if (isConnected) refreshSession() else startPolling()
            }
        }
        // The scoreboard is loaded once at start whatever the connection; after that pollLoop
        // reloads it only while connected.
        viewModelScope.launch {
            loadNflGames()
        }
        viewModelScope.launch {
            // The fantasy server's health (whether it is configured) for the pairing screen.
            loadHealth()
        }
        viewModelScope.launch {
            // The settings' fantasy switch is copied into the state's fantasyEnabled.
            observePreferences(preferencesRepository)
        }
        viewModelScope.launch {
            // The lambda is true whenever either switch is on; isConnected is combined only so
            // that a connection change re-emits, and the collector reads the store's current value
            // instead.
            combine(
                preferencesRepository.showYahooFootball,
                preferencesRepository.showNflPowerRankings,
                sessionStore.isConnected
            ) { showYahoo, showNflRail, isConnected ->
                showYahoo || showNflRail
            }.collect { shouldPoll ->
                if (shouldPoll && sessionStore.isConnected.value) {
                    // The old payload is dropped and loading shown, so toggling a switch always
                    // displays freshly fetched data.
                    _state.update { it.copy(payload = null, error = null, isLoading = true) }
                    // startPolling returns at once, so refreshSession fetches now instead of
                    // waiting a full poll interval.
                    startPolling()
                    refreshSession()
                }
            }
        }
    }

    /**
     * Asks the client for a device code, shows it as AwaitingUser, waits for approval, then
     * reloads the account and starts polling. An UnauthorizedException while waiting clears the
     * stored session and returns quietly to Idle; any other failure, including failing to get a
     * code, becomes Failed with the exception's message, or EXPIRED_MESSAGE when it is not a
     * FantasyException or has no message.
     */
    fun beginPairing() {
        if (pairingJob?.isActive == true) return
        // Set before launching so the screen shows Starting immediately and any earlier error is
        // cleared.
        _state.update { it.copy(connect = SyncState.Starting, error = null) }
        pairingJob = viewModelScope.launch {
            client.startDeviceCode().fold(
                    onSuccess = { flow ->
                        _state.update { it.copy(connect = AwaitingUser(flow)) }
                        awaitDeviceCode(flow).fold(
                            onSuccess = {
                                _state.update { it.copy(connect = SyncState.Idle, error = null, isLoading = true) }
                                startPolling()
                                refreshSession()
                            },
                            onFailure = { error ->
                                val message = (error as? FantasyException)?.message ?: EXPIRED_MESSAGE
                                if (error is UnauthorizedException) {
                                    sessionStore.clearSession()
                                    _state.update { it.copy(connect = SyncState.Idle) }
                                } else {
                                    _state.update {
                                        it.copy(connect = Failed(message), error = error as? FantasyException)
                                    }
                                }
                            }
                        )
                    },
                    onFailure = { error ->
                        _state.update { it.copy(connect = Failed((error as? FantasyException)?.message ?: EXPIRED_MESSAGE)) }
                    }
                )
        }
    }

    /**
     * resetPairing nulls pairingJob first, so the active-job guard in beginPairing cannot block
     * the new pairing.
     */
    fun restartPairing() {
        resetPairing()
        viewModelScope.launch {
            beginPairing()
        }
    }

    /**
     * When disconnected it only starts a poll loop. Otherwise it marks loading, fetches the
     * account, which clears isLoading, then reloads the scoreboard, suspending until both finish.
     */
    suspend fun refreshSession() {
        if (!sessionStore.isConnected.value) {
            startPolling()
            return
        }

        _state.update { it.copy(isLoading = true, error = null) }
        fetchAccount()
        loadNflGames()
    }

    /**
     * Cancelling the job stops the device-code wait; connect returns to Idle, while any error is
     * left in place.
     */
    fun resetPairing() {
        pairingJob?.cancel()
        pairingJob = null
        _state.update { it.copy(connect = SyncState.Idle) }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    /**
     * Signals only while pairing waits for the user and its job is alive, so resumes at any other
     * time send nothing.
     */
    fun nudgePoll() {
        if (_state.value.connect is AwaitingUser && pairingJob?.isActive == true) {
            pollKick.trySend(Unit)
        }
    }

    /**
     * Unregisters the app-wide callback so the Application stops holding and calling this cleared
     * view model.
     */
    override fun onCleared() {
        application?.unregisterActivityLifecycleCallbacks(resumeWatcher)
    }

    /**
     * Each call launches another independent pollLoop in viewModelScope.
     */
    fun startPolling() {
        viewModelScope.launch {
            pollLoop()
        }
    }

    /**
     * Waits first and refreshes after, so the first poll comes one interval after start. The
     * interval is re-read each turn, so a matchup going live takes effect only after the current
     * wait ends.
     */
    suspend fun pollLoop() {
        while (currentCoroutineContext().isActive) {
            delay(if (_state.value.hasActiveMatchup) LIVE_POLL_MS else IDLE_POLL_MS)
            if (!currentCoroutineContext().isActive) return
            // Turns taken while disconnected loop without fetching, so the loop resumes work once
            // the session reconnects.
            if (sessionStore.isConnected.value) {
                fetchAccount()
                loadNflGames()
            }
        }
    }

    suspend fun loadNflGames() {
        // Thrown exceptions and any non-Success Result leave _nflGames unchanged.
        val result = runCatching { sportsRepository.getScoreboard(LeagueRef.NFL, false) }.getOrNull()
        if (result is Result.Success) {
            _nflGames.value = result.data
        }
    }

    /**
     * On success the payload replaces the old one and loading and error are cleared. A
     * FantasyException is stored as error: NoTeamsException and ReauthRequiredException keep the
     * previous payload on screen, and any other FantasyException sets it to null. Exceptions of
     * other types are not caught here and reach the caller.
     */
    suspend fun fetchAccount() {
        try {
            val payload = client.loadSessionTeam()
            _state.update {
                it.copy(
                    payload = payload,
                    isLoading = false,
                    error = null
                )
            }
        } catch (failure: FantasyException) {
            _state.update {
                it.copy(
                    isLoading = false,
                    error = failure,
                    payload = when (failure) {
                        is NoTeamsException,
                        is ReauthRequiredException -> it.payload
                        else -> null
                    }
                )
            }
        }
    }

    /**
     * Fetches one player's detail into playerDetails; null or blank keys are ignored.
     */
    fun loadPlayerDetails(playerKey: String?) {
        val normalizedKey = playerKey?.trim().orEmpty()
        if (normalizedKey.isEmpty()) return

        val currentState = _playerDetails.value[normalizedKey]
        // A key whose fetch is still loading is not fetched a second time.
        if (currentState?.isLoading == true) return

        // isLoading is true only when nothing is cached yet. Example: a first call gives isLoading
        // true; a later call with a detail present gives false and keeps that detail visible while
        // it refreshes.
        val nextState = (currentState ?: YahooPlayerDetailState()).copy(
            isLoading = currentState?.detail == null,
            error = null
        )
        // Adding to the map builds a new map, so the StateFlow emits it to collectors.
        _playerDetails.update { state -> state + (normalizedKey to nextState) }

        viewModelScope.launch {
            // Each update re-reads the entry instead of reusing nextState, so changes made
            // meanwhile are kept. A failure that is not a FantasyException is wrapped in
            // NetworkFailureException, which is given null when the Throwable is not an Exception.
            runCatching { client.fetchRosterPlayer(normalizedKey, null) }.fold(
                onSuccess = { detail ->
                    _playerDetails.update { state ->
                        state + (
                            normalizedKey to (
                                state[normalizedKey] ?: YahooPlayerDetailState()
                            ).copy(isLoading = false, detail = detail, error = null)
                            )
                    }
                },
                onFailure = { error ->
                    _playerDetails.update { state ->
                        state + (
                            normalizedKey to (
                                state[normalizedKey] ?: YahooPlayerDetailState()
                            ).copy(
                                isLoading = false,
                                error = error as? FantasyException ?: NetworkFailureException(error as? Exception)
                            )
                            )
                    }
                }
            )
        }
    }

    companion object {
        // The compiled collectors and coroutines reach the view model's parts through these.
        @JvmStatic fun getClientOf(viewModel: YahooFantasyViewModel): YahooClient = viewModel.client
        @JvmStatic fun getStateFlowOf(viewModel: YahooFantasyViewModel): MutableStateFlow<YahooFantasyUiState> = viewModel._state
        @JvmStatic fun getSessionStoreOf(viewModel: YahooFantasyViewModel): YahooSessionStore = viewModel.sessionStore
        @JvmStatic fun getPlayerDetailsFlowOf(viewModel: YahooFantasyViewModel): MutableStateFlow<Map<String, YahooPlayerDetailState>> = viewModel._playerDetails
        /**
         * Pairing message used when a failure is not a FantasyException or has no message.
         */
        private const val EXPIRED_MESSAGE = "That code expired. Start again to get a new one."
        /**
         * Poll interval while hasActiveMatchup is true: 30 000 ms.
         */
        const val LIVE_POLL_MS = 30_000L
        /**
         * Poll interval otherwise: 5 × 60 000 = 300 000 ms, which is five minutes.
         */
        const val IDLE_POLL_MS = 5 * 60_000L
    }

    // ── The player's fantasy pop-out (PlayerControlsOverlayParts.5) calls these names ──
    val uiState: StateFlow<YahooFantasyUiState> get() = state
    /**
     * Aliases for beginPairing and resetPairing.
     */
    fun startPairing() = beginPairing()
    fun cancelPairing() = resetPairing()
    /**
     * A non-suspending wrapper that runs refreshSession in viewModelScope.
     */
    fun refresh() { viewModelScope.launch { refreshSession() } }
}
