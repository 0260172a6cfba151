package app.multiview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.fantasy.ui.PlayerRenderView
import app.multiview.state.PlaybackState
import app.playback.ResizeMode
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.Flow

/**
 * The dynamic multiview: the tiles in a grid (one enlarged when chosen), each playing on its engine; the focused
 * tile has the audio. OK on a tile opens its actions (full screen, retry a failed tile, enlarge, change channel,
 * remove); the add tile and "change channel" open the channel picker. Back closes the picker, then restores an
 * enlarged tile, then leaves.
 */
@Composable
fun DynamicMultiViewScreen(
    onBack: () -> Unit,
    onChannelSelected: (Channel) -> Unit,
    viewModel: DynamicMultiViewViewModel = hiltViewModel(),
) {
    val stateHolder = viewModel.state.collectAsStateWithLifecycle()
    val state by stateHolder
    val engines by viewModel.engines.collectAsStateWithLifecycle()
    val actionsForHolder = rememberSaveable { mutableStateOf<Int?>(null) }
    var actionsFor by actionsForHolder
    val tileFocus = remember { FocusRequester() }

    // Entering opens on the live preview's channel; coming back from full screen keeps the tiles.
    LaunchedEffect(viewModel, block = suspendBlock(RefreshIfEmptyCoroutine(viewModel, null)))
    // The focused tile takes the D-pad focus when the grid shows again: tiles there, no enlarged tile, the picker and
    // the tile's actions closed.
    LaunchedEffect(state.enlargedIndex, state.tiles.size, block = suspendBlock(RetryIfNotLoadedCoroutine(stateHolder, tileFocus, null)))
    LaunchedEffect(state.pickerTargetIndex, block = suspendBlock(RetryIfNoEpgCoroutine(stateHolder, tileFocus, null)))
    LaunchedEffect(actionsFor, block = suspendBlock(RetryIfNoErrorCoroutine(actionsForHolder, stateHolder, tileFocus, null)))
    BackHandler {
        val enlarged = state.enlargedIndex
        when {
            state.pickerTargetIndex != null -> viewModel.clearSession()
            enlarged != null -> viewModel.toggleSharedTile(enlarged)
            else -> onBack()
        }
    }

    Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
        state.limitMessage?.let { Text(it, color = Color.White, modifier = Modifier.padding(bottom = 8.dp)) }
        val enlarged = state.enlargedIndex?.let { index -> state.tiles.getOrNull(index)?.let { index to it } }
        val shown = if (enlarged != null) listOf(enlarged) else state.tiles.withIndex().map { it.index to it.value }
        val addTile = enlarged == null && state.canAddTile()
        val cells = shown.size + if (addTile) 1 else 0
        val columns = if (cells <= 1) 1 else if (cells <= 4) 2 else 3
        // At most nine tiles: rows of up to three cells, the add tile last.
        val entries: List<Pair<Int, MultiViewTile>?> = shown + if (addTile) listOf(null) else emptyList()
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            entries.chunked(columns).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEach { entry ->
                        val cell = Modifier.weight(1f).aspectRatio(16f / 9f)
                        if (entry == null) {
                            Surface(
                                onClick = { viewModel.setFocusedIndex(null) },
                                modifier = cell.testTag("multiview_add"),
                                content = AddTileComposables.content,
                            )
                        } else {
                            val (index, tile) = entry
                            key(tile.id) {
                                MultiViewTileCell(
                                    tile = tile,
                                    engine = engines[tile.id],
                                    isFocused = index == state.focusedIndex,
                                    onFocus = { viewModel.focusTile(index) },
                                    onClick = { actionsFor = index },
                                    modifier = if (index == state.focusedIndex) cell.focusRequester(tileFocus) else cell,
                                )
                            }
                        }
                    }
                    // A short last row keeps the cells' width.
                    repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }

    actionsFor?.let { index ->
        val tile = state.tiles.getOrNull(index)
        if (tile == null) actionsFor = null else TileActions(
            tile = tile,
            enlarged = state.enlargedIndex == index,
            // The tile's engine plays on unmuted in single view.
            onFullScreen = PrepareFullscreenAction(viewModel, index, tile, actionsForHolder, onChannelSelected)::invoke,
            // A tile whose stream failed loads again on a fresh engine.
            onRetry = MultiViewSlotAction(viewModel, index, actionsForHolder, 0)::invoke,
            onEnlarge = MultiViewSlotAction(viewModel, index, actionsForHolder, 1)::invoke,
            onChangeChannel = MultiViewSlotAction(viewModel, index, actionsForHolder, 4)::invoke,
            onRemove = MultiViewSlotAction(viewModel, index, actionsForHolder, 3)::invoke,
            onDismiss = { actionsFor = null },
        )
    }

    if (state.pickerTargetIndex != null) {
        ChannelPicker(
            channels = remember(viewModel) { viewModel.pickerChannels() },
            onPick = viewModel::addTile,
            onDismiss = viewModel::clearSession,
        )
    }
}

/** One tile: its video (or its state while there is none), the channel and the programme on air, a frame when focused. */
@Composable
private fun MultiViewTileCell(
    tile: MultiViewTile,
    engine: app.playback.PlayerEngine?,
    isFocused: Boolean,
    onFocus: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Surface(
        onClick = onClick,
        modifier = modifier
            .onFocusChanged { if (it.isFocused) onFocus() }
            .border(2.dp, if (isFocused) Color.White else Color.Transparent)
            .testTag("multiview_tile_${tile.id}"),
    ) {
        if (engine != null) PlayerRenderView(engine, ResizeMode.FIT, Modifier.fillMaxSize())
        val status = when (val playback = tile.playbackState) {
            is Error -> playback.message
            PlaybackState.Playing -> null
            else -> "Loading…"
        }
        Column(Modifier.fillMaxSize().padding(8.dp), verticalArrangement = Arrangement.Bottom) {
            status?.let { Text(it, color = Color.White) }
            Text(listOfNotNull(tile.channel?.name, tile.nowPlayingTitle).joinToString(" · "), color = Color.White, maxLines = 1)
        }
    }
}

@Composable
private fun TileActions(
    tile: MultiViewTile,
    enlarged: Boolean,
    onFullScreen: () -> Unit,
    onRetry: () -> Unit,
    onEnlarge: () -> Unit,
    onChangeChannel: () -> Unit,
    onRemove: () -> Unit,
    onDismiss: () -> Unit,
) {
    TileActionDialog(tile, onFullScreen, onRetry, onChangeChannel, onRemove, onDismiss) {
        Button(onClick = onEnlarge) { Text(if (enlarged) "Restore grid" else "Enlarge") }
    }
}

/**
 * A tile's action dialog: its channel's name, full screen (focused first), retry when its stream failed, then
 * [actions], change channel and remove.
 */
@Composable
private fun TileActionDialog(
    tile: MultiViewTile,
    onFullScreen: () -> Unit,
    onRetry: () -> Unit,
    onChangeChannel: () -> Unit,
    onRemove: () -> Unit,
    onDismiss: () -> Unit,
    actions: @Composable () -> Unit,
) {
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit, block = suspendBlock(InvokeActionCoroutine(first, null)))
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.background(Color.DarkGray).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(tile.channel?.name.orEmpty(), color = Color.White)
            Button(onClick = onFullScreen, modifier = Modifier.focusRequester(first)) { Text("Full screen") }
            if (tile.playbackState is Error) Button(onClick = onRetry) { Text("Retry") }
            actions()
            Button(onClick = onChangeChannel) { Text("Change channel") }
            Button(onClick = onRemove) { Text("Remove") }
        }
    }
}

/**
 * A tile's actions as the given MultiViewStateHandler redraws them: full screen ([onSelect]), retry when its stream
 * failed, the audio ([onFocus], unless the tile has it), mute or unmute, move ([onReorder]), change channel ([onSwap])
 * and remove.
 */
@Composable
fun showTileActionDialog(
    slot: MultiViewTile,
    isMuted: Boolean,
    isFocused: Boolean,
    onMute: () -> Unit,
    onReorder: () -> Unit,
    onRetry: () -> Unit,
    onSwap: () -> Unit,
    onFocus: () -> Unit,
    onRemove: () -> Unit,
    onSelect: () -> Unit,
    onDismiss: () -> Unit,
) {
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit, block = suspendBlock(InvokeActionCoroutine(first, null)))
    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier.background(Color.DarkGray).padding(16.dp).focusRequester(first),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The dialog's column: the given TernaryAction (kind 0) draws it through tileActionDialogLambda.
            TernaryAction(onMute, isMuted, onReorder, onRetry, onSwap, slot, onFocus, isFocused, onRemove, onSelect)
                .invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/**
 * A tile's actions in its dialog's column (the given TernaryAction, kind 0): its channel's name, full screen
 * ([onSelect], first), retry when its stream failed, its audio ([onFocus]) unless [isFocused], mute or unmute
 * ([onMute] as [isMuted] says), move ([onReorder]), change channel ([onSwap]) and remove.
 */
fun tileActionDialogLambda(
    onMute: () -> Unit,
    isMuted: Boolean,
    onReorder: () -> Unit,
    onRetry: () -> Unit,
    onSwap: () -> Unit,
    slot: MultiViewTile,
    onFocus: () -> Unit,
    isFocused: Boolean,
    onRemove: () -> Unit,
    onSelect: () -> Unit,
    scope: androidx.compose.foundation.layout.ColumnScope,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
): Any {
    val body: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        Text(slot.channel?.name.orEmpty(), color = Color.White)
        Button(onClick = onSelect) { Text("Full screen") }
        if (slot.playbackState is Error) Button(onClick = onRetry) { Text("Retry") }
        if (!isFocused) Button(onClick = onFocus) { Text("Play its audio") }
        Button(onClick = onMute) { Text(if (isMuted) "Unmute" else "Mute") }
        Button(onClick = onReorder) { Text("Move") }
        Button(onClick = onSwap) { Text("Change channel") }
        Button(onClick = onRemove) { Text("Remove") }
    }
    compiledBody<Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit>>(body).invoke(scope, composer, changed)
    return Unit
}

/** A composable lambda as its compiled function: a plain cast (Kotlin's `as` to a function type checks the arity its first interface gives). */
@Suppress("UNCHECKED_CAST")
private fun <T> compiledBody(body: Any): T = body as T

/** The channel picker: the active provider's live channels. */
@Composable
private fun ChannelPicker(channels: Flow<List<Channel>>, onPick: (Channel) -> Unit, onDismiss: () -> Unit) {
    val list by channels.collectAsStateWithLifecycle(emptyList())
    Dialog(onDismissRequest = onDismiss) {
        Box(Modifier.background(Color.DarkGray).padding(16.dp)) {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(list, key = { it.id }) { channel ->
                    Button(onClick = { onPick(channel) }, modifier = Modifier.fillMaxWidth().testTag("multiview_pick_${channel.id}")) {
                        Text(channel.name)
                    }
                }
            }
        }
    }
}

/** The compiled screen's effect bodies (SuspendLambda Function2s) as LaunchedEffect blocks. */
@Suppress("UNCHECKED_CAST")
internal fun suspendBlock(block: Any): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit

/** The picker's channels: the live channels of the provider the multiview opened with. */
internal fun DynamicMultiViewViewModel.pickerChannels(): Flow<List<Channel>> = channelRepository.getChannels(activeSessionId)

/**
 * A tile's cell in the form the given MultiViewCombinedInvoker draws it in its box: the tile's video, its channel
 * and programme (and "Muted" while its sound is off), framed when focused.
 */
@Composable
fun androidx.compose.foundation.layout.BoxScope.multiViewTileCellLambda(
    tile: MultiViewTile,
    player: app.playback.PlayerCallbacks?,
    isMuted: Boolean,
    isFocused: Boolean,
): Any? {
    Box(Modifier.matchParentSize().border(2.dp, if (isFocused) Color.White else Color.Transparent)) {
        (player as? app.playback.PlayerEngine)?.let { PlayerRenderView(it, ResizeMode.FIT, Modifier.fillMaxSize()) }
        Column(Modifier.fillMaxSize().padding(8.dp), verticalArrangement = Arrangement.Bottom) {
            Text(listOfNotNull(tile.channel?.name, tile.nowPlayingTitle, "Muted".takeIf { isMuted }).joinToString(" · "), color = Color.White, maxLines = 1)
        }
    }
    return Unit
}

/**
 * One slot of the multi-view grid (ScreenLambda2, kind 2): the tile at [index] (focus [onFocus], click [onClick],
 * long press [onLongClick], each with the slot's index), or, when the slot is empty, an Add button ([onAdd]); the
 * slot takes [focusRequester].
 */
@Composable
fun multiViewSlot(
    state: DynamicMultiViewState,
    index: Int,
    onFocus: (Int) -> Unit,
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
    onAdd: (Int) -> Unit,
    focusRequester: FocusRequester,
) {
    val tile = state.tiles.getOrNull(index)
    if (tile == null) {
        Button(onClick = { onAdd(index) }, modifier = Modifier.focusRequester(focusRequester)) { Text("Add") }
    } else {
        androidx.tv.material3.Surface(
            onClick = { onClick(index) },
            onLongClick = { onLongClick(index) },
            modifier = Modifier.focusRequester(focusRequester).onFocusChanged { if (it.isFocused) onFocus(index) }
                .border(2.dp, if (state.focusedIndex == index) Color.White else Color.Transparent),
        ) {
            Text(listOfNotNull(tile.channel?.name, tile.nowPlayingTitle).joinToString(" · "), color = Color.White, maxLines = 1)
        }
    }
}

/**
 * The multi-view grid's tiles in a row (app/ui/compose/ScreenLambda3, kind 3): each a [multiViewSlot] of [state]'s
 * value; focus and click focus the tile, a long press removes it.
 */
@Composable
fun multiViewGrid(state: androidx.compose.runtime.State<*>, viewModel: com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel, second: androidx.compose.runtime.State<*>, third: androidx.compose.runtime.State<*>, fourth: androidx.compose.runtime.State<*>, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    val current = state.value as? DynamicMultiViewState ?: return Unit
    androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
        current.tiles.indices.forEach { index ->
            val focus = androidx.compose.runtime.remember { FocusRequester() }
            multiViewSlot(current, index, viewModel::focusTile, viewModel::focusTile, viewModel::removeTile, {}, focus)
        }
    }
    return Unit
}

/**
 * The multi-view tiles in rows of up to three (app/dvr's ComposableGroupWrapper, kind 1): each a [multiViewSlot] of
 * [state] (focus, click, long press and add, each with the slot's index), with an empty slot to add a tile while one
 * fits; the focused slot takes [focusRequester].
 */
@Composable
fun showMultiViewLayout(
    state: DynamicMultiViewState,
    focusRequester: FocusRequester,
    onFocus: (Int) -> Unit,
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
    onAdd: (Int) -> Unit,
) {
    val slots = state.tiles.size + if (state.canAddTile()) 1 else 0
    val columns = if (slots <= 1) 1 else if (slots <= 4) 2 else 3
    showEqualGridLayout(state, columns, state.canAddTile(), onFocus, onClick, onLongClick, onAdd, focusRequester)
}

/**
 * The multi-view slots as an equal grid (the given SportsPreviewLambda, kind 0, its restart lambda): [state]'s tiles
 * in rows of [columns] equal cells, each a [multiViewSlot] (focus, click, long press and add, each with the slot's
 * index), then an empty slot to add a tile when [showAddSlot]; the focused slot takes [focusRequester].
 */
@Composable
fun showEqualGridLayout(
    state: DynamicMultiViewState,
    columns: Int,
    showAddSlot: Boolean,
    onFocus: (Int) -> Unit,
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
    onAdd: (Int) -> Unit,
    focusRequester: FocusRequester,
) {
    val slots = state.tiles.size + if (showAddSlot) 1 else 0
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        (0 until slots).chunked(columns).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { index ->
                    key(index) {
                        val own = remember { FocusRequester() }
                        multiViewSlot(state, index, onFocus, onClick, onLongClick, onAdd, if (index == state.focusedIndex) focusRequester else own)
                    }
                }
            }
        }
    }
}
