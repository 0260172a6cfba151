/*
 * Builds the sports screen from the state flows of SportsViewModel and switches its main area by
 * the kind of the selected tab: fantasy, red zone, F1, rankings, or a league scoreboard with its
 * loading, error and empty states. Game-detail and team-detail dialogs appear whenever the model's
 * matching nullable state is non-null, and a full-size video overlay is drawn above everything
 * while the model reports it expanded. Focus for D-pad use is moved by a set of FocusRequesters
 * and flags that effects keyed on the selected tab read and reset. Four BackHandlers cover the
 * overlay, the red zone, fantasy detail and the general case, and the order in which they are
 * composed decides which one handles a back press when several are enabled. Two more hilt view
 * models handle the floating live preview and the spoiler shield.
 */
@file:JvmName("SportsScreenKt")

package app.sports.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bririro.app.ui.screens.sports.onLifecycleEvent
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.sports.redzone.GameStatsSheet
import app.sports.redzone.RedZoneScreen
import app.ui.compose.AppMessageState
import app.ui.components.AppNavStyle
import app.ui.components.AppScreenScaffold
import app.ui.components.LoadMoreCard
import app.ui.components.LocalNavDrawerOpen
import app.ui.components.LocalNavRailFocusRequest
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import com.bririro.app.ui.screens.sports.SpoilerShieldViewModel
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Label of the next upcoming kickoff, provided to the red zone view. */
val cache = staticCompositionLocalOf<String?> { null }

private val newYorkZone: ZoneId = ZoneId.of("America/New_York")

/**
 * Sports screen: scoreboards, F1, rankings, fantasy and the NFL red zone,
 * with a live preview and an expandable video overlay.
 *
 * [goToLiveTv] is invoked to switch to Live TV for a given channel; it defaults to a no-op.
 */
@Composable
fun SportsScreen(
    onNavigate: (String) -> Unit,
    currentRoute: String,
    goToLiveTv: (Long) -> Unit = {},
    model: SportsViewModel = hiltViewModel(),
) {
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and the last value stays on screen.
    val gamesState by model.sportsUiState.collectAsStateWithLifecycle()
    val f1State by model.f1UiState.collectAsStateWithLifecycle()
    val f1LiveTiming by model.timing.collectAsStateWithLifecycle()
    val f1DriverDetail by model.f1DriverDetail.collectAsStateWithLifecycle()
    val rankingsState by model.rankingUiState.collectAsStateWithLifecycle()
    val popOutState by model.detailState.collectAsStateWithLifecycle()
    val teamDetailState by model.teamDetail.collectAsStateWithLifecycle()
    val overlayExpanded by model.overlayVisible.collectAsStateWithLifecycle()
    val overlayGame by model.selectedGame.collectAsStateWithLifecycle()
    val overlaySummary by model.popOutDetail.collectAsStateWithLifecycle()
    val overlayLoading by model.overlayLoading.collectAsStateWithLifecycle()
    val overlayError by model.popOutMessage.collectAsStateWithLifecycle()
    val previewModel: SportsLivePreviewViewModel = hiltViewModel()
    val shieldModel: SpoilerShieldViewModel = hiltViewModel()
    // The shield state is created once here and handed to ScoreGrid, while the toggle label
    // further down writes a new value through shieldModel.
    val shield = rememberSpoilerShield(shieldModel)
    // Records the game the user last opened, popped out or played; it is a local remembered value
    // that the view model never sees.
    var selectedGame by remember { mutableStateOf<SportsGame?>(null) }
    // Keyed on the tab id, so picking a different league clears any game recorded under the
    // previous one.
    LaunchedEffect(gamesState.selectedTab.id) {
        selectedGame = null
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so if the owner changes the observer is removed from the old lifecycle
    // before it is added to the new one, and every lifecycle event reaches model.onLifecycleEvent.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> model.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // A local copy is needed for the smart cast, and it means every lambda below captures the same
    // non-null detail that was composed.
    val popOut = popOutState
    if (popOut != null) {
        // The three inline actions differ in what they do with the dialog: expanding the overlay
        // leaves the detail open, playing in the preview dismisses it first, and going to Live TV
        // dismisses it before the channel switch.
        GameDetailDialog(
            popOut,
            model::dismissDetail,
            model::retryDetail,
            {
                selectedGame = popOut.game
                model.expandOverlay(popOut.game)
            },
            {
                selectedGame = popOut.game
                model.dismissDetail()
                previewModel.play(popOut.game)
            },
            { channelId ->
                model.dismissDetail()
                goToLiveTv(channelId)
            },
            { teamId, teamName, logoUrl -> model.openTeamDetail(popOut.game, teamId, teamName, logoUrl) },
            teamDetailState,
            model::closeTeamDetail,
            model::retryTeamDetail,
        )
    }
    // The team dialog is shown on its own only while no game detail is open.
    if (popOutState == null) {
        // A local copy is taken for the smart cast, because teamDetailState is a delegated
        // property.
        val teamDetail = teamDetailState
        if (teamDetail != null) {
            TeamDetailDialog(teamDetail, model::closeTeamDetail, model::retryTeamDetail)
        }
    }
    val focusManager = LocalFocusManager.current
    val navDrawerOpen = LocalNavDrawerOpen.current
    var fantasyInDetail by remember { mutableStateOf(false) }
    var fantasyHidesPreview by remember { mutableStateOf(false) }
    val sportMenuFocus = remember { FocusRequester() }
    // Each back press that reaches the general handler increments this counter, and the effect
    // inside the scaffold turns each new value into a nav-rail focus request.
    var backPressCount by remember { mutableIntStateOf(0) }
    val redZoneButtonFocus = remember { FocusRequester() }
    var focusRedZoneButton by remember { mutableStateOf(false) }
    val redZoneFocus = remember { FocusRequester() }
    var redZoneHasFocus by remember { mutableStateOf(false) }
    var redZoneFocusEntered by remember { mutableStateOf(false) }
    // Pending lets the red-zone box accept focus before the first request, and entered keeps it
    // focusable after that; the tab effect below clears both flags when the red zone is left.
    var redZoneFocusPending by remember { mutableStateOf(false) }
    // Keyed on a Boolean, so the effect runs only when the red zone is entered or left, plus once
    // on first composition with false. The flag checks in the else branch keep that first run from
    // clearing focus. requestFocus is wrapped in runCatching because it throws if the requester is
    // not attached to any node.
    LaunchedEffect(gamesState.selectedTab is RedZoneTab) {
        if (gamesState.selectedTab is RedZoneTab) {
            redZoneFocusPending = true
            runCatching { redZoneFocus.requestFocus() }
            redZoneFocusEntered = true
        } else if (redZoneHasFocus || redZoneFocusEntered) {
            redZoneFocusEntered = false
            redZoneFocusPending = false
            focusManager.clearFocus()
            runCatching { sportMenuFocus.requestFocus() }
        }
    }
    // This handler is enabled in most states, so the red-zone, fantasy and overlay handlers
    // composed after it take precedence whenever they are also enabled.
    BackHandler(enabled = !navDrawerOpen.value && !overlayExpanded) {
        focusManager.clearFocus()
        backPressCount++
    }
    // fantasyInDetail is set through the callback given to SportsFantasyTab, and this handler only
    // moves focus to the sport menu bar without changing the tab.
    BackHandler(enabled = gamesState.selectedTab is FantasyTab && fantasyInDetail && !overlayExpanded) {
        sportMenuFocus.requestFocus()
    }
    // Leaving the red zone takes two steps: the flag is set and the NFL league tab is selected.
    // The effect keyed on the tab id then focuses the red-zone entry button once it is composed.
    BackHandler(enabled = gamesState.selectedTab is RedZoneTab && !overlayExpanded) {
        focusRedZoneButton = true
        model.selectTab(LeagueTab(LeagueRef.NFL))
    }
    BackHandler(enabled = overlayExpanded) {
        model.collapseOverlay()
    }
    // Leaving fantasy resets both flags, so the live preview comes back and the fantasy back
    // handler turns off, even if the fantasy view never reported that it closed.
    LaunchedEffect(gamesState.selectedTab is FantasyTab) {
        if (gamesState.selectedTab !is FantasyTab) {
            fantasyInDetail = false
            fantasyHidesPreview = false
        }
    }
    // Suppose back is pressed in the red zone. The effect first reruns because the flag changed,
    // but the tab is still RedZoneTab, so nothing happens. Once selectTab changes the tab id it
    // reruns, focuses the button and clears the flag. The button is composed only when
    // selectedLeague is NFL.
    LaunchedEffect(focusRedZoneButton, gamesState.selectedTab.id) {
        if (focusRedZoneButton && gamesState.selectedTab !is RedZoneTab) {
            runCatching { redZoneButtonFocus.requestFocus() }
            focusRedZoneButton = false
        }
    }
    var previewFocusTrigger by remember { mutableIntStateOf(0) }
    var overlayWasExpanded by remember { mutableStateOf(false) }
    // The trigger grows only when the overlay goes from expanded to collapsed, not on first
    // composition, so SportsLivePreview gets a new value each time the overlay closes.
    LaunchedEffect(overlayExpanded) {
        if (overlayExpanded) {
            overlayWasExpanded = true
        } else if (overlayWasExpanded) {
            overlayWasExpanded = false
            previewFocusTrigger++
        }
    }
    val scoreGridFocus = remember { FocusRequester() }
    // The tab selected at first composition is captured once, so the automatic grid focus happens
    // only if the user is still on that tab when games arrive.
    val initialTabId = remember { gamesState.selectedTab.id }
    var initialFocusDone by remember { mutableStateOf(false) }
    // The games-empty key makes the effect run again when the first games load. After
    // initialFocusDone is set, later loads and tab changes no longer move focus.
    LaunchedEffect(gamesState.selectedTab.id, gamesState.selectedTab is F1Tab, gamesState.games.isEmpty()) {
        if (!initialFocusDone && gamesState.selectedTab.id == initialTabId && gamesState.games.isNotEmpty()) {
            runCatching { scoreGridFocus.requestFocus() }
            initialFocusDone = true
        }
    }
    Box(Modifier.fillMaxSize()) {
        Box(
            Modifier.fillMaxSize().onPreviewKeyEvent {
                model.onUserActivity()
                false
            },
        ) {
            AppScreenScaffold(
                currentRoute = currentRoute,
                onNavigate = onNavigate,
                title = stringResource(2131756759),
                subtitle = stringResource(2131756753),
                navStyle = AppNavStyle.TopBar,
                showSearch = false,
            ) {
                val navRailFocusRequest = LocalNavRailFocusRequest.current
                // The counter starts at zero, so the request is made only after a real back press,
                // and each new press restarts the effect because its key changed.
                LaunchedEffect(backPressCount) {
                    if (backPressCount > 0) navRailFocusRequest.value = true
                }
                Column(Modifier.fillMaxSize()) {
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        when {
                            gamesState.selectedTab is FantasyTab -> {
                                SportsFantasyTab({ fantasyInDetail = it }, { fantasyHidesPreview = it })
                            }
                            gamesState.selectedTab is RedZoneTab -> {
                                // Earliest upcoming kickoff, shown inside the red zone.
                                val nextKickoff = remember(gamesState.games) {
                                    val now = Instant.now()
                                    gamesState.games.asSequence()
                                        .filter { it.league == LeagueRef.NFL }
                                        .filter { it.isUpcoming }
                                        .map { game ->
                                            game.startTimeIso?.let {
                                                // Instant.parse handles UTC strings ending in Z, and
                                                // OffsetDateTime.parse is tried next for strings
                                                // with a numeric offset. Anything neither can parse
                                                // becomes null and is dropped.
                                                runCatching { Instant.parse(it) }.getOrNull()
                                                    ?: runCatching { OffsetDateTime.parse(it).toInstant() }.getOrNull()
                                            }
                                        }
                                        .filter { it != null && it.isAfter(now) }
                                        .filterNotNull()
                                        .minOrNull()
                                        ?.let {
                                            // The US locale fixes English day and AM/PM names, and
                                            // the device zone sets the hour, so a local Sunday
                                            // 13:00 kickoff prints as Sun 1:00 PM.
                                            DateTimeFormatter.ofPattern("EEE h:mm a", Locale.US)
                                                .withZone(ZoneId.systemDefault())
                                                .format(it)
                                        }
                                }
                                CompositionLocalProvider(cache provides nextKickoff) {
                                    // canFocus is true only while the red zone is pending or
                                    // entered. onFocusChanged reads hasFocus, so focus on any
                                    // child inside RedZoneScreen also counts.
                                    Box(
                                        Modifier.fillMaxSize()
                                            .focusRequester(redZoneFocus)
                                            .focusProperties { canFocus = redZoneFocusEntered || redZoneFocusPending }
                                            .onFocusChanged { redZoneHasFocus = it.hasFocus }
                                            .focusable(),
                                    ) {
                                        RedZoneScreen(goToLiveTv)
                                    }
                                }
                            }
                            gamesState.selectedTab is F1Tab -> {
                                F1View(
                                    f1State,
                                    f1LiveTiming,
                                    f1DriverDetail,
                                    model::openF1Driver,
                                    model::closeF1Driver,
                                    model::refresh,
                                    { model.watchF1Session(goToLiveTv) },
                                    model::clearF1WatchNotice,
                                )
                            }
                            gamesState.selectedTab is RankingsTab -> {
                                RankingsView(rankingsState, model::selectRankingSport, model::refresh)
                            }
                            else -> {
                                Column(Modifier.fillMaxSize()) {
                                    // The entry button, and so its focus requester, exists only
                                    // while the NFL league is selected, which the red-zone back
                                    // handler relies on.
                                    if (gamesState.selectedLeague == LeagueRef.NFL) {
                                        RedZoneEntryButton(
                                            { model.selectTab(RedZoneTab.instance) },
                                            redZoneButtonFocus,
                                            Modifier.padding(start = Spacing.xl, top = Spacing.sm, end = Spacing.xl),
                                        )
                                    }
                                    Box(Modifier.weight(1f).fillMaxWidth()) {
                                        // The checks run in order: loading with no games, then an
                                        // error, then an empty list. So an error message replaces
                                        // the grid even when older games are still loaded.
                                        if (gamesState.isLoading && gamesState.games.isEmpty()) {
                                            AppMessageState(
                                                stringResource(2131756745),
                                                stringResource(2131756744, gamesState.selectedLeague.displayName),
                                                Modifier.fillMaxWidth().padding(horizontal = Spacing.xl),
                                            )
                                        } else if (gamesState.errorMessage != null) {
                                            AppMessageState(
                                                stringResource(2131756743),
                                                gamesState.errorMessage ?: "",
                                                Modifier.fillMaxWidth().padding(horizontal = Spacing.xl),
                                                { LoadMoreCard(stringResource(2131756750), model::refresh) },
                                            )
                                        } else if (gamesState.games.isEmpty()) {
                                            AppMessageState(
                                                stringResource(2131756742),
                                                stringResource(2131756741, gamesState.selectedLeague.displayName),
                                                Modifier.fillMaxWidth().padding(horizontal = Spacing.xl),
                                                { LoadMoreCard(stringResource(2131756750), model::refresh) },
                                            )
                                        } else {
                                            // The first action records the game and opens the
                                            // detail dialog, the second records it and calls
                                            // popOut, and the fifth only records it without
                                            // calling the model.
                                            ScoreGrid(
                                                gamesState.games,
                                                { game ->
                                                    selectedGame = game
                                                    model.openDetail(game)
                                                },
                                                { game ->
                                                    selectedGame = game
                                                    model.popOut(game)
                                                },
                                                Modifier.align(Alignment.TopStart),
                                                scoreGridFocus,
                                                { game -> selectedGame = game },
                                                shield,
                                            )
                                            // A refresh with games already shown only adds a small
                                            // label in the top end corner, so the grid stays in
                                            // place.
                                            if (gamesState.isLoading) {
                                                Text(
                                                    text = stringResource(2131756745),
                                                    modifier = Modifier.align(Alignment.TopEnd)
                                                        .padding(horizontal = Spacing.xl, vertical = Spacing.xs),
                                                    color = AppColors.textMuted,
                                                    style = MaterialTheme.typography.labelSmall,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Besides highlighting, the menu bar reports focus through onSportFocused and
                    // gets sportMenuFocus, which the fantasy back handler and the red-zone exit
                    // use to move focus here.
                    Row(
                        Modifier.fillMaxWidth().padding(top = Spacing.xs),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The red zone is highlighted as the NFL entry in the menu bar.
                        SportMenuBar(
                            gamesState.tabs,
                            if (gamesState.selectedTab is RedZoneTab) LeagueTab(LeagueRef.NFL) else gamesState.selectedTab,
                            model::selectTab,
                            Modifier.weight(1f),
                            model::onSportFocused,
                            sportMenuFocus,
                        )
                    }
                    // The shield toggle appears only on scoreboard tabs with at least one game,
                    // which are the views that receive the shield state.
                    if (gamesState.selectedTab !is F1Tab &&
                        gamesState.selectedTab !is RedZoneTab &&
                        gamesState.selectedTab !is FantasyTab &&
                        gamesState.games.isNotEmpty()
                    ) {
                        Text(
                            text = stringResource(2131756761),
                            // OK on the label switches the shield (the settings' hide live scores).
                            modifier = Modifier.clickable { shieldModel.viewModelScope.launch { saveSpoilerShield(shieldModel, !shieldModel.shieldState.value.enabled) } }
                                .padding(start = Spacing.xl, top = 2.dp, end = Spacing.xl),
                            color = AppColors.textMuted,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    // The credit is hidden on fantasy, and its text is chosen by whether the F1
                    // tab or any other tab is selected.
                    if (gamesState.selectedTab !is FantasyTab) {
                        SportsDataCredit(if (gamesState.selectedTab is F1Tab) "Race data by DuckStats" else "Stats provided by ESPN")
                    }
                    Spacer(Modifier.height(10.dp))
                }
            }
            // The preview is hidden for the whole red zone, and on the fantasy tab whenever the
            // fantasy view asks for it through its second callback.
            if (gamesState.selectedTab !is RedZoneTab && !fantasyHidesPreview) {
                SportsLivePreview(
                    Modifier.align(Alignment.BottomEnd).padding(end = Spacing.xl, bottom = 104.dp),
                    previewFocusTrigger,
                )
            }
        }
        // The overlay is the last child of the outer Box, so it is drawn over the scaffold and the
        // preview.
        if (overlayExpanded) {
            // A game with the same id in the current list is preferred, so the overlay shows its
            // latest score. The model's selected game is used when the list has no match, for
            // example after a league switch.
            val game = gamesState.games.firstOrNull { it.id == overlayGame?.id } ?: overlayGame
            SportsBigVideoOverlay(game, overlaySummary, model::collapseOverlay, Modifier, overlayLoading, overlayError)
        }
    }
}

/**
 * Uses the same muted small label style and horizontal padding as the spoiler-shield label above
 * it.
 */
@Composable
private fun SportsDataCredit(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = Spacing.xl, top = Spacing.xs, end = Spacing.xl),
        color = AppColors.textMuted,
        style = MaterialTheme.typography.labelSmall,
    )
}

// settingsC
/** The data source's credit under the sports screen (app/ui/sync/DispatchFunction2, arity 13): [SportsDataCredit]. */
@Composable
fun showDataCredit(text: String) = SportsDataCredit(text)
