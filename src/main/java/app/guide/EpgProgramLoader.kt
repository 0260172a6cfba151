/*
 * Loads programs for a fixed channel list, one provider at a time, and merges them into the view
 * model's guide snapshot only if that snapshot still matches the request. loadGroups runs the
 * providers in order, and each call sees initialMap plus the programs already gathered. run then
 * rewrites the snapshot inside update and publishes whatever snapshot results.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import com.bririro.app.ui.screens.epg.guideKey
import kotlinx.coroutines.flow.update

class EpgProgramLoader(
    private val model: EpgViewModel,
    private val channels: List<Channel>,
    private val initialMap: Map<String, List<Program>>,
    private val loadRequest: GuideBaseLoadRequest
) {
    suspend fun loadGroups(): Map<String, List<Program>> {
        val mutator = mutableMapOf<String, List<Program>>()
        val groupMap = channels.groupBy { it.providerId }

        for ((providerId, groupedChannels) in groupMap) {
            // Channels whose provider is not found are skipped, so their programs are absent from
            // the result.
            val provider = model.providerRepository.getProvider(providerId) ?: continue

            // += replaces entries, so a later provider's programs overwrite an earlier key.
            mutator += model.loadProviderPrograms(
                provider = provider,
                providerId = providerId,
                providerChannels = groupedChannels,
                baseProgramsByChannel = initialMap + mutator,
                periodStartSec = loadRequest.periodStart,
                periodEndSec = loadRequest.periodEnd
            )
        }

        return mutator
    }

    suspend fun run() {
        val fwProgramMap = loadGroups()
        // An empty result leaves the snapshot untouched and publishes nothing.
        if (fwProgramMap.isEmpty()) return

        model.guideSnapshot.update { current ->
            if (
                current == null ||
                current.providerId != loadRequest.providerId ||
                current.categoryId != loadRequest.categoryId ||
                current.channelFilter != loadRequest.channelFilter ||
                current.periodStart != loadRequest.periodStart ||
                current.periodEnd != loadRequest.periodEnd ||
                current.channels.map { it.id } != loadRequest.channelIds
            ) {
                // A snapshot built for another provider, category, filter, period or channel list
                // is kept as is, and the loaded programs are dropped. The channel ids are compared
                // as ordered lists, so reordering also counts as a mismatch.
                return@update current
            }

            val pageChannels = current.channels
            // Loaded entries replace base entries under the same channel key.
            val merged = current.baseProgramsByChannel + fwProgramMap
            // Counts channels that have a non-null guide key and at least one merged program.
            val withPrograms = pageChannels.count { channel ->
                val key = channel.guideKey()
                key != null && merged[key].orEmpty().isNotEmpty()
            }
            // true when some merged program ends after the period start
            val hasUpcoming = merged.values.any { programs ->
                programs.any { it.endTime > current.periodStart }
            }

            // Stale means channels exist but none has programs, or every program ends at or before
            // periodStart. For example, 10 channels with 0 programs is stale, while an empty
            // channel list never is. Paging is reset so that no further pages load.
            current.copy(
                errorMessage = null,
                statusMessage = null,
                baseProgramsByChannel = merged,
                failedScheduleCount = model.countFailedSchedules(merged, pageChannels),
                lastUpdatedAt = System.currentTimeMillis(),
                channelsWithPrograms = withPrograms,
                baseGuideStale = pageChannels.isNotEmpty() && (withPrograms == 0 || !hasUpcoming),
                nextRawChannelOffset = 0,
                hasMoreChannels = false
            )
        }

        // This reads the value after the update, so an unchanged snapshot is republished too.
        model.guideSnapshot.value?.let { model.publishSnapshot(it) }
    }
}
