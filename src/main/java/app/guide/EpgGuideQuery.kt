/*
 * Loads guide programs for a list of channels over a time window in two passes. The first pass
 * looks programs up by channel id. The second looks up by trimmed EPG channel id, only for
 * channels whose guide key found nothing in the first map. The two maps are merged, summarised in
 * one info log line, and returned with a total computed by the view model. A failure in either
 * repository call becomes an empty map instead of propagating.
 */
package app.guide

import android.util.Log
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel

internal suspend fun EpgGuideQuery(
    channels: List<Channel>,
    providerId: Long,
    windowStart: Long,
    windowEnd: Long,
    viewModel: EpgViewModel
): GuideProgramsResult {
    // With no channels, neither repository is called and the result is empty with a count of zero.
    if (channels.isEmpty()) {
        return GuideProgramsResult(programsByGuideKey = emptyMap(), totalProgramCount = 0)
    }

    // Only the number of distinct guide keys is used, and only in the log line; channels whose key
    // resolves to null add nothing.
    val guideKeys = channels.mapNotNull { it.resolveGuideKey() }.distinct()
    val channelIds = channels.map { it.id }
    // A failed lookup becomes an empty map, which sends every channel into the fallback below.
    val cachedProgramsResult = runCatching {
        viewModel.epgRepository.getProgramsForChannels(
            providerId = providerId,
            channelIds = channelIds,
            windowStart = windowStart,
            windowEnd = windowEnd
        )
    }
    val cachedProgramsMap =
        cachedProgramsResult.getOrNull().orEmpty()
    // Rows without a guide key, or whose guide key found no programs, fall back to their EPG channel id.
    val channelsNeedingGuideKeyFallback = channels.filter { channel ->
        channel.resolveGuideKey()?.let { guideKey ->
            cachedProgramsMap[guideKey].isNullOrEmpty()
        } != false
    }
    // Blank or missing EPG channel ids are skipped, and repeats are kept here. They are removed
    // only by distinct() when passed to the repository.
    val candidateGuideKeys = buildList {
        channelsNeedingGuideKeyFallback.forEach { channel ->
            channel.epgChannelId
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let(::add)
        }
    }
    val guideKeyProgramsMap = if (candidateGuideKeys.isNotEmpty()) {
        runCatching {
            viewModel.epgRepository.getProgramsForEpgChannelIds(
                providerId = providerId,
                epgChannelIds = candidateGuideKeys.distinct(),
                start = windowStart,
                end = windowEnd
            )
        }.getOrElse { emptyMap() }
    } else {
        emptyMap()
    }
    // When a key is in both maps, the fallback list wins, because Map plus keeps the right-hand
    // value.
    val combinedProgramsMap = cachedProgramsMap + guideKeyProgramsMap
    val visibleChannelSample = channels.take(10).map { channel ->
        channel.epgChannelId?.trim().orEmpty().ifEmpty { "<none>" }
    }
    // Takes up to five entries with programs, in map order, formatted like [a=3, b=7].
    val returnedSample = combinedProgramsMap.entries.asSequence()
        .filter { (_, programs) -> programs.isNotEmpty() }
        .take(5)
        .joinToString(prefix = "[", postfix = "]") { (key, programs) ->
            "$key=${programs.size}"
        }
    // This sum only feeds the log. The returned count comes from countPrograms, which also
    // receives the channels.
    val returnedProgramCount = combinedProgramsMap.values.sumOf { it.size }
    Log.i(
        "EpgGuideQuery",
        buildString {
            append("provider=").append(providerId)
            append(" visibleChannels=").append(channels.size)
            append(" firstChannels=").append(visibleChannelSample)
            append(" windowStart=").append(windowStart)
            append(" windowEnd=").append(windowEnd)
            append(" guideKeys=").append(guideKeys.size)
            append(" resolvedKeys=").append(cachedProgramsMap.size)
            append(" legacyKeys=").append(guideKeyProgramsMap.size)
            append(" returnedPrograms=").append(returnedProgramCount)
            append(" sample=").append(returnedSample)
        }
    )
    return GuideProgramsResult(
        programsByGuideKey = combinedProgramsMap,
        totalProgramCount = viewModel.countPrograms(combinedProgramsMap, channels)
    )
}
