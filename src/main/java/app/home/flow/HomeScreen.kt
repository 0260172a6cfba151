package app.home.flow

import androidx.compose.ui.focus.FocusRequester
import androidx.activity.compose.BackHandler

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.lambdas.StateReaderFunction
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

private val HOME_SECTIONS = listOf("Dashboard" to "dashboard", "Guide" to "guide", "Movies" to "movies", "Series" to "series", "Favorites" to "favorites", "Search" to "search", "Settings" to "settings", "Multiview" to "multi_view")

/**
 * Live TV: the active provider's categories on the left, the selected category's numbered
 * channels on the right. Choosing a channel hands it, with the list to zap through and its
 * category, to [onPlayChannel]; the section buttons go to [onNavigate]'s routes. The navigation
 * graph hands its MultiViewViewModel in as [multiViewViewModel]; nothing here reads it yet.
 * A channel that the parental control locks (StateReaderFunction's rule) asks for the PIN first
 * (PinCheckLambda checks it and then hands the channel on).
 */
@Composable
fun HomeScreen(
    onPlayChannel: (Channel, List<Channel>, Long?, Long?, String?) -> Unit,
    onNavigate: (String) -> Unit,
    initialCategoryName: String?,
    initialChannelId: Long?,
    viewModel: HomeViewModel = hiltViewModel(),
    multiViewViewModel: Any? = null,
    initialCategoryId: Long? = null,
) {
    // The route's category (the dashboard's last live category) opens through CategorySelector.
    LaunchedEffect(initialCategoryId) {
        if (initialCategoryId != null) viewModel.viewModelScope.launch(block = CategorySelector(viewModel, initialCategoryId, null) as suspend CoroutineScope.() -> Unit)
    }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState
    val isChannelLocked = remember(uiState) { StateReaderFunction(uiState, 11) }
    val scope = rememberCoroutineScope()
    val showPin = remember { mutableStateOf(false) }
    val pinError = remember { mutableStateOf<String?>(null) }
    val pendingChannel = remember { mutableStateOf<Channel?>(null) }
    val planFor = remember { mutableStateOf<Channel?>(null) }
    // Back closes one open layer at a time through the given back chain (HomeActionHandler, mode 1): the PIN dialog
    // (with its error, category and channel), a channel's multiview planner, then the home state's dialog, category
    // menu, waiting category and taken-over preview. The home shows no search field nor filter layer (their
    // Booleans stay false); with no layer open Back is the navigation's.
    val pinCategory = remember { mutableStateOf<com.bririro.domain.model.Category?>(null) }
    val searchOpen = remember { mutableStateOf(false) }
    val filterOpen = remember { mutableStateOf(false) }
    BackHandler(
        enabled = showPin.value || planFor.value != null || state.showDialog || state.showMenu || state.pendingAction != null || state.showOverlay,
    ) {
        app.guide.HomeActionHandler(viewModel, false, searchOpen, showPin, pinError, pinCategory, pendingChannel, planFor, uiState, filterOpen).invoke()
    }
    val showSwitcher by viewModel.showLiveSourceSwitcher.collectAsStateWithLifecycle(true)
    val switcherOpen = remember { mutableStateOf(false) }
    // The preview stops while a locked channel's PIN is asked for.
    LaunchedEffect(showPin.value, state.previewChannelId) { if (showPin.value) viewModel.prepareForPlayback() }
    // Back on the home (after the fullscreen player), the mini preview resumes its channel (the given ResumeMiniPreview).
    LaunchedEffect(Unit) {
        if (viewModel.previewState.channelFlow.value != null) ResumeMiniPreview(viewModel, viewModel.previewPlayer.sharedEngine).run()
    }
    val play = { channel: Channel, list: List<Channel>, categoryId: Long? ->
        viewModel.selectChannel(channel)
        onPlayChannel(channel, list, categoryId, null, null)
    }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        app.ui.sync.SyncStatusIndicator()
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The live source's name opens the given switcher (LiveSourceSwitcher) while the setting shows it.
            if (showSwitcher && state.liveSourceOptions.isNotEmpty()) {
                Button(onClick = { switcherOpen.value = !switcherOpen.value }) { Text(state.activeName.ifBlank { "Live TV" }) }
            } else {
                Text(state.activeName.ifBlank { "Live TV" }, color = AppColors.Snow, style = MaterialTheme.typography.headlineSmall)
            }
            HOME_SECTIONS.forEach { (label, route) ->
                Button(onClick = { onNavigate(route) }) { Text(label) }
            }
        }
        if (switcherOpen.value && showSwitcher) {
            app.fantasy.ui.LiveSourceSwitcher(
                current = state.activeSource ?: com.bririro.domain.model.ActiveLiveSource.ProviderSource(state.provider?.id ?: -1L),
                options = state.liveSourceOptions,
                onSelect = { source -> switcherOpen.value = false; viewModel.switchLiveSource(source) },
                modifier = Modifier.width(360.dp),
            )
        }
        state.errorMessage?.let { Text(it, color = AppColors.Coral) }
        if (state.isLoading) {
            Text("Loading channels…", color = AppColors.TextSecondary)
        } else if (state.isEmptyState) {
            Text("No channels yet. Add a provider in Settings.", color = AppColors.TextSecondary)
        }
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            LazyColumn(modifier = Modifier.width(280.dp).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(state.categories, key = { it.id }) { category ->
                    val requester = remember(category.id) { FocusRequester() }
                    CategoryItem(
                        category,
                        isActive = category.id == state.selectedCategory?.id,
                        isSelected = false,
                        isPinned = false,
                        focusRequester = requester,
                        onClick = { viewModel.selectCategory(category) },
                    )
                }
            }
            // The channels are the given ChannelCardRenderer's cards ("N. name", the home's numbers): OK on a card selects
            // it, OK on the selected card confirms it (a locked channel asks for the PIN, another plays). The card's click
            // toggles the shared selection, so clearing the selected card confirms it (as its key handler's onSelect does);
            // the preview follows the focused card and Menu opens the channel's multiview planner.
            val numbered = remember(state.channels, state.channelNumbers) {
                state.channels.map { channel -> state.channelNumbers[channel.id]?.let { channel.copy(number = it) } ?: channel }
            }
            val confirm: (Channel) -> Unit = { card: Channel ->
                val channel = state.channels.firstOrNull { it.id == card.id } ?: card
                if (isChannelLocked(channel) == true) {
                    pendingChannel.value = channel
                    pinError.value = null
                    showPin.value = true
                } else {
                    // The preview hands off to the fullscreen player (HomeScreenActionLambda, variant 0).
                    HomeScreenActionLambda(
                        viewModel, channel,
                        { ch: Any?, category: Any?, _: Any?, profileId: Any?, _: Any? ->
                            onPlayChannel(ch as Channel, state.channelList, (category as com.bririro.domain.model.Category?)?.id, profileId as Long?, null)
                        },
                        { ch: Any? -> viewModel.selectChannel(ch as Channel) }, uiState,
                    ).invoke()
                }
            }
            val currentConfirm = androidx.compose.runtime.rememberUpdatedState(confirm)
            // The selection the cards share: clearing the selected card (its second OK) confirms it.
            val selectedChannel = remember {
                val selection = mutableStateOf<Channel?>(null)
                object : androidx.compose.runtime.MutableState<Channel?> by selection {
                    override var value: Channel?
                        get() = selection.value
                        set(channel) {
                            val previous = selection.value
                            selection.value = channel
                            if (channel == null && previous != null) currentConfirm.value(previous)
                        }
                }
            }
            // The card compares the selection with its channel: a channel shown again (its programmes attached, say)
            // stays selected.
            androidx.compose.runtime.SideEffect {
                numbered.firstOrNull { it.id == selectedChannel.value?.id && it != selectedChannel.value }?.let { selectedChannel.value = it }
            }
            val cards = ChannelCardRenderer(numbered, confirm, { channel -> selectedChannel.value = channel }, selectedChannel)
            LazyColumn(modifier = Modifier.weight(1f).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(numbered.size, key = { numbered[it].id }) { index ->
                    val channel = state.channels[index]
                    androidx.compose.foundation.layout.Box(
                        // The preview follows the focused channel (a locked one waits for its PIN).
                        Modifier.fillMaxWidth().onFocusChanged {
                            if (it.hasFocus && isChannelLocked(channel) != true && viewModel.uiState.value.previewChannelId != channel.id) {
                                viewModel.startPreview(channel, isUserInitiated = true)
                            }
                        }.onKeyEvent {
                            if (it.key == Key.Menu && it.type == KeyEventType.KeyUp) { planFor.value = channel; true } else false
                        },
                    ) { cards(this@items, index) }
                }
            }
            HomeLivePreview(viewModel, state, Modifier.width(320.dp), paused = showPin.value)
        }
    }
    // The home's dialogs through their host (HomeDialogsHostLambda restarts HomeDialogsHost with these values).
    @Suppress("UNCHECKED_CAST")
    HomeDialogsHostLambda(
        uiState.value, multiViewViewModel as? MultiViewViewModel, viewModel, showPin.value, pinError.value, null,
        pendingChannel.value, null, false, false, planFor.value,
        { showPin.value = false; pendingChannel.value = null }, { showPin.value = it as Boolean }, { pinError.value = it as String? },
        {}, { pendingChannel.value = null }, { planFor.value = null }, { planFor.value = null; onNavigate("multi_view_fixed") }, {},
        { channel: Any?, list: Any?, categoryId: Any?, _: Any?, _: Any? -> play(channel as Channel, list as List<Channel>, categoryId as Long?) },
        { uiState.value.selectedCategory?.id }, {}, scope, 0, 0, 0,
    ).invoke(currentComposer, 0)
}

/**
 * The home's live preview: the preview's picture (the given LiveVideoBackground over the preview player's engine); each
 * change of its state is logged (HomePreviewStateLogger). While [paused] (a locked channel's PIN is asked for, and the
 * home has stopped the preview) the background is not drawn and its pending start is cancelled: the background starts
 * the session's channel again whenever it finds the engine idle.
 */
@Composable
private fun HomeLivePreview(viewModel: HomeViewModel, state: HomeUiState, modifier: Modifier, paused: Boolean) {
    val engine = state.previewEngine
    val playback = remember(engine) {
        (engine as? app.playback.Media3PlayerEngine)?.playbackState ?: kotlinx.coroutines.flow.MutableStateFlow(app.playback.PlayerState.IDLE)
    }.collectAsStateWithLifecycle()
    val engineReady = playback.value == app.playback.PlayerState.READY || playback.value == app.playback.PlayerState.PLAYING
    LaunchedEffect(state.previewChannel?.id, engine, state.isPreviewLoading, state.previewError, playback.value) {
        HomePreviewStateLogger(state.previewChannel, engine, state.isPreviewLoading, engineReady, state.isPreviewLoading && !engineReady,
            state.previewError, playback, null).invoke(this, null)
    }
    // The background's view model over the home's own preview player and channel repository (the graph's singletons).
    val background = androidx.lifecycle.viewmodel.compose.viewModel {
        com.bririro.app.ui.components.LiveVideoBackgroundViewModel(viewModel.previewPlayer, viewModel.channelRepository)
    }
    LaunchedEffect(paused) { if (paused) background.job?.cancel() }
    androidx.compose.foundation.layout.Box(modifier.aspectRatio(16f / 9f)) {
        if (!paused) app.fantasy.ui.LiveVideoBackground(Modifier.fillMaxSize(), background)
    }
}

/** A button of the home screen's exit dialog (LoadMoreLambda2, kind 1 restarts it): [text], which runs [onClick]. */
@Composable
fun showExitDialogButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text(text) }
}

/** HomeScreen in the form ScreenLambda2 (kind 1) restarts it, with no route category: the screen above. */
@Composable
fun HomeScreen(
    onPlayChannel: (Channel, List<Channel>, Long?, Long?, String?) -> Unit,
    onNavigate: (String) -> Unit,
    initialCategoryName: String?,
    initialChannelId: Long?,
    viewModel: HomeViewModel = hiltViewModel(),
    multiViewViewModel: Any? = null,
) {
    HomeScreen(onPlayChannel, onNavigate, initialCategoryName, initialChannelId, viewModel, multiViewViewModel, initialCategoryId = null)
}

/** The Int a composition's state holds (SelectionModeResolver bumps the selection version by it). */
fun intValueOf(state: androidx.compose.runtime.MutableState<*>): Int = (state.value as Number).toInt()
