/*
 * Loads a nine-hour program window, from one hour back to eight hours ahead, for a set of channels
 * and publishes it into the view model's state flows. Channels are grouped by provider. Each group
 * gets one bulk fetch, then a fallback fetch by trimmed EPG id for channels left empty, then a
 * view-model pass for programs still missing. Per-channel program lists and one current program
 * per key are collected, then merged into programsState and programsByKey for the keys in
 * channelKeys only.
 */
package app.home.flow

import app.epg.programKey
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import kotlinx.coroutines.flow.update

class HomeProgramsLoader(
    private val channelKeys: List<String>,
    private val viewModel: HomeViewModel,
    private val channelsToLoad: List<Channel>,
) {
    suspend fun load() {
        val nowMillis = System.currentTimeMillis()
        // With now at 10:00 the window runs from 09:00 to 18:00, which is 3,600,000 ms back and
        // 28,800,000 ms ahead.
        val fetchStart = nowMillis - 60 * 60 * 1000
        val fetchEnd = nowMillis + 8 * 60 * 60 * 1000
        // Insertion-ordered; a later write for the same key replaces the earlier list.
        val programListsByKey = LinkedHashMap<String, List<Program>>()
        // The putAll calls inside this builder fill currentPrograms with one program per key.
        val currentPrograms = buildMap<String, Program> {
            val channelsByProvider = channelsToLoad.groupBy { it.providerId }

            for ((providerId, providerChannels) in channelsByProvider) {
                val fetched = viewModel.epgRepository.loadPrograms(
                    providerId = providerId,
                    channelIds = providerChannels.map { it.id },
                    startTime = fetchStart,
                    endTime = fetchEnd
                )

                // Channels without programs fall back to a lookup by their trimmed EPG id
                val missingEpgIds = providerChannels
                    .filter { channel ->
                        val key = channel.programKey()
                        // A channel counts as missing when it has no key or when its key got no
                        // programs.
                        key == null || fetched[key].isNullOrEmpty()
                    }
                    .mapNotNull { channel -> channel.epgChannelId?.trim()?.takeIf { it.isNotEmpty() } }
                    .distinct()

                val fallback = if (missingEpgIds.isNotEmpty()) {
                    // A failed fallback load is treated as having no fallback data.
                    runCatching {
                        viewModel.epgRepository.loadProgramsForEpgIds(providerId, missingEpgIds, fetchStart, fetchEnd)
                    }.getOrDefault(emptyMap())
                } else {
                    emptyMap()
                }

                // For keys present in both maps, the fallback list wins.
                val merged = fetched + fallback
                for ((key, programs) in merged) {
                    // Each stored list is sorted by start time and capped at 24 programs.
                    programListsByKey[key] = programs.sortedBy { it.startTime }.take(24)
                }

                // Prefer the program airing now, otherwise the first one listed
                val resolved = merged
                    .mapValues { (_, programs) ->
                        programs.firstOrNull { it.startTime <= nowMillis && it.endTime > nowMillis }
                            ?: programs.firstOrNull()
                    }
                    .mapNotNull { (key, program) -> program?.let { key to it } }
                    .toMap()
                // Stores the chosen program. With now at 10:15, a 10:00 to 10:30 entry wins; if
                // nothing is airing, the first entry of the unsorted merged list is used.
                putAll(resolved)

                val missing = viewModel.loadMissingPrograms(providerId, providerChannels, resolved)
                // Programs from loadMissingPrograms override resolved ones for the same key, and
                // their lists are stored as returned, without sorting or the 24 cap.
                putAll(missing.mapValues { it.value.first() })
                for ((key, programs) in missing) {
                    programListsByKey[key] = programs
                }
            }
        }

        // Existing entries are kept; only keys in channelKeys that have a non-empty list are
        // replaced.
        viewModel.programsState.update { existing ->
            buildMap {
                putAll(existing)
                for (key in channelKeys) {
                    val programs = programListsByKey[key]
                    if (!programs.isNullOrEmpty()) {
                        put(key, programs)
                    }
                }
            }
        }

        val channelKeySet = channelKeys.toSet()
        viewModel.programsByKey.update { existing ->
            buildMap {
                putAll(existing)
                for (key in channelKeySet) {
                    if (currentPrograms.containsKey(key)) {
                        put(key, currentPrograms.getValue(key))
                    } else {
                        // A channel key with no current program loses any stale entry, while keys
                        // outside channelKeys stay untouched.
                        remove(key)
                    }
                }
            }
        }
    }
}
