package app.player.coroutines

import android.util.Log
import app.epg.buildEpgRefreshKey
import app.epg.guide.GuideProgramsLoader
import app.repository.EpgChannelKey
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads EPG for the fullscreen overlay from the local store first, then runs a
 * batch refresh only for visible channels that have no cached programs.
 */
class FullscreenEpgLoader(private val vm: PlayerViewModel) {
    /**
     * Waits at most 2 s for a non-empty overlay list, then falls back to the current channel plus
     * the fallback channels; returns early if still empty.
     */
    suspend fun load() {
        var sourceChannels = vm.overlayChannels.value
        if (sourceChannels.isEmpty()) {
            // Channel list hasn't finished loading yet. Give it up to 2 s.
            val fromFlow = withTimeoutOrNull(2_000) { vm.overlayChannels.first { it.isNotEmpty() } }
            sourceChannels = fromFlow ?: emptyList()
        }
        if (sourceChannels.isEmpty()) {
            // Still nothing: fall back to the current channel plus the fallback channels,
            // without duplicate ids.
            sourceChannels = buildList {
                vm.currentChannel.value?.let(::add)
                addAll(vm.fallbackChannels.value)
            }.distinctBy { it.id }.also { fallback ->
                if (fallback.isNotEmpty()) vm.overlayChannels.value = fallback
            }
        }
        // An unknown current channel is treated as index 0, so the window starts at the top.
        val currentIndex = sourceChannels.indexOfFirst { it.id == vm.currentChannelId }.takeIf { it >= 0 } ?: 0
        // Keeps a 60-channel window with the current channel about 20 from the top, clamped to the
        // list ends; e.g. index 5 of 200 gives start 0, index 190 gives start 140.
        val windowStart = (currentIndex - 20).coerceIn(0, maxOf(sourceChannels.size - 60, 0))
        val channels = sourceChannels.drop(windowStart).take(60)
        val providerId = vm.currentProviderId
        Log.i(
            "EpgOverlayState",
            "loadEpgForFullscreenOverlay providerId=$providerId channels=${channels.size} " +
                "windowStart=$windowStart currentIdx=$currentIndex sourceSize=${sourceChannels.size} " +
                "existingProgramKeys=${vm.overlayPrograms.value.size}"
        )
        if (channels.isEmpty()) {
            Log.i("EpgOverlayState", "no channels available for overlay EPG, aborting load")
            return
        }
        // One clock reading anchors the query window, one hour back to eight hours ahead.
        val nowMs = System.currentTimeMillis()
        // Fetch programs from the local store, from one hour ago to eight hours ahead.
        val dbPrograms = withContext(Dispatchers.IO) {
            GuideProgramsLoader(
                channelIds = channels.map { channel -> channel.id },
                programDao = vm.guideProgramDao,
                providerId = providerId,
                windowStart = nowMs - 60 * 60 * 1_000L,
                windowEnd = nowMs + 8 * 60 * 60 * 1_000L
            ).load()
        }.toMutableMap()
        Log.i("EpgOverlayState", "resolved DB programs: keys=${dbPrograms.size} channelsQueried=${channels.size}")
        // Push whatever the DB returned into state immediately.
        if (dbPrograms.isNotEmpty()) {
            val nextPrograms = dbPrograms.mapValues { (_, programs) ->
                programs.sortedBy { it.startTime }.take(24)
            }
            // Merges into existing state, so keys outside this window keep their programs and
            // fresh keys overwrite.
            vm.overlayPrograms.update { current -> current + nextPrograms }
        }

        // Batch refresh only for channels that still have no cached programs, at most 40.
        val uncachedChannels = channels.asSequence()
            .mapNotNull { channel ->
                val key = channel.buildEpgRefreshKey() ?: return@mapNotNull null
                // Channels with no refresh key or a non-positive streamId are never refreshed; a
                // key that already has programs from the store is skipped.
                if (channel.streamId <= 0L || !dbPrograms[key].isNullOrEmpty()) null else channel
            }
            .take(40)
            .toList()

        if (uncachedChannels.isNotEmpty()) {
            val refreshedPrograms = vm.epgProvider.getBatchEpgForChannels(
                providerId = vm.currentProviderId,
                channels = uncachedChannels.map { channel ->
                    EpgChannelKey(
                        epgChannelId = channel.epgChannelId,
                        streamId = channel.streamId
                    )
                },
                batchSize = 16
            )
            uncachedChannels.forEach { channel ->
                val key = channel.buildEpgRefreshKey() ?: return@forEach
                // Failed or missing batch results are skipped and leave that channel's entry
                // absent.
                val programs = refreshedPrograms[
                    EpgChannelKey(
                        epgChannelId = channel.epgChannelId,
                        streamId = channel.streamId
                    )
                ] as? Result.Success ?: return@forEach
                if (programs.data.isNotEmpty()) {
                    dbPrograms[key] = programs.data.sortedBy { it.startTime }
                }
            }
        }

        // Sort and cap all accumulated programs, then merge them into state.
        val sortedPrograms = dbPrograms.mapValues { (_, programs) ->
            programs.sortedBy { it.startTime }.take(24)
        }
        // Store results and refreshed results share the same 24-item, start-time-ordered cap
        // before the merge.
        vm.overlayPrograms.update { current -> current + sortedPrograms }
    }
}
