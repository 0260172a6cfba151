/*
 * MultiViewUpdater is a single FlowCollector whose behaviour is fixed by the integer kind it is
 * built with, and the package's observer functions each wrap one settings, provider or repository
 * flow in it. Each emitted value is cast to the type its kind expects and written into the view
 * model, mostly by copying slotsState with one or more fields replaced. The favorites/recent
 * branch builds a nested updater of the channel-loading kind, so provider ids end up as filtered
 * available channels through loadPresetChannels. Because the casts are unchecked, pairing a kind
 * with a flow of another type fails with an exception at emit time.
 */
package multiview

import androidx.lifecycle.viewModelScope
import app.library.browse.ContentRepository
import app.library.browse.FavoritesRepositoryImpl
import app.library.browse.RecentChannelsRepository
import app.playback.Media3PlayerEngine
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Flow collector shared by the multi-view observers.
 *
 * Dispatch by [kind]:
 *   0 -> apply the A/V offset of each slot's channel to its player
 *   1 -> preset lists + performance policy update
 *   2 -> provider connection limit update
 *   3 -> selected-slot update
 *   4 -> load the available channels for the given ids
 *   5 -> collect favorites and recent channels of a provider into kind 4
 */
internal class MultiViewUpdater(
    private val viewModel: MultiViewViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Every branch reads viewModel state at the moment of emission rather than caching it, so each
     * emission reflects the latest slots, tier, thermal status and selected channels.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // apply the A/V offset for every slot that has a channel
                val models = viewModel.slotsState.value.slots
                // Slots whose index has no model or whose model has no channel are skipped, so a
                // player for an empty slot keeps its previous offset.
                for ((slotIndex, engine) in viewModel.playerCallbacks) {
                    val channel = models.getOrNull(slotIndex)?.channel ?: continue
                    val channelId = channel.id
                    // Each offset lookup runs in its own viewModelScope coroutine, so emit returns
                    // before any offset is applied and the players may be updated in any order.
                    viewModel.viewModelScope.launch {
                        val offset = MultiViewViewModel.avOffsetFor(viewModel, channelId)
                        (engine as Media3PlayerEngine).setAvOffset(offset)
                    }
                }
            }

            1 -> { // preset lists and performance mode name -> presets + performance policy
                @Suppress("UNCHECKED_CAST")
                val args = value as Pair<List<List<*>>, String?>
                val presetChannelIds = args.first
                val modeName = args.second
                // A null or unrecognised mode name falls back to AUTO instead of failing.
                val mode = MultiViewPerformanceMode.entries.firstOrNull { it.name == modeName } ?: MultiViewPerformanceMode.AUTO
                val tier = viewModel.deviceTierState.value
                // (active slot limit, startup stagger in ms) by performance mode and device tier
                val (activeLimit, startupStaggerMs) = when (mode.ordinal) {
                    // The pair is looked up by mode ordinal and then tier ordinal. For example,
                    // mode ordinal 0 with tier ordinal 1 gives 3 active slots and a 350 ms
                    // stagger, while mode ordinal 1 with tier ordinal 0 gives 1 slot and 700 ms; a
                    // tier ordinal above 2 throws.
                    0 -> when (tier.ordinal) {
                        0 -> 2 to 550L
                        1 -> 3 to 350L
                        2 -> 4 to 220L
                        else -> throw NoWhenBranchMatchedException()
                    }
                    1 -> when (tier.ordinal) {
                        0 -> 1 to 700L
                        1 -> 2 to 500L
                        2 -> 3 to 320L
                        else -> throw NoWhenBranchMatchedException()
                    }
                    2 -> when (tier.ordinal) {
                        0 -> 2 to 550L
                        1 -> 3 to 350L
                        2 -> 4 to 240L
                        else -> throw NoWhenBranchMatchedException()
                    }
                    3 -> when (tier.ordinal) {
                        0 -> 2 to 450L
                        1 -> 4 to 260L
                        2 -> 4 to 160L
                        else -> throw NoWhenBranchMatchedException()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val policyUi = PerformancePolicyUiModel(
                    tier = tier,
                    mode = mode,
                    activeSlotLimit = activeLimit,
                    startupStaggerMs = startupStaggerMs,
                    summary = "Runs up to $activeLimit active slot(s) on ${tier.name.lowercase(Locale.ROOT)} tier with ${startupStaggerMs}ms startup staggering."
                )
                // Every table entry is at least 1, so the range is never empty; a count of 0 with
                // a limit of 3 becomes 1, and a count of 5 with a limit of 2 becomes 2.
                viewModel.activeSlotCount = viewModel.activeSlotCount.coerceAtLeast(1).coerceAtMost(activeLimit)
                // The telemetry reads activeSlotCount after the clamp above, so the clamp must
                // stay first; preset index 0 becomes "Preset 1", and a preset is flagged usable
                // only when its id list is non-empty.
                viewModel.slotsState.value = viewModel.slotsState.value.copy(
                    presets = presetChannelIds.mapIndexed { index, ids ->
                        MultiViewPresetUiModel(index, ids.size, "Preset ${index + 1}", ids.isNotEmpty())
                    },
                    performancePolicy = policyUi,
                    telemetry = viewModel.slotsState.value.telemetry.copy(
                        activeSlotLimit = viewModel.activeSlotCount,
                        thermalStatus = viewModel.thermalStatus,
                        recommendation = MultiViewViewModel.recommendationFor(
                            activeSlotLimit = viewModel.activeSlotCount,
                            thermalStatus = viewModel.thermalStatus,
                            thermalThrottlingActive = false,
                            failedTuningAttempts = 0,
                            policy = policyUi
                        )
                    )
                )
            }

            2 -> { // provider -> connection limit
                @Suppress("UNCHECKED_CAST")
                val provider = value as Provider?
                val newLimit = provider?.takeIf { it.type == ProviderType.XTREAM_CODES }?.maxConnections?.coerceAtLeast(1)
                if (viewModel.connectionLimit != newLimit) {
                    viewModel.connectionLimit = newLimit
                    val current = viewModel.channelSource.channels.value
                    // The limit is recomputed only when it actually changed and at least one slot
                    // holds a channel.
                    if (current.any { it != null }) viewModel.recomputeConnectionLimit()
                }
            }

            3 -> { // selected slot
                @Suppress("UNCHECKED_CAST")
                val selected = value as Int
                viewModel.slotsState.value = viewModel.slotsState.value.copy(selectedSlot = selected)
            }

            4 -> { // load the available channels for the given ids
                @Suppress("UNCHECKED_CAST")
                loadPresetChannels(value as List<Long>)
            }

            else -> { // 5: favorites and recent channels of the provider
                @Suppress("UNCHECKED_CAST")
                val providerId = value as Long?
                if ((providerId ?: 0L) > 0L) {
                    (viewModel.favoritesRepository as FavoritesRepositoryImpl).observeFavorites(providerId!!, ContentType.LIVE)
                        .combine((viewModel.recentChannelsRepository as RecentChannelsRepository).observeRecent(12, providerId)) { favorites, recent ->
                            favorites + recent
                        }.collect(MultiViewUpdater(viewModel, 4))
                } else {
                    viewModel.slotsState.value = viewModel.slotsState.value.copy(availableChannels = emptyList())
                }
            }
        }
    }

    /**
     * With no ids the available list is cleared without querying the repository; otherwise only
     * the first snapshot of the channel flow is used.
     */
    suspend fun loadPresetChannels(channelIds: List<Long>) {
        if (channelIds.isEmpty()) {
            viewModel.slotsState.value = viewModel.slotsState.value.copy(availableChannels = emptyList())
            return
        }
        (viewModel.contentRepository as ContentRepository).observeChannelsFor(channelIds).first().let { availableChannels ->
            val selectedIds = viewModel.channelSource.selectedChannels.value.mapNotNull { it?.id }.toSet()
            viewModel.slotsState.value = viewModel.slotsState.value.copy(
                availableChannels = availableChannels.filterNot { it.id in selectedIds }
            )
        }
    }
}
