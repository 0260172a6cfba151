package com.bririro.app.ui.screens.sports

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1LiveEntry
import com.bririro.domain.model.sports.F1LiveTiming
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.RankingSport
import com.bririro.domain.model.sports.SportsGame
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.livepreview.LivePreviewPlayer
import app.livepreview.WatchLiveSession
import app.settings.PreferencesRepository
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import app.library.browse.F1LiveRepository
import com.bririro.domain.repository.F1Repository
import com.bririro.domain.repository.ProviderRepository
import com.bririro.domain.repository.SportsRepository
import app.sports.ui.F1DriverDetailUiState
import app.sports.ui.F1LiveUiState
import app.sports.ui.F1WatchChannelJob
import app.sports.ui.ViewModelCallbackRef
import app.sports.ui.driverSeasonLoad
import app.sports.ui.driverStandingUpdate
import app.playback.flow.ChannelCallbackAdapter
import kotlinx.coroutines.delay
import app.sports.ui.GameDetailState
import app.sports.ui.loadGameSummary
import app.sports.ui.loadLeagueTeams
import app.sports.ui.watchLiveRanking
import app.sports.ui.SportsDetailLiveRefresh
import app.sports.ui.F1Tab
import app.sports.ui.FantasyTab
import app.sports.ui.LeagueTab
import app.sports.ui.RankingsTab
import app.sports.ui.RankingsUiState
import app.sports.ui.RedZoneTab
import app.sports.ui.SportsTab
import app.sports.ui.SportsUiState
import app.sports.ui.TeamDetailState
import app.sports.ui.TrackedGame
import app.sports.ui.TrackedGamesStore

@HiltViewModel
class SportsViewModel @Inject constructor(
    internal val sportsRepository: SportsRepository,
    internal val f1Repository: F1Repository,
    private val f1LiveRepository: F1LiveRepository,
    internal val channelRepository: ChannelRepository,
    internal val providerRepository: ProviderRepository,
    internal val epgRepository: EpgRepository,
    private val livePreviewSession: LivePreviewPlayer,
    internal val watchLiveSession: WatchLiveSession,
    internal val trackedGamesStore: TrackedGamesStore,
    preferencesRepository: PreferencesRepository
) : ViewModel() {

    private var leagueJob: Job? = null
    internal var pollJob: Job? = null
    private var gameDetailJob: Job? = null
    private var detailRefreshJob: Job? = null
    private var overlayJob: Job? = null
    private var detailExtrasJob: Job? = null
    private var ranksJob: Job? = null
    private var teamDetailJob: Job? = null
    private var gameUpdatesJob: Job? = null
    private var f1Job: Job? = null
    private var timingJob: Job? = null
    private var watchJob: Job? = null
    private var tuneJob: Job? = null
    private var previewJob: Job? = null
    private var tabJob: Job? = null

    // Set before a user-triggered league load so that load shows the loading indicator.
    private var pendingUserRefresh = false

    // Gates the F1, game-update and live-refresh loaders; they no-op while false.
    @Volatile internal var active = false

    /** Whether the screen has resumed (its ON_RESUME calls startLiveRefresh); liveRefreshLoop's and ScoreBarRefresh's condition. */
    internal val resumedState = MutableStateFlow(false)
    internal var resumed: Boolean
        get() = resumedState.value
        set(value) { resumedState.value = value }

    /** The open detail's standings load (the game card's and the detail retry's). */
    internal var scoreJob: Job? = null
    internal val detail = DetailLoads()

    private var autoRefreshEnabled = false

    internal val tabState = MutableStateFlow<SportsTab>(SportsTab.all.first())
    private val selectedLeagueState = MutableStateFlow(LeagueRef.DEFAULT_ORDER.first())
    internal val loadingFlag = MutableStateFlow(false)
    internal val gamesState = MutableStateFlow<List<SportsGame>>(emptyList())
    private val errorMessageState = MutableStateFlow<String?>(null)

    private val f1State = MutableStateFlow(
        F1LiveUiState(
            false, false, null, null,
            emptyList(), emptyList(), emptyList(), emptyList(),
            null, false
        )
    )
    val f1UiState: StateFlow<F1LiveUiState> = f1State.asStateFlow()

    /** The F1 tab's state as the F1 watch job updates it (its noWatchChannel). */
    internal val popOutState get() = f1State

    private val timingState = MutableStateFlow<F1LiveTiming?>(null)
    val timing: StateFlow<F1LiveTiming?> = timingState.asStateFlow()

    private val f1ChannelState = MutableStateFlow<Channel?>(null)
    val f1Channel: StateFlow<Channel?> = f1ChannelState.asStateFlow()

    private val rankingState = MutableStateFlow(
        RankingsUiState(RankingSport.DEFAULT_ORDER.first(), false, null, null)
    )
    val rankingUiState: StateFlow<RankingsUiState> = rankingState.asStateFlow()

    private val gameDetailState = MutableStateFlow<GameSummary?>(null)

    /** The open game's detail as the given loaders fill it (loadGameSummary, loadLeagueTeams): its summary, standings and watch channel. */
    internal val detailState = MutableStateFlow<GameDetailState?>(null)

    /** The open F1 driver's detail (null while none is open), as driverSeasonLoad and driverStandingUpdate fill it. */
    internal val driverDetail = MutableStateFlow<F1DriverDetailUiState?>(null)
    val f1DriverDetail: StateFlow<F1DriverDetailUiState?> get() = driverDetail
    private var driverNewsJob: Job? = null
    private var driverSeasonJob: Job? = null
    val gameDetail: StateFlow<GameSummary?> = gameDetailState.asStateFlow()

    internal val teamDetailState = MutableStateFlow<TeamDetailState?>(null)
    val teamDetail: StateFlow<TeamDetailState?> = teamDetailState.asStateFlow()

    private val overlayVisibleState = MutableStateFlow(false)
    val overlayVisible: StateFlow<Boolean> = overlayVisibleState.asStateFlow()

    private val selectedGameState = MutableStateFlow<SportsGame?>(null)
    val selectedGame: StateFlow<SportsGame?> = selectedGameState.asStateFlow()

    private val popOutDetailState = MutableStateFlow<GameSummary?>(null)

    /** The pop-out's game summary, which ScoreBarRefresh keeps fresh. */
    internal val summaryState get() = popOutDetailState
    val popOutDetail: StateFlow<GameSummary?> = popOutDetailState.asStateFlow()

    private val popOutExpandedState = MutableStateFlow(false)
    val popOutExpanded: StateFlow<Boolean> = popOutExpandedState.asStateFlow()

    private val popOutMessageState = MutableStateFlow<String?>(null)
    val popOutMessage: StateFlow<String?> = popOutMessageState.asStateFlow()

    /** Whether the pop-out's game summary is still loading (popOut fetches it for a live game). */
    private val overlayLoadingState = MutableStateFlow(false)
    val overlayLoading: StateFlow<Boolean> = overlayLoadingState.asStateFlow()

    val sportsUiState: StateFlow<SportsUiState> = combine(
        tabState, selectedLeagueState, loadingFlag, gamesState, errorMessageState
    ) { tab, league, loading, games, error ->
        SportsUiState(SportsTab.all, tab, league, loading, games, error)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        SportsUiState(
            SportsTab.all,
            SportsTab.all.first(),
            LeagueRef.DEFAULT_ORDER.first(),
            false,
            emptyList(),
            null
        )
    )

    init {
        viewModelScope.launch {
            preferencesRepository.sportsSettings.collect { settings ->
                active = settings.enabled
                autoRefreshEnabled = settings.autoRefresh
                // Each settings change re-checks polling, so turning auto refresh on while live
                // games are listed starts a poll at once.
                startLiveRefresh()
            }
        }
    }

    /** Tries each lineup query in turn and returns the first matching channel, preferring one named "F1". */
    internal suspend fun findF1Channel(providerId: Long): Channel? {
        for (query in F1_CHANNEL_QUERIES) {
            // A failed search is treated like an empty one, so the next query is still tried.
            val results = runCatching {
                channelRepository.searchChannels(query, providerId).first()
            }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
            // Within one query's results a channel whose name contains "F1" wins; otherwise the
            // first result is used.
            val channel = results.firstOrNull { it.name.contains("F1", ignoreCase = true) }
                ?: results.firstOrNull()
            if (channel != null) {
                Log.i("F1Watch", "F1 channel = ${channel.name} (id=${channel.id}) via '$query'")
                return channel
            }
        }
        Log.i("F1Watch", "no F1 channel found in lineup")
        return null
    }

    internal fun isFinalStatus(status: String?): Boolean {
        // A missing status counts as not final.
        if (status == null) return false
        val normalized = status.lowercase(Locale.ROOT)
        // Matches are lowercase, so "FT" matches only as the whole status, while the other phrases
        // match anywhere, e.g. "Final/OT".
        return normalized.contains("final") || normalized == "ft" ||
            normalized.contains("full time") || normalized.contains("full-time") ||
            normalized.contains("game over")
    }

    /** Reloads the current league's games and publishes them only if the league is still selected and the list changed. */
    /** One silent scoreboard refresh of the selected league (liveRefreshLoop's step). */
    internal suspend fun refreshLive() = refreshGamesSilently()

    private suspend fun refreshGamesSilently() {
        val league = selectedLeagueState.value
        val result = sportsRepository.getGames(league, true)
        // Identity check: the result is published only if no other league was selected while
        // getGames was suspended, so a slow response for an old league cannot overwrite the
        // current list.
        if (result is Result.Success && selectedLeagueState.value === league) {
            // Live games sort first, then upcoming, then finished; false orders before true, so
            // negating isLive puts live games at the front. sortedWith is stable, so order within
            // each group stays as the repository returned it.
            val sorted = result.data.sortedWith(
                compareBy<SportsGame>({ !it.isLive }, { it.isFinal })
            )
            // Skipping an equal list keeps the StateFlow from emitting, so a poll that brings no
            // changes causes no recomposition.
            if (sorted != gamesState.value) {
                gamesState.value = sorted
            }
        }
    }

    fun closePopOut() {
        overlayJob?.cancel()
        overlayLoadingState.value = false
        overlayVisibleState.value = false
        popOutDetailState.value = null
        popOutExpandedState.value = false
        popOutMessageState.value = null
        val id = selectedGameState.value?.id
        if (id != null) {
            // Only the game whose pop-out is closing stops being tracked; other tracked games
            // stay.
            trackedGamesStore.tracked.update { tracked ->
                tracked.filter { it.game.id != id }
            }
        }
    }

    fun closeGameDetail() {
        pollJob?.cancel()
        pollJob = null
        gameDetailJob?.cancel()
        detailRefreshJob?.cancel()
        detailExtrasJob?.cancel()
        gameUpdatesJob?.cancel()
        gameDetailState.value = null
        detailState.value = null
    }

    fun openGameDetail(game: SportsGame) {
        gameDetailJob?.cancel()
        gameDetailJob = viewModelScope.launch {
            val result = sportsRepository.getGameSummary(game)
            if (result is Result.Success) {
                gameDetailState.value = result.data
                startGameUpdates(game, gamesState.value)
            }
        }
    }

    /**
     * OK on a game's card (the score grid): opens [game]'s detail. The steps are those of the given compiled card click
     * (SportsGameClickHandler, kind 0, into which this was inlined): the detail starts loading afresh, its summary
     * (watchGame), the league's standings and the channels of the game's broadcasts (startOverlay: its watch channel,
     * else a notice) load, and a live game's scores are polled. Nothing opens while the sports feature is off.
     */
    fun openDetail(game: SportsGame) {
        if (!active) return
        Log.i("SportsDetail", "open: id=${game.id} sport=${game.league.id} ${game.shortName} state=${game.status.state} broadcasts=${game.broadcasts}")
        detailState.value = GameDetailState(game, true, null, null, emptyList(), null, null, emptyList<Channel>())
        watchGame(game)
        scoreJob?.cancel()
        scoreJob = viewModelScope.launch { detail.loadGame(game) }
        startOverlay(game, game.broadcasts)
        pollJob?.cancel()
        if (game.isLive) {
            pollJob = viewModelScope.launch {
                while (true) {
                    delay(LIVE_POLL_MS)
                    if (active) refreshSport()
                }
            }
        }
        // A live game's detail reloads every 20 s while it stays open and live.
        detailRefreshJob?.cancel()
        if (game.isLive) detailRefreshJob = viewModelScope.launch { SportsDetailLiveRefresh(this@SportsViewModel, game).run() }
    }

    /** The open detail's loads that a game card's click starts beside its summary. */
    internal inner class DetailLoads {
        /** Loads [game]'s league standings into the open detail. */
        suspend fun loadGame(game: SportsGame) = loadLeagueTeams(this@SportsViewModel, game)
    }

    /** Loads [game]'s summary into the open detail (its watch channel follows) and starts its updates. */
    internal fun watchGame(game: SportsGame) {
        gameDetailJob?.cancel()
        gameDetailJob = viewModelScope.launch { loadDetail(game) }
    }

    /** One load of [game]'s summary into the open detail; the detail's live refresh repeats it. */
    internal suspend fun loadDetail(game: SportsGame) {
        loadGameSummary(this, game)
        val summary = detailState.value?.takeIf { it.game.id == game.id }?.summary
        if (summary != null) {
            gameDetailState.value = summary
            startGameUpdates(game, gamesState.value)
        }
    }

    /** Looks up the channels of [game]'s [broadcasts] for the open detail (see [loadGames]). */
    internal fun startOverlay(game: SportsGame, broadcasts: List<String>) = loadGames(game, broadcasts)

    /** A live game card's poll: one silent refresh of the selected league's scores. */
    internal suspend fun refreshSport() = refreshGamesSilently()

    /** A game picked without opening its detail goes to the pop-out score bar. */
    internal fun onGameSelected(game: SportsGame) = popOut(game)

    /**
     * Looks up, in the active provider's lineup, the channels carrying [broadcasts] (the summary's networks) or the teams
     * for the open detail of [game] (the given watchLiveRanking): the best ranked is its watch channel, else a notice.
     */
    internal fun loadGames(game: SportsGame, broadcasts: List<String>) {
        detailExtrasJob?.cancel()
        detailExtrasJob = viewModelScope.launch { watchLiveRanking(game, broadcasts, this@SportsViewModel) }
    }

    fun loadLeague(league: LeagueRef) {
        leagueJob?.cancel()
        leagueJob = viewModelScope.launch {
            // The spinner shows only for loads flagged by refresh or selectTab. The flag is
            // cleared right away so later loads stay silent.
            loadingFlag.value = pendingUserRefresh
            pendingUserRefresh = false
            val result = sportsRepository.getGames(league, false)
            if (result is Result.Success) {
                gamesState.value = result.data
                errorMessageState.value = null
            } else if (result is Result.Error) {
                errorMessageState.value = result.message
            }
            loadingFlag.value = false
            // Called after the load so the live check sees the new games list.
            startLiveRefresh()
        }
    }

    fun loadF1() {
        // Nothing loads while the sports feature is turned off in settings.
        if (!active) return
        startTiming()
        f1Job?.cancel()
        f1Job = viewModelScope.launch {
            f1State.update { it.copy(isLoading = true, errorMessage = null) }
            val result = f1Repository.getDriverStandings()
            f1State.update { state ->
                if (result is Result.Success) {
                    state.copy(isLoading = false, driverStandings = result.data)
                } else {
                    // A non-Success result that is not an Error leaves errorMessage null.
                    state.copy(isLoading = false, errorMessage = (result as? Result.Error)?.message)
                }
            }
            // With no active provider the F1 channel is set to null.
            f1ChannelState.value = providerRepository.getActiveProviderId()?.let { findF1Channel(it) }
        }
    }

    fun startTiming() {
        if (!active) return
        timingJob?.cancel()
        timingJob = viewModelScope.launch {
            timingState.value = f1LiveRepository.getLiveTiming()
        }
    }

    fun loadRanking(sport: RankingSport) {
        ranksJob?.cancel()
        ranksJob = viewModelScope.launch {
            rankingState.value = RankingsUiState(sport, true, null, null)
            val result = sportsRepository.getRankings(sport)
            rankingState.value = if (result is Result.Success) {
                RankingsUiState(sport, false, result.data, null)
            } else {
                RankingsUiState(sport, false, null, (result as? Result.Error)?.message)
            }
        }
    }

    fun startGameUpdates(game: SportsGame, schedule: List<SportsGame>) {
        gameUpdatesJob?.cancel()
        // Finished games get no updates. The previous job is cancelled whether or not a new one
        // starts.
        if (active && !game.isFinal) {
            gameUpdatesJob = viewModelScope.launch {
                // Prefers the schedule's copy of the game, which may be fresher than the one
                // passed in, and falls back to the argument when its id is not there.
                val current = schedule.firstOrNull { it.id == game.id } ?: game
                val result = sportsRepository.getGameSummary(current)
                if (result is Result.Success) {
                    gameDetailState.value = result.data
                    // Once the summary reports a final status, the schedule is reloaded so the
                    // game's card moves into the finished group.
                    if (isFinalStatus(result.data.statusDetail)) {
                        refreshGamesSilently()
                    }
                }
            }
        }
    }

    fun startLiveRefresh() {
        resumed = true
        val job = pollJob
        // A poll is started only when none is running, the feature and auto refresh are on, and a
        // league tab is showing. Each call launches at most one silent refresh.
        if ((job == null || !job.isActive) && active && autoRefreshEnabled && tabState.value is LeagueTab) {
            // With no live games there is nothing to poll, so this also stops polling once every
            // game has finished.
            if (gamesState.value.any { it.isLive }) {
                pollJob = viewModelScope.launch {
                    refreshGamesSilently()
                }
            }
        }
    }

    fun popOut(game: SportsGame?) {
        // With no game given, the first live game is used, else the first game; on an empty list
        // the overlay opens with no target.
        val target = game
            ?: gamesState.value.firstOrNull { it.isLive }
            ?: gamesState.value.firstOrNull()
        selectedGameState.value = target
        overlayVisibleState.value = true
        popOutExpandedState.value = false
        popOutMessageState.value = null
        val current = livePreviewSession.currentChannel.value
        Log.i(
            "SportsPop",
            "popOut(enlarge, NO retune): track=${target?.shortName} live=${target?.isLive} " +
                "keepChannel=${current?.name} overlayVisible=true"
        )
        if (target != null) {
            // Re-popping a tracked game keeps its last snapshot but moves it to the end of the
            // list, so there is never more than one entry per game id.
            trackedGamesStore.tracked.update { tracked ->
                val existing = tracked.firstOrNull { it.game.id == target.id }
                val entry = TrackedGame(target, existing?.summary)
                tracked.filter { it.game.id != target.id } + entry
            }
        }
        overlayJob?.cancel()
        popOutDetailState.value = null
        overlayLoadingState.value = false
        // Detail is fetched only for live games; for others it stays null after the reset above.
        if (target != null && target.isLive) {
            overlayLoadingState.value = true
            overlayJob = viewModelScope.launch {
                val result = sportsRepository.getGameSummary(target)
                if (result is Result.Success) {
                    popOutDetailState.value = result.data
                }
                overlayLoadingState.value = false
            }
        }
    }

    // The names the compiled callbacks (ViewModelCallbackRef) call.
    internal fun reloadCurrentTab() = refresh()
    internal val overlayState get() = selectedGameState
    internal fun clearTrackedGame() = closePopOut()
    internal val gameDetails get() = detailState
    internal suspend fun loadStandings(game: SportsGame) = detail.loadGame(game)
    internal fun reloadTiming() = startTiming()
    internal val liveTimingState get() = timingState

    // The names the given LeagueTeamsLoader reads: the games' error message and the selected league.
    internal val gamesError get() = errorMessageState
    internal val selectedLeague get() = selectedLeagueState
    internal var tabJobRef: Job?
        get() = tabJob
        set(value) { tabJob = value }
    internal var watchJobRef: Job?
        get() = watchJob
        set(value) { watchJob = value }
    internal var timingJobRef: Job?
        get() = timingJob
        set(value) { timingJob = value }

    /** Stops the live polling and the open detail's loads, keeping what they loaded. */
    internal fun cancelJobs() {
        pollJob?.cancel()
        gameDetailJob?.cancel()
        detailRefreshJob?.cancel()
        gameUpdatesJob?.cancel()
    }

    fun refresh() {
        when (tabState.value) {
            is LeagueTab -> {
                pendingUserRefresh = true
                loadLeague(selectedLeagueState.value)
            }
            is F1Tab -> loadF1()
            is FantasyTab, is RedZoneTab -> Unit
            is RankingsTab -> loadRanking(rankingState.value.sport)
        }
    }

    fun reloadTeamDetail() {
        // Does nothing when no team detail is open.
        val current = teamDetailState.value ?: return
        teamDetailState.value = current.copy(isLoading = true)
        val league = current.league
        teamDetailJob?.cancel()
        teamDetailJob = viewModelScope.launch {
            val result = sportsRepository.getTeamDetail(league, current.teamId)
            teamDetailState.update { state ->
                state?.copy(isLoading = false, detail = (result as? Result.Success)?.data)
            }
        }
    }

    fun selectTab(tab: SportsTab) {
        tabJob?.cancel()
        // Comparing by id means a tab equal in id but a different instance counts as the current
        // tab.
        if (tab.id == tabState.value.id) {
            // Re-selecting the current tab only reloads when it has nothing to show or failed.
            val leagueNeedsReload = tab is LeagueTab &&
                (gamesState.value.isEmpty() || errorMessageState.value != null)
            val f1NeedsReload = tab is F1Tab &&
                (!f1State.value.hasData() || f1State.value.errorMessage != null)
            // Tapping an already selected tab that has content does nothing, so no reload or
            // pop-out reset happens.
            if (!leagueNeedsReload && !f1NeedsReload) return
        }
        // Leaving the tab closes the pop-out and stops league polling and F1 timing, so nothing
        // from the old tab keeps updating.
        closePopOut()
        pollJob?.cancel()
        // Cleared so that startLiveRefresh's null check allows a new poll for the new tab.
        pollJob = null
        timingJob?.cancel()
        tabState.value = tab

        when (tab) {
            is LeagueTab -> {
                val league = tab.league
                selectedLeagueState.value = league
                // Clearing first keeps the previous league's games from showing under the new
                // league while it loads.
                gamesState.value = emptyList()
                pendingUserRefresh = true
                loadLeague(league)
            }
            is F1Tab -> loadF1()
            is FantasyTab, is RedZoneTab -> Unit
            is RankingsTab -> loadRanking(rankingState.value.sport)
        }
    }

    /** Closes the game detail (the detail dialog's dismiss). */
    fun dismissDetail() = closeGameDetail()

    /** Loads the open detail again (ViewModelCallbackRef's kind 6: its summary and watch channel, its standings if none came). */
    fun retryDetail() {
        ViewModelCallbackRef(this, 6).invoke()
    }

    /** Pops [game] out into the big video overlay (the detail's watch button). */
    fun expandOverlay(game: SportsGame) = popOut(game)

    /** Closes the big video overlay (its back key and collapse). */
    fun collapseOverlay() = closePopOut()

    /** A sport's chip on the rankings tab: loads its poll unless that sport's poll is already shown. */
    fun selectRankingSport(sport: RankingSport) {
        if (sport != rankingState.value.sport || rankingState.value.ranking == null) loadRanking(sport)
    }

    /** Loads the open team detail again. */
    fun retryTeamDetail() = reloadTeamDetail()

    /** A key press on the screen: the live scores get their refresh check (startLiveRefresh) while the user is there. */
    fun onUserActivity() = startLiveRefresh()

    /** A sport's tab took focus: once focus rests on it, that tab is shown (an explicit selectTab cancels the wait). */
    fun onSportFocused(tab: SportsTab) {
        if (tab.id == tabState.value.id) return
        tabJob?.cancel()
        tabJob = viewModelScope.launch {
            delay(TAB_FOCUS_DELAY_MS)
            selectTab(tab)
        }
    }

    /**
     * Opens [standing]'s driver detail: its live entry while a session runs, then the F1 news (driverStandingUpdate) and,
     * for a driver with an id, the season (driverSeasonLoad); the jobs of the driver opened before are cancelled.
     */
    fun openF1Driver(standing: F1DriverStanding) {
        val entry = timingState.value?.let { liveEntryFor(standing, it) }
        driverDetail.value = F1DriverDetailUiState(standing, standing.driverId != null, null, entry)
        Log.i("F1Live", "driver-detail open: ${standing.driverName} code=${standing.driverCode} num=${standing.driverNumber} id=${standing.driverId} liveLine=${entry != null} livePos=${entry?.position}")
        driverNewsJob?.cancel()
        driverNewsJob = viewModelScope.launch { driverStandingUpdate(this@SportsViewModel, standing) }
        driverSeasonJob?.cancel()
        val driverId = standing.driverId
        if (driverId == null) {
            driverDetail.update { it?.copy(seasonLoading = false) }
        } else {
            driverSeasonJob = viewModelScope.launch {
                driverSeasonLoad(this@SportsViewModel, driverId, standing)
                driverDetail.update { if (it?.standing?.driverId == driverId) it.copy(seasonLoading = false) else it }
            }
        }
    }

    /** Closes the driver detail (its Back). */
    fun closeF1Driver() {
        driverNewsJob?.cancel()
        driverSeasonJob?.cancel()
        driverDetail.value = null
    }

    /** Watches the F1 session: the lineup's F1 channel goes to Live TV ([goToLiveTv]), else the tab notes that none carries it. */
    fun watchF1Session(goToLiveTv: (Long) -> Unit) {
        watchJob?.cancel()
        watchJob = viewModelScope.launch { F1WatchChannelJob(this@SportsViewModel, ChannelCallbackAdapter { goToLiveTv(it.id) }).run() }
    }

    /** Dismisses the "no F1 channel" notice. */
    fun clearF1WatchNotice() {
        f1State.update { it.copy(noWatchChannel = false) }
    }

    companion object {
        /** How long focus rests on a sport's tab before it is shown. */
        const val TAB_FOCUS_DELAY_MS = 600L

        /** How often an opened live game's scores are refreshed. */
        const val LIVE_POLL_MS = 20_000L

        /** The silent refresh of the selected league under the static name its compiled continuation resumes. */
        @JvmStatic
        suspend fun loadLeague(viewModel: SportsViewModel) = viewModel.refreshGamesSilently()

        /** The F1 channel search of a provider's lineup under the static name its compiled continuation resumes. */
        @JvmStatic
        suspend fun load(viewModel: SportsViewModel, providerId: Long): Channel? = viewModel.findF1Channel(providerId)

        // Lineup search queries tried in order when looking for the F1 channel.
        private val F1_CHANNEL_QUERIES = listOf("Event Stream - F1", "Event Stream F1", "F1")

        /** Finds the live timing entry for a standings driver, by acronym first, then by car number. */
        fun liveEntryFor(standing: F1DriverStanding, timing: F1LiveTiming): F1LiveEntry? {
            // With no live session no driver is matched.
            if (!timing.session.isLive) return null
            val code = standing.driverCode?.uppercase(Locale.ROOT)
            val number = standing.driverNumber?.toIntOrNull()
            // An entry matches on case-insensitive acronym or on car number. A driverNumber that
            // is not an integer is ignored, and the first matching entry wins.
            return timing.entries.firstOrNull { entry ->
                (code != null && entry.acronym?.uppercase(Locale.ROOT) == code) ||
                    (number != null && entry.driverNumber == number)
            }
        }
    }

    // settingsC
    /** The team detail's load (the given app/ui/settings/DispatchFunction, variant 9, cancels and restarts it). */
    internal var popOutJob: Job?
        get() = teamDetailJob
        set(value) { teamDetailJob = value }

    // Members that ViewModelCollector / PlayerActionLambda call
    /** Whether the first activation has loaded the selected league (ViewModelCollector's kind 11 loads it once). */
    internal var leagueSelected = false

    /** The live refresh's job (startLiveRefresh's poll), which a deactivation cancels and clears. */
    internal var liveRefreshJob: Job?
        get() = pollJob
        set(value) { pollJob = value }
}
