package com.bririro.app.ui.screens.multiview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.multiview.MultiViewUiState
import app.playback.PlayerEngine
import app.playback.PlayerState
import app.settings.ContentSettingsRepository
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ProviderType
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import multiview.DeviceTier
import multiview.MultiViewDeviceProbe
import multiview.MultiViewPerformancePolicyUiModel
import multiview.MultiViewSlot
import multiview.MultiViewSlots
import multiview.PerformanceMode
import multiview.loadSlot
import multiview.observeSlotState

/**
 * The fixed multiview: up to four channels side by side, each on its own engine from the
 * auxiliary engine binding. Slots load staggered by the device's policy (the given loadSlot);
 * the focused slot has the audio unless another slot's audio is pinned, every other slot is muted.
 * A new set of channels starts a new generation, so late results of the old one are dropped.
 *
 * The constructor takes what the graph (ViewModelFactoryProvider, key 14) passes, in its order.
 */
class MultiViewViewModel(
    val context: Context,
    @JvmField val multiViewSlots: MultiViewSlots,
    auxiliaryEngineProvider: dagger.internal.Provider<*>,
    val settingsRepository: ContentSettingsRepository,
    val channelRepository: ChannelRepository,
    val favoritesRepository: FavoriteRepository,
    val playbackHistoryRepository: PlaybackHistoryRepository,
    val providerRepository: ProviderRepository,
    val channelStateStore: Any,
    val contentSession: Any,
) : ViewModel() {

    /** A new engine for each slot. */
    val playerFactory = javax.inject.Provider { auxiliaryEngineProvider.get() as PlayerEngine }

    @JvmField
    val uiState = MutableStateFlow(MultiViewUiState(policy = policyFor(MultiViewDeviceProbe(this, 0).invoke() as DeviceTier)))

    /** Bumped by each new set of channels; the loads of an older one stop at their next check. */
    var generation: Long
        get() = version
        private set(value) { version = value }

    /** [generation] as its field, under the name the given SlotUpdateCollector reads. */
    @JvmField
    @Volatile
    var version: Long = 0L

    /** The active provider's connection limit (an Xtream subscription's connections); the planner refuses more channels. */
    @JvmField
    var maxStreams: Int? = null

    /** Clears the planner's limit message after a while (AssignChannelAction starts it). */
    @JvmField
    var limitJob: Job? = null

    /** The device's thermal status, kept by the given ThermalStatusListener while the multiview lives. */
    @JvmField
    @Volatile
    var thermalStatus: multiview.ThermalStatus = multiview.ThermalStatus.UNKNOWN
    private val thermalListener = multiview.ThermalStatusListener(this)

    init {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            runCatching { context.getSystemService(android.os.PowerManager::class.java)?.addThermalStatusListener(thermalListener) }
        }
        viewModelScope.launch {
            providerRepository.getActiveProvider().collect { provider ->
                maxStreams = provider?.takeIf { it.type == ProviderType.XTREAM_CODES }?.let { it.maxConnections.coerceAtLeast(1) }
            }
        }
    }

    val players = HashMap<Int, PlayerEngine>()
    val loadJobs = HashMap<Int, Job>()
    private val stateJobs = HashMap<Int, Job>()

    /** Shows [channels] (at most the policy's number of slots), each loading on its own engine. */
    fun startSlots(channels: List<Channel>) {
        releasePlayers()
        val generation = ++generation
        val slots = channels.take(uiState.value.policy.maxActiveSlots).mapIndexed { index, channel ->
            MultiViewSlot(index = index, channel = channel, streamUrl = channel.streamUrl, title = channel.name, isLoading = true)
        }
        uiState.value = uiState.value.copy(slots = slots, focusedIndex = 0)
        slots.forEach { slot ->
            loadJobs[slot.index] = viewModelScope.launch { loadSlot(slot.index, this@MultiViewViewModel, generation, slot) }
        }
    }

    /** Shows the channels picked for the multiview (the shared slot selection, in slot order). */
    fun startFromSelection() {
        @Suppress("UNCHECKED_CAST")
        startSlots((multiViewSlots.slotsFlow.value as List<Channel?>).filterNotNull())
    }

    /** Moves the focus (and with it the audio, unless a slot's audio is pinned) to the slot at [index]. */
    fun focusSlot(index: Int) {
        if (index !in uiState.value.slots.indices) return
        uiState.value = uiState.value.copy(focusedIndex = index)
        applyAudio()
    }

    /** Keeps the audio on the slot at [index] whatever slot has the focus; again to release it. */
    fun toggleAudioPin(index: Int) {
        val slots = uiState.value.slots
        if (index !in slots.indices) return
        val pin = !slots[index].isAudioPinned
        uiState.value = uiState.value.copy(slots = slots.map { it.copy(isAudioPinned = pin && it.index == index) })
        applyAudio()
    }

    /** The slot whose engine is audible: the pinned one, else the focused one. */
    val audioSlotIndex: Int
        get() = uiState.value.slots.firstOrNull { it.isAudioPinned }?.index ?: uiState.value.focusedIndex

    private fun applyAudio() {
        val audible = audioSlotIndex
        for ((index, player) in players) {
            runCatching {
                if (index == audible) {
                    player.setVolume(1f)
                    player.setMuted(false)
                } else {
                    player.setMuted(true)
                }
            }
        }
    }

    /** Follows [player]'s state into its slot: loading until it plays, an error when it fails. */
    fun bindPlayer(slotIndex: Int, generation: Long, player: PlayerEngine) {
        stateJobs.remove(slotIndex)?.cancel()
        stateJobs[slotIndex] = viewModelScope.launch {
            // The picture's state (format, dynamic range) goes into the slot through the given observeSlotState.
            if (player is app.playback.Media3PlayerEngine) launch { observeSlotState(slotIndex, generation, player, this@MultiViewViewModel) }
            // A failure the engine reports marks the slot through the given SlotUpdateCollector.
            launch { player.playerEvents.collect(multiview.SlotUpdateCollector(slotIndex, generation, player, this@MultiViewViewModel)) }
            player.playbackState.collect { state ->
                if (generation != this@MultiViewViewModel.generation) return@collect
                if (player.error.value != null) return@collect
                updateSlotAt(slotIndex) {
                    it.copy(
                        isLoading = state == PlayerState.IDLE || state == PlayerState.BUFFERING,
                        hasError = false,
                        errorMessage = null,
                    )
                }
            }
        }
    }

    /** The A/V offset stored for [channelId]; nothing in this screen's dependencies stores one, so none applies. */
    fun loadAvOffset(channelId: Long): Long = 0L

    fun reportSlotError(slotIndex: Int, error: Exception) {
        updateSlotAt(slotIndex) { it.copy(isLoading = false, hasError = true, errorMessage = error.message) }
    }

    /** After a slot changed: the audio goes where it belongs. */
    fun refreshDerivedState() {
        applyAudio()
    }

    fun updateSlotAt(slotIndex: Int, transform: (MultiViewSlot) -> MultiViewSlot) {
        val slots = uiState.value.slots
        if (slotIndex !in slots.indices) return
        uiState.value = uiState.value.copy(slots = slots.toMutableList().also { it[slotIndex] = transform(it[slotIndex]) })
    }

    /** The shared slot selection under the name the multiview's exit (ActionDispatcher, kind 22) reads. */
    val slotStore: MultiViewSlots get() = multiViewSlots

    /** Stops every slot's load and player (the multiview's exit, ActionDispatcher, kind 22). */
    fun stopAll() = releasePlayers()

    private fun releasePlayers() {
        loadJobs.values.forEach { it.cancel() }
        loadJobs.clear()
        stateJobs.values.forEach { it.cancel() }
        stateJobs.clear()
        players.values.forEach { runCatching { it.release() } }
        players.clear()
    }

    // ── The given performance monitor (monitorPerformance): it steps the active slot limit by load, heat and memory ──
    /** Each slot's dropped frames at the last tick. */
    val droppedBySlot = HashMap<Int, Int>()
    var overloadStreak: Int = 0
    var stabilityStreak: Int = 0
    /** When the active slot limit last changed. */
    var lastThermalAdjustMs: Long = 0L
    /** The slots that may decode at once (at most the policy's). */
    var activeSlotLimit: Int = uiState.value.policy.maxActiveSlots

    /** The telemetry's advice, after the limit changed. */
    fun updateRecommendation() {
        val state = uiState.value
        val advice = buildRecommendation(activeSlotLimit, thermalStatus, state.telemetry.isLowMemory, state.telemetry.sustainedLoadScore, state.policy)
        uiState.value = state.copy(telemetry = state.telemetry.copy(activeSlotLimit = activeSlotLimit, recommendation = advice))
    }

    /** A line of advice for the user from the limit, the heat, the memory and the load. */
    fun buildRecommendation(
        activeSlotLimit: Int,
        thermalStatus: multiview.ThermalStatus,
        memoryPressured: Boolean,
        sustainedLoadScore: Int,
        policy: MultiViewPerformancePolicyUiModel,
    ): String = when {
        thermalStatus == multiview.ThermalStatus.SEVERE || thermalStatus == multiview.ThermalStatus.CRITICAL ->
            "The device is hot: $activeSlotLimit slot(s) play, the others wait in standby."
        memoryPressured -> "Memory is low: close other apps or use fewer slots."
        sustainedLoadScore >= 8 -> "The device is under load: try the Stability mode."
        activeSlotLimit < policy.maxActiveSlots -> "$activeSlotLimit of ${policy.maxActiveSlots} slots play while the load settles."
        else -> "All ${policy.maxActiveSlots} slots can play on this device."
    }

    // ── The given MultiViewUpdater and its observers (offsets, presets and policy, connection limit, available channels) ──
    /** The screen's state under the name the updater writes. */
    val slotsState: MutableStateFlow<MultiViewUiState> get() = uiState
    /** Each slot's engine by slot index. */
    val playerCallbacks: Map<Int, PlayerEngine> get() = players
    /** The device's tier, as the probe found it. */
    val deviceTierState = MutableStateFlow(uiState.value.policy.tier)
    /** The slots that may play at once under the chosen performance mode. */
    var activeSlotCount: Int = uiState.value.policy.maxActiveSlots
    /** The active provider's connection limit as the updater last saw it (kind 2). */
    var connectionLimit: Int? = null
    /** The slots' channels. */
    val channelSource: MultiViewSlots get() = multiViewSlots
    /** The watch history under the names the updater reads: the recent channels and their lookup. */
    val contentRepository: PlaybackHistoryRepository get() = playbackHistoryRepository
    val recentChannelsRepository by lazy { app.library.browse.RecentChannelsRepository(playbackHistoryRepository) }

    /** What the given playback-state observer keeps collected: the slots' state. */
    val dependencies: MultiViewViewModel get() = this
    val playerStateFlow: kotlinx.coroutines.flow.StateFlow<MultiViewUiState> get() = uiState

    /** The planner refuses channels beyond the new [connectionLimit]. */
    fun recomputeConnectionLimit() {
        maxStreams = connectionLimit
    }

    /** Starts the given observers while the screen lives: the slots' A/V offsets, the presets and the performance policy. */
    private val updaterJob = viewModelScope.launch {
        launch { multiview.observeActiveSlots(this@MultiViewViewModel) }
        launch { multiview.observePresets(this@MultiViewViewModel) }
    }

    override fun onCleared() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            runCatching { context.getSystemService(android.os.PowerManager::class.java)?.removeThermalStatusListener(thermalListener) }
        }
        releasePlayers()
        super.onCleared()
    }

    companion object {
        /** The A/V offset stored for [channelId] (the given MultiViewUpdater, kind 0). */
        @JvmStatic
        suspend fun avOffsetFor(viewModel: MultiViewViewModel, channelId: Long): Int = viewModel.settingsRepository.channelAudioVideoOffset(channelId)

        /** A line of advice from the slot limit, the heat, throttling and failed tunes under [policy]. */
        @JvmStatic
        fun recommendationFor(
            activeSlotLimit: Int,
            thermalStatus: multiview.ThermalStatus,
            thermalThrottlingActive: Boolean,
            failedTuningAttempts: Int,
            policy: multiview.PerformancePolicyUiModel,
        ): String = when {
            thermalThrottlingActive || thermalStatus == multiview.ThermalStatus.SEVERE || thermalStatus == multiview.ThermalStatus.CRITICAL ->
                "The device is hot: $activeSlotLimit slot(s) play, the others wait in standby."
            failedTuningAttempts > 0 -> "$failedTuningAttempts channel(s) failed to tune: try the Stability mode."
            activeSlotLimit < policy.activeSlotLimit -> "$activeSlotLimit of ${policy.activeSlotLimit} slots play while the load settles."
            else -> "All ${policy.activeSlotLimit} slots can play on this device (${policy.mode.name.lowercase(Locale.ROOT)} mode)."
        }

        /** The shared selection's slots start when [generation] is still the current one (MultiViewLoadContinuation's step). */
        @JvmStatic
        suspend fun loadState(viewModel: MultiViewViewModel, generation: Long) {
            kotlinx.coroutines.yield()
            if (generation == 0L || generation == viewModel.generation) viewModel.startFromSelection()
        }

        /** The AUTO mode's policy for a device tier (the table MultiViewUpdater applies per mode). */
        fun policyFor(tier: DeviceTier): MultiViewPerformancePolicyUiModel {
            val (slots, staggerMs) = when (tier) {
                DeviceTier.LOW -> 2 to 550L
                DeviceTier.MID -> 3 to 350L
                DeviceTier.HIGH -> 4 to 220L
            }
            return MultiViewPerformancePolicyUiModel(
                tier, PerformanceMode.AUTO, slots, staggerMs,
                "Runs up to $slots active slot(s) on ${tier.name.lowercase(Locale.ROOT)} tier with ${staggerMs}ms startup staggering.",
            )
        }
    }
}
