package app.multiview

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.library.browse.ContentRepository
import app.library.browse.ContentRepository2
import app.library.browse.ProviderRepositoryImpl
import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import app.playback.PlayerState
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import multiview.DeviceTier

suspend fun DynamicMultiViewViewModel.enterMultiView() {
    val preview = livePreviewSession
    preview.isActive = true
    sharedSessionActive = true
    Log.i("MvAudio", "enter multiview: suspended shared-preview latch")

    val deviceTier = when {
        DynamicMultiViewViewModel.isTvStreamerDevice() -> DeviceTier.HIGH
        else -> {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val memoryClass = activityManager?.memoryClass ?: 256
            val isLowRam = activityManager?.isLowRamDevice ?: false
            when {
                // Low-RAM devices are LOW regardless of memory class; a missing ActivityManager
                // counts as 256, which gives MID.
                isLowRam || memoryClass <= 192 -> DeviceTier.LOW
                memoryClass <= 320 -> DeviceTier.MID
                else -> DeviceTier.HIGH
            }
        }
    }

    // fallback conservativo: RAM indisponibile => 2 GB
    val ramGb = run {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return@run 2.0
        // Any failure reading MemoryInfo falls back to 2.0 GB, so HIGH devices then get 4 tiles
        // and MID get 3.
        runCatching {
            val mi = android.app.ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            // Bytes to GiB, e.g. 3221225472 / 1073741824 = 3.0, which allows 9 tiles on a HIGH
            // device.
            mi.totalMem / (1024.0 * 1024.0 * 1024.0)
        }.getOrDefault(2.0)
    }
    val defaultMaxTiles = when (deviceTier) {
        DeviceTier.LOW -> 2
        DeviceTier.MID -> if (ramGb >= 2.0) 3 else 2
        DeviceTier.HIGH -> when {
            ramGb >= 3.0 -> 9
            ramGb >= 2.5 -> 6
            else -> 4
        }
    }

    // Read the active provider to pin this entry to its session id and to
    // take its Xtream connection limit.
    val activeProvider = (providerRepository as ProviderRepositoryImpl).getActiveProvider().first()
    // With no active provider the session id is -1, which later skips the history lookup.
    activeSessionId = activeProvider?.id ?: -1L
    // The provider's open connections as its sign-in answered, followed while the multiview runs.
    connectionsJob?.cancel()
    connectionsJob = viewModelScope.launch { observeConnections() }
    // Null for non-Xtream providers, so only the device limit applies; a limit of 0 or less is
    // raised to 1.
    val xtreamLimit = activeProvider
        ?.takeIf { it.type == ProviderType.XTREAM_CODES }
        ?.maxConnections?.coerceAtLeast(1)

    val isTvDevice = DynamicMultiViewViewModel.isTvStreamerDevice()
    // The lower of the device and subscription limits wins.
    val prefs = listOfNotNull(
        defaultMaxTiles to MaxTilesSource.DEVICE,
        xtreamLimit?.let { it to MaxTilesSource.SUBSCRIPTION }
    ).minByOrNull { it.first } ?: (1 to MaxTilesSource.DEVICE)

    // Example: a HIGH device with 9 tiles and an Xtream limit of 2 gets maxTiles 2 and split mode
    // SUBSCRIPTION.
    val defaults = MultiViewState(
        deviceTier = deviceTier,
        deviceDefaultMaxTiles = defaultMaxTiles,
        maxConnectionsHint = xtreamLimit,
        isTvDevice = isTvDevice,
        maxTiles = prefs.first.coerceIn(1, 9),
        splitMode = prefs.second
    )

    // Start with at most one tile: the LIVE channel the shared preview is
    // playing, falling back to the most recent live channel from history.
    val sharedPreviewChannel: Channel? = preview.channelState.value
    val firstLiveChannel: Channel? = sharedPreviewChannel
        ?: run {
            val sessionId = activeSessionId
            if (sessionId <= 0L) return@run null
            // A history or channel lookup failure leaves the view with no first tile instead of
            // throwing.
            runCatching {
                val firstHistory = (playbackHistoryRepository as ContentRepository)
                    .getRecentHistory(limit = 8, providerId = sessionId)
                    .first()
                    .firstOrNull { it.contentType == ContentType.LIVE }
                firstHistory?.let {
                    (channelRepository as ContentRepository2).getChannelsByIds(listOf(it.contentId)).first().firstOrNull()
                }
            }.getOrNull()
        }
    val firstTiles: List<MultiViewTile> = if (firstLiveChannel != null) {
        // Adopt the shared engine only when the shared preview is on this same
        // channel and its engine is not IDLE; otherwise the tile gets its own engine.
        val adoptedEngine: PlayerEngine? = sharedPreviewChannel
            ?.takeIf { channel -> firstLiveChannel.id == channel.id }
            ?.let { preview.engineState.value }
            ?.takeUnless { engine -> (engine as Media3PlayerEngine).playbackStateFlow.value == PlayerState.IDLE }

        if (adoptedEngine != null) {
            activeEngines.value =
                activeEngines.value + (firstLiveChannel.id to adoptedEngine)
            sharedTileId = firstLiveChannel.id
        }
        val mode = if (adoptedEngine != null) PlaybackMode.ADOPTED else PlaybackMode.FRESH
        // The single starting tile is flagged hasSharedEngine only when the engine was adopted;
        // mode records the same.
        listOf(MultiViewTile(id = firstLiveChannel.id, channel = firstLiveChannel, hasSharedEngine = adoptedEngine != null, mode = mode))
    } else {
        emptyList()
    }
    _state.value = DynamicMultiViewState(
        tiles = firstTiles,
        settings = defaults,
        focusedIndex = if (firstTiles.isNotEmpty()) 0 else -1
    )

    // Without adoption the tile goes through addTile to get its own engine; with adoption the
    // existing engine is reused.
    if (firstLiveChannel != null && sharedTileId == null) {
        addTile(firstLiveChannel)
    } else if (firstLiveChannel != null && sharedTileId != null) {
        val engine = getEngine(firstLiveChannel.id)
        engine?.let {
            viewModelScope.launch {
                seedHandoffCheck(firstLiveChannel, it)
            }
        }
    }

    applyAudioFocus(_state.value.focusedIndex)

    // Only (re)collect the tile's state while it actually owns the shared engine.
    sharedTileId?.let { id ->
        preview.engineState.value?.let { collectEngine(id, it) }
    }

    // Exactly one branch logs, keyed to sharedTileId, so the [MvAudio] trace
    // agrees with whether the engine was adopted or silenced.
    val adoptedTileId = sharedTileId
    if (adoptedTileId != null) {
        Log.i(
            "MvAudio",
            "shared engine ADOPTED as tile id=$adoptedTileId (multiview-entry) — kept playing, no echo"
        )
    } else {
        val engine = preview.engineState.value
        if (engine != null) {
            val state = (engine as Media3PlayerEngine).playbackStateFlow.value
            Log.i(
                "MvAudio",
                "silence shared engine (NOT adopted) reason=multiview-entry state=$state" +
                    " previewChannel=${preview.channelState.value?.id}"
            )
            // The shared engine is stopped and muted so it does not play under the tiles; each
            // failure is ignored on its own.
            runCatching { (preview.sharedEngine as Media3PlayerEngine).stop() }
            runCatching { engine.setMuted(true) }
        }
    }

    refreshEpg()
    // Any earlier loop is cancelled first so only one now-playing refresh loop runs.
    lifecycleJob?.cancel()
    lifecycleJob = viewModelScope.launch(Dispatchers.IO) {
        // Let cancellation propagate; contain any other failure.
        try {
            refreshLoop()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) { }
    }
}
