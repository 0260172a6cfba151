package app.guide

import app.library.browse.StreamSearchDao
import com.bririro.domain.model.ChannelEpgMapping
import com.bririro.domain.model.Result
import com.bririro.domain.repository.EpgRepository

/**
 * The override dialog's choice (applyEpgOverride): the channel [channelId] takes its guide from [xmltvChannelId] of the
 * provider's source [epgSourceId], kept through later matching. An error when no source of the provider holds it.
 */
internal suspend fun EpgRepository.setEpgOverride(providerId: Long, channelId: Long, epgSourceId: Long, xmltvChannelId: String): Result<ChannelEpgMapping> =
    (this as? StreamSearchDao)?.syncEpgSource(providerId, channelId, epgSourceId, xmltvChannelId)?.let { Result.success(it) }
        ?: Result.error("This guide channel is not in the provider's guide sources")

/** The override dialog's Clear (clearEpgOverride): the channel's guide is matched again as the others are. */
internal suspend fun EpgRepository.clearEpgOverride(providerId: Long, channelId: Long): Result<Unit> {
    val sources = (this as? StreamSearchDao)?.sources ?: return Result.error("No guide sources to match the channel with")
    sources.clearManualMapping(providerId, channelId)
    return Result.success(Unit)
}
