package com.bririro.app.ui.screens.multiview.dynamic

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.internal.Provider
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.auth.DuckTrackIds
import app.auth.DuckTrackSync
import app.auth.Episode2
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.multiview.observeCategoryChannels
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import com.bririro.domain.model.Category
import app.livepreview.LivePreviewPlayer
import app.multiview.DynamicMultiViewState
import app.multiview.MultiViewTile
import app.multiview.spawnEngine
import app.multiview.state.PlaybackState
import app.playback.PlayerEngine
import app.playback.PlayerState
import app.playback.volumeStateFlow
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import app.util.BundleUtils
import java.util.Locale

/**
 * Holds the dynamic MultiView tile state, the per-tile player engines,
 * audio focus between tiles and the now-playing reports for each tile.
 */
@HiltViewModel
class DynamicMultiViewViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val livePreviewSession: LivePreviewPlayer,
    internal val auxEngineProvider: Provider<*>,
    internal val channelRepository: ChannelRepository,
    internal val providerRepository: ProviderRepository,
    internal val playbackHistoryRepository: PlaybackHistoryRepository,
    internal val epgRepository: EpgRepository,
    private val duckTrackReporter: DuckTrackSync,
) : ViewModel() {

    internal val _state = MutableStateFlow(DynamicMultiViewState())
    val state: StateFlow<DynamicMultiViewState> = _state.asStateFlow()
    /** The tiles' state as the field the given AudioFocusCollector reads. */
    @JvmField internal val uiState: StateFlow<DynamicMultiViewState> = _state

    @JvmField
    internal val pendingRetries = app.multiview.UpdatableStateFlow<List<Long>>(emptyList())
    val pendingRetryIds: StateFlow<List<Long>> = pendingRetries.asStateFlow()

    @JvmField
    internal val epgCache = app.multiview.UpdatableStateFlow<List<Channel>>(emptyList())
    val cachedEpg: StateFlow<List<Channel>> = epgCache.asStateFlow()

    private val pendingTileSelection = MutableStateFlow<Int?>(null)
    val pendingPickerSelection: StateFlow<Int?> = pendingTileSelection.asStateFlow()

    /**
     * Latest EPG [Program] for each picked channel, keyed by [Channel.epgChannelId].
     */
    @JvmField
    internal val epgProgramsByChannel = app.multiview.UpdatableStateFlow<Map<String, Program>>(emptyMap())
    val programsByChannel: StateFlow<Map<String, Program>> = epgProgramsByChannel.asStateFlow()

    /**
     * Session ID used for the EPG lookup; -1 while no session is active.
     */
    @JvmField
    internal var activeSessionId: Long = -1L

    /**
     * Live [PlayerEngine] for each tile that isn't using the shared engine.
     */
    internal val activeEngines = MutableStateFlow<Map<Long, PlayerEngine>>(emptyMap())
    val engines: StateFlow<Map<Long, PlayerEngine>> = activeEngines.asStateFlow()

    /** tileId -> engine-observation job. */
    private val engineJobs = mutableMapOf<Long, Job>()

    /**
     * Tile ID currently driving [LivePreviewPlayer.sharedEngine], or null if
     * no tile uses the shared engine.
     */
    internal var sharedTileId: Long? = null

    internal var sharedSessionActive = false

    // Restarted when the picker opens for an active session with no pending retries.
    private var combinationJob: Job? = null

    // Cancelled on screen exit.
    internal var lifecycleJob: Job? = null

    // Cancelled when the pending picker state is reset.
    private var observinJob: Job? = null

    // Cancelled when the pending picker state is reset.
    private var audioFocusJob: Job? = null

    // EPG title lookup for the current tile set; restarted by refreshEpg().
    private var epgFingerprintJob: Job? = null
    // The EPG load (EpgCoroutine) of the channel list ViewModelCollector last received.
    @JvmField internal var audioJob: Job? = null

    init {
        // The tiles' channels go to the given ViewModelCollector (kind 2): each new set starts the EpgCoroutine that
        // follows their guide (observeEpg), so the tiles' titles follow it.
        viewModelScope.launch {
            _state.map { state -> state.tiles.mapNotNull { it.channel } }.distinctUntilChanged()
                .collect(app.multiview.ViewModelCollector(this@DynamicMultiViewViewModel, 2))
        }
    }

    // ── Device broadcast: channel naming + lifecycle ─────────────

    private fun buildDeviceName(channel: Channel): String =
        duckTrackReporter.deviceAuth.getDeviceName() + " · " + channel.name.trim().ifBlank { "Ch ${channel.id}" }

    /**
     * Reports every playing tile as now playing on its own device name. A missing
     * or placeholder EPG title falls back to the channel name (or "Ch <id>").
     */
    internal suspend fun reportPlayingTiles() {
        val tiles = _state.value.tiles
        var reported = 0
        for (tile in tiles) {
            val channel = tile.channel ?: continue
            if (tile.playbackState != PlaybackState.Playing) {
                Log.d("DuckTrack", "multiview skip tile ${tile.id}: state=${tile.playbackState::class.simpleName}")
                continue
            }
            // A null tile name and a blank one are treated alike: both fall back to the channel
            // name.
            val epgTitle = tile.nowPlayingTitle?.trim() ?: ""
            // Matching is case-insensitive with Locale.US, so "TBA" or "N/A" count as
            // placeholders; "Programming Continues" does too because the whole trimmed title is
            // compared.
            val usePlaceholder = epgTitle.isBlank() ||
                epgTitle.trim().lowercase(Locale.US) in PLACEHOLDER_VALUES
            // Example: channel id 7 with a blank name and an EPG title of "tbd" is reported as "Ch
            // 7".
            val title = if (usePlaceholder) channel.name.trim().ifBlank { "Ch ${channel.id}" } else epgTitle
            val episode = Episode2(title, title, null, null, DuckTrackIds(null, null, null))
            Log.d("DuckTrack", "multiview report tile ${tile.id}: \"$title\" as ${buildDeviceName(channel)}")
            val deviceName = buildDeviceName(channel)
            // The device name is registered before the report so releaseDevice and onCleared can
            // later send STOP for it.
            duckTrackReporter.activeNowPlayingDeviceNames.add(deviceName)
            duckTrackReporter.deviceAuth.sendNowPlaying(episode, 0L, 0L, deviceName)
            reported++
        }
        Log.d("DuckTrack", "multiview tick: ${tiles.size} tiles, $reported reported")
    }

    /**
     * Stops the now-playing report for [channel]'s device name, if one was registered.
     */
    private fun releaseDevice(channel: Channel?) {
        if (channel != null) {
            val deviceName = buildDeviceName(channel)
            // The STOP message is sent only when the name was still registered, so removing a tile
            // twice, or after onCleared cleared the set, sends nothing.
            if (duckTrackReporter.activeNowPlayingDeviceNames.remove(deviceName)) {
                duckTrackReporter.scope.launch { runCatching { duckTrackReporter.deviceAuth.deleteDevice(deviceName) } }
            }
        }
    }

    // ── Audio focus ──────────────────────────────────────────────

    /**
     * Makes the tile at [requestedFocus] the only audio source: it is unmuted
     * and every other tile is muted at the engine level.
     */
    internal fun applyAudioFocus(requestedFocus: Int) {
        val current = _state.value
        val tiles = current.tiles
        // Coerce an out-of-range index to the first tile (or -1 when empty).
        val focused = when {
            tiles.isEmpty() -> -1
            requestedFocus in tiles.indices -> requestedFocus
            else -> 0
        }
        if (focused != requestedFocus) {
            android.util.Log.w("MvAudio", "applyAudioFocus coerced out-of-range focusedIndex=$requestedFocus -> $focused (tiles=${tiles.size})")
        }
        val updatedTiles = tiles.mapIndexed { i, tile ->
            val focus = i == focused
            tile.copy(isAudioSource = focus)
        }
        _state.value = current.copy(tiles = updatedTiles)

        android.util.Log.i("MvAudio", "applyAudioFocus focusedIndex=$focused tileCount=${updatedTiles.size}")
        updatedTiles.forEach { tile ->
            val engine = getEngine(tile.id)
            val shouldMute = !tile.isAudioSource
            // A failing engine must not stop the loop, otherwise later tiles would keep their old
            // mute state and two tiles could be audible.
            runCatching { engine?.setMuted(shouldMute) }
            val actual: Any = engine?.volumeStateFlow?.value ?: "MISSING"
            android.util.Log.i("MvAudio", "  tile id=${tile.id} audioSource=${tile.isAudioSource} setMuted=$shouldMute actualMuted=$actual shared=${tile.id == sharedTileId}")
        }
        logAudioState("applyAudioFocus")
    }

    fun logAudioState(reason: String) {
        val current = _state.value
        val tiles = current.tiles
        val builder = StringBuilder("audioState[$reason] focusedIndex=${current.focusedIndex} tiles=${tiles.size}")
        tiles.forEachIndexed { index, tile ->
            val engine = getEngine(tile.id)
            val muted: Any = engine?.volumeStateFlow?.value ?: "NO-ENGINE"
            val playerState: Any = engine?.playbackStateFlow?.value ?: "-"
            val sharedMark = if (tile.id == sharedTileId) " SHARED" else ""
            builder.append(" | [$index] id=${tile.id} audioSrc=${tile.isAudioSource} muted=$muted state=$playerState$sharedMark")
        }
        // Counts tiles whose engine reports unmuted; more than one means audio focus was not
        // applied.
        val unmutedEngines = tiles.count { tile -> getEngine(tile.id)?.volumeStateFlow?.value == false }
        var sharedInfo = ""
        val sharedEngine = livePreviewSession.engineState.value
        if (sharedEngine != null && sharedTileId == null) {
            sharedInfo = "sharedNonTileMuted=${sharedEngine.volumeStateFlow.value}"
        }
        Log.i("MvAudio", builder.append(" || UNMUTED_ENGINES=$unmutedEngines $sharedInfo").toString())
    }

    // ── Tile operations ──────────────────────────────────────────

    /**
     * Restarts the observation job for [tileId]'s engine.
     */
    internal fun collectEngine(tileId: Long, engine: PlayerEngine) {
        // Cancelling the previous job first keeps at most one collector per tile.
        engineJobs.remove(tileId)?.cancel()
        engineJobs[tileId] = viewModelScope.launch {
            engine.playbackStateFlow.collect { playerState ->
                Log.d("MvAudio", "engine tileId=$tileId state=$playerState")
            }
        }
    }

    fun removeEngine(tileId: Long): PlayerEngine? {
        val job = engineJobs.remove(tileId)
        job?.cancel()
        val engines = activeEngines.value
        // Returns null when the tile has no own engine; its observation job is cancelled either
        // way.
        val engine = engines[tileId] ?: return null
        activeEngines.value = engines - tileId
        return engine
    }

    fun getEngine(tileId: Long): PlayerEngine? = activeEngines.value[tileId]

    fun isFocusedTile(tileId: Long): Boolean {
        val current = _state.value
        val index = current.tiles.indexOfFirst { it.id == tileId }
        // An unknown tile gives -1, which is never reported as focused even when focusedIndex is
        // -1.
        return index >= 0 && index == current.focusedIndex
    }

    internal fun updateTile(tileId: Long, transform: MultiViewTile.() -> MultiViewTile) {
        val current = _state.value
        val index = current.tiles.indexOfFirst { it.id == tileId }
        // An unknown tile ID leaves state untouched.
        if (index < 0) return
        val tiles = current.tiles.toMutableList()
        tiles[index] = transform(tiles[index])
        _state.value = current.copy(tiles = tiles)
    }

    // ── Shared-engine plumbing ───────────────────────────────────

    /**
     * Drops MultiView's reference to [tileId]'s engine and stops the shared
     * live-preview engine without releasing it.
     */
    internal fun releaseSharedTile(tileId: Long) {
        removeEngine(tileId)
        sharedTileId = null
        // The engine is only stopped, not released, because LivePreviewPlayer owns it and keeps
        // using it after MultiView.
        runCatching { livePreviewSession.sharedEngine.stop() }
    }

    override fun onCleared() {
        android.util.Log.i("MvAudio", "exit multiview: releasing ${activeEngines.value.size} engine(s), sharedTile=$sharedTileId")
        lifecycleJob?.cancel()
        lifecycleJob = null

        // Stop the now-playing reports for every device name this screen registered.
        val devices = synchronized(duckTrackReporter.activeNowPlayingDeviceNames) {
            duckTrackReporter.activeNowPlayingDeviceNames.toList().also {
                duckTrackReporter.activeNowPlayingDeviceNames.clear()
            }
        }
        if (devices.isNotEmpty()) {
            duckTrackReporter.scope.launch { devices.forEach { runCatching { duckTrackReporter.deviceAuth.deleteDevice(it) } } }
        }

        logAudioState("exit-before")
        // Observation jobs are cancelled before engines are released so no collector runs against
        // a released engine.
        engineJobs.values.forEach { it.cancel() }
        engineJobs.clear()

        // Unmute the shared engine on exit.
        try { livePreviewSession.engineState.value?.setMuted(false) } catch (_: Throwable) {}

        if (sharedSessionActive) {
            try { livePreviewSession.isActive = false } catch (_: Throwable) {}
            sharedSessionActive = false
        }

        // The shared tile's engine is owned by LivePreviewPlayer and is not released here.
        activeEngines.value.forEach { (tileId, engine) ->
            if (tileId != sharedTileId) {
                try { engine.release() } catch (_: Throwable) {}
            }
        }
        // Clearing the map drops the shared tile's reference as well, though its engine is not
        // released.
        activeEngines.value = emptyMap()
    }

    // ── EPG ──────────────────────────────────────────────────────

    /**
     * Shows each tile's current EPG title as its name (null when there is none).
     * Only updates `_state` when a title actually changes.
     */
    /** The programmes of an EPG observation (EpgCoroutine): each tile shows the one on air now. */
    internal fun updateNowPlaying(programs: List<Program>) {
        // One guide channel's programmes: its entry of the programmes map becomes the one on air now (none: dropped).
        val epgId = programs.firstOrNull()?.channelId ?: return
        val now = System.currentTimeMillis()
        val onAir = programs.firstOrNull { now >= it.startTime && now < it.endTime }
        val merged = if (onAir == null) epgProgramsByChannel.value - epgId else epgProgramsByChannel.value + (epgId to onAir)
        epgProgramsByChannel.value = merged
        applyEpgTitles(merged)
    }

    fun applyEpgTitles(epgByName: Map<String, Program>) {
        val current = _state.value
        if (current.tiles.isEmpty()) return
        var anyChanged = false
        val updated = current.tiles.map { tile ->
            val epgId = tile.channel?.epgChannelId
            val nextName = epgId?.let { epgByName[it] }?.title?.takeIf { it.isNotBlank() }
            if (tile.nowPlayingTitle == nextName) tile else {
                anyChanged = true
                tile.copy(nowPlayingTitle = nextName)
            }
        }
        if (anyChanged) {
            _state.value = current.copy(tiles = updated)
        }
    }

    /**
     * Reloads the EPG titles for the distinct EPG channel IDs of the current tiles.
     */
    internal fun refreshEpg() {
        val sessionId = activeSessionId
        epgFingerprintJob?.cancel()
        // The previous lookup is cancelled before this check, so with no active session an older
        // collection stops and nothing replaces it.
        if (sessionId <= 0L) return
        val epgChannelIds = _state.value.tiles
            .mapNotNull { tile -> tile.channel?.epgChannelId?.takeIf { it.isNotBlank() } }
            .distinct()
        // With no usable EPG IDs the stale titles are still cleared by applying an empty map,
        // rather than left from an earlier tile set.
        if (epgChannelIds.isEmpty()) {
            applyEpgTitles(emptyMap())
            return
        }
        epgFingerprintJob = viewModelScope.launch {
            epgRepository.getCachedPrograms(
                providerId = sessionId,
                channelIds = epgChannelIds,
                timeMs = System.currentTimeMillis(),
            ).collect { epgByChannel ->
                epgProgramsByChannel.value = epgByChannel
                applyEpgTitles(epgByChannel)
            }
        }
    }

    // ── Picker ───────────────────────────────────────────────────

    /**
     * Opens the channel picker for slot [index] (null = a new tile). When no tile
     * can be added, only the limit message is set.
     */
    fun setFocusedIndex(index: Int?) {
        val current = _state.value
        // Only adding a new tile is limited; picking a channel for an existing slot is always
        // allowed.
        if (index == null && !current.canAddTile()) {
            _state.value = current.copy(
                limitMessage = current.limits?.let(BundleUtils::limitReason)
                    ?: "Cannot add another stream right now.",
            )
            return
        }

        // A null index is stored as -1, meaning the picker adds a new tile.
        _state.value = current.copy(pickerTargetIndex = index ?: -1)
        // The EPG reload is skipped while retries are pending or no session is active.
        if (activeSessionId > 0L && pendingRetries.value.isEmpty()) {
            combinationJob?.cancel()
            combinationJob = viewModelScope.launch {
                refreshEpg()
            }
        }
    }

    /**
     * Clears the pending picker selection and the cached EPG data.
     */
    fun resetPendingState() {
        pendingTileSelection.value = null
        epgCache.value = emptyList()
        observinJob?.cancel()
        audioFocusJob?.cancel()
        epgProgramsByChannel.value = emptyMap()
    }

    /** Picks the slot whose channel the picker chooses ([index], a new tile when the limit allows), or closes the picker (null; ActionDispatcher, kind 23). */
    fun selectSlot(index: Int?) {
        if (index == null) clearSession() else setFocusedIndex(index)
    }

    /**
     * User closed the picker without selecting.
     */
    fun clearSession() {
        _state.value = _state.value.copy(pickerTargetIndex = null)
        pendingTileSelection.value = null
        epgCache.value = emptyList()
        observinJob?.cancel()
        audioFocusJob?.cancel()
        epgProgramsByChannel.value = emptyMap()
    }

    fun removeTile(index: Int) {
        val current = _state.value
        val tiles = current.tiles
        if (index in tiles.indices) {
            // Stop the tile's engine before the tile is dropped from state.
            val tileId = tiles[index].id
            val wasAudioSource = tiles[index].isAudioSource
            val wasShared = sharedTileId == tileId
            android.util.Log.i("MvAudio", "removeTile index=$index id=$tileId wasAudioSource=$wasAudioSource shared=$wasShared")
            // The shared engine is only stopped; any other engine is released because this screen
            // owns it.
            if (sharedTileId == tileId) {
                releaseSharedTile(tileId)
            } else {
                removeEngine(tileId)?.release()
            }
            val updated = tiles.toMutableList().apply { removeAt(index) }
            // Focus stays at the same index, which now points at the next tile; removing the last
            // tile moves focus to the new last one. Example: removing index 2 of 3 tiles gives
            // focus 1.
            val preservedFocus = when {
                updated.isEmpty() -> -1
                index >= updated.size -> updated.lastIndex
                else -> index
            }
            // The enlarged index is cleared because indices shift after removal.
            _state.value = current.copy(tiles = updated, focusedIndex = preservedFocus, enlargedIndex = null)
            applyAudioFocus(preservedFocus)
            // Uses the old list, which still holds the removed tile, to send STOP for its device
            // name.
            releaseDevice(tiles[index].channel)
            refreshEpg()
        }
    }

    /**
     * User selected a different tile (audio focus).
     */
    fun focusTile(index: Int) {
        val tiles = _state.value.tiles
        if (index !in tiles.indices) return
        val prevFocused = _state.value.focusedIndex
        // Selecting the tile that already has focus does nothing, so engines are not muted again.
        if (index == prevFocused) return
        android.util.Log.i("MvAudio", "setFocus $index (was $prevFocused) id=${tiles[index].id}")
        _state.value = _state.value.copy(focusedIndex = index)
        applyAudioFocus(index)
    }

    /**
     * The user picked [channel]. A channel that already has an engine is not
     * rebuilt; only its tile and audio focus are updated.
     */
    fun addTile(channel: Channel) {
        // Tile IDs and channel IDs are used interchangeably here, so an existing engine is looked
        // up by channel ID.
        if (getEngine(channel.id) != null) {
            updateTile(channel.id) { copy(playbackState = PlaybackState.Playing) }
            val existingEngine = getEngine(channel.id)
            if (existingEngine != null) {
                try {
                    // Only the focused tile stays audible.
                    val onFocus = isFocusedTile(channel.id)
                    existingEngine.setMuted(!onFocus)
                } catch (_: Throwable) {}
            }
            // Applying focus again makes sure every other tile is muted, not only the reused one.
            applyAudioFocus(_state.value.focusedIndex)
            return
        }

        // Echo guard: if the shared live-preview engine is playing this same
        // channel, stop and mute it before the tile's own engine starts.
        if (sharedTileId != channel.id) {
            val sharedChan = livePreviewSession.channelState.value
            val sharedEngine = livePreviewSession.engineState.value
            // An idle shared engine makes no sound, so it is left alone.
            if (sharedEngine != null && sharedChan?.id == channel.id &&
                sharedEngine.playbackStateFlow.value != PlayerState.IDLE
            ) {
                android.util.Log.w("MvAudio", "echo-guard: shared engine live on SAME channel id=${channel.id} while spawning tile engine — stopping+muting shared to prevent echo")
                try { livePreviewSession.sharedEngine.stop() } catch (_: Throwable) {}
                try { sharedEngine.setMuted(true) } catch (_: Throwable) {}
            }
        }

        // The picked channel fills the picker's slot (the old tile's engine stops) or joins as a new tile.
        val current = _state.value
        val target = current.pickerTargetIndex?.takeIf { it in current.tiles.indices }
        val tile = MultiViewTile(id = channel.id, channel = channel, playbackState = PlaybackState.Loading)
        if (target != null) {
            val old = current.tiles[target]
            if (old.id == sharedTileId) releaseSharedTile(old.id) else removeEngine(old.id)?.release()
            releaseDevice(old.channel)
        }
        val tiles = when {
            target != null -> current.tiles.toMutableList().apply { set(target, tile) }
            current.tiles.any { it.id == channel.id } -> current.tiles
            else -> current.tiles + tile
        }
        val focus = if (current.focusedIndex in tiles.indices) current.focusedIndex else 0
        _state.value = current.copy(tiles = tiles, pickerTargetIndex = null, focusedIndex = focus)
        applyAudioFocus(focus)

        viewModelScope.launch {
            android.util.Log.i(
                "MvAudio",
                "addTile id=${channel.id} name=${channel.name}"
            )
            spawnEngine(channel)
        }
    }

    /**
     * Enlarges the tile at [index], or restores the grid if it is already enlarged.
     */
    fun toggleSharedTile(index: Int) {
        val current = _state.value
        if (index !in current.tiles.indices) return
        _state.value = current.copy(
            enlargedIndex = if (current.enlargedIndex != index) index else null,
        )
    }

    // ── The picker's category (the given CategoryTileContent's click, ViewModelLambda kind 5; the given
    // observeCategoryChannels keeps its channels) ──
    /** The tiles' state under the name the given observeTileSources writes. */
    internal val _uiState: MutableStateFlow<DynamicMultiViewState> get() = _state

    internal val _categoryChannels = MutableStateFlow<List<Channel>>(emptyList())
    /** The channels of the category chosen in the picker. */
    val categoryChannels: StateFlow<List<Channel>> = _categoryChannels.asStateFlow()
    internal val _selectedCategory = MutableStateFlow<Category?>(null)
    internal val _isChannelsLoading = MutableStateFlow(false)
    private var categoryJob: Job? = null

    /** Shows [category]'s channels (of the session's provider) in the picker. */
    fun selectPickerCategory(category: Category) {
        _selectedCategory.value = category
        _categoryChannels.value = emptyList()
        _isChannelsLoading.value = true
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch { observeCategoryChannels(category) }
    }

    companion object {
        /** The tiles' channels as the channel repository holds them now (LoadChannelsContinuation's step). */
        @JvmStatic
        suspend fun loadChannels(viewModel: DynamicMultiViewViewModel): List<Channel> {
            val channels = ArrayList<Channel>()
            for ((index, tile) in viewModel.state.value.tiles.withIndex()) {
                val channel = tile.channel ?: continue
                channels.add(viewModel.channelRepository.getChannel(channel.id) ?: channel)
                if (index >= MAX_TILES) break
            }
            return channels
        }
        private const val MAX_TILES = 9

        internal val PLACEHOLDER_VALUES = setOf(
            "no information", "no info", "n/a", "na",
            "tba", "tbd",
            "-", "--", "—",
            "programming continues",
            "no program", "no programme", "no data",
            "not available", "unknown",
            "no epg", "no schedule", "to be announced",
        )

        /**
         * True on NVIDIA Shield, Amazon Cube and Google Chromecast/Streamer devices.
         */
        fun isTvStreamerDevice(): Boolean {
            // Build fields are lowercased with Locale.ROOT so the match does not depend on the
            // device language; a null value becomes an empty string and matches nothing.
            val manufacturer = Build.MANUFACTURER?.lowercase(Locale.ROOT) ?: ""
            val model = Build.MODEL?.lowercase(Locale.ROOT) ?: ""
            // Any NVIDIA manufacturer or any model containing "shield" counts, whereas Amazon and
            // Google devices need both the manufacturer and a model keyword.
            return "nvidia" in manufacturer || "shield" in model ||
                ("amazon" in manufacturer && "cube" in model) ||
                ("google" in manufacturer && ("chromecast" in model || "streamer" in model))
        }
    }

    // playA
    /** The connections the active provider's account has open, as its last sign-in answered (the given observeConnections keeps it). */
    @JvmField internal var xtreamActiveConnections: Int = 0

    /** The given observeConnections while the multiview runs (started on entering it, for the active provider). */
    internal var connectionsJob: Job? = null
}
