/*
 * Publishes the active provider's channels into the Android TV channel table, with a shared mutex
 * on SyncController serializing runs. sync holds that lock and wraps the work in runCatching, so
 * failures come back as a Result instead of being thrown. syncChannels removes stale rows, then
 * upserts each channel and refreshes its EPG mappings.
 */
package app.player

import android.content.ContentUris
import android.media.tv.TvContract
import app.device.isTelevisionDevice
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

internal class ChannelSyncer(private val owner: SyncController) {
    suspend fun sync(): Result<Unit> {
        SyncController.mutex.withLock {
            return runCatching { syncChannels() }
        }
    }

    private suspend fun syncChannels() {
        // Non-television devices return here and still yield a successful Result.
        if (!isTelevisionDevice(owner.context)) return
        val provider = owner.providerRepository.observeActiveProvider().first()
            ?: run {
                // With no active provider, every previously published channel row is deleted.
                owner.existingChannelIds().values.forEach { owner.context.contentResolver.delete(ContentUris.withAppendedId(TvContract.Channels.CONTENT_URI, it), null, null) }
                return
            }
        val channels = owner.channelRepository.observeChannels(provider.id).first()
        val existingChannelIds = owner.existingChannelIds().toMutableMap()
        // Remove published channels that no longer belong to the provider
        val toRemove = existingChannelIds.toMutableMap()
        // Keys left after this loop match no current channel.
        channels.forEach { toRemove.remove(SyncController.channelKey(it)) }
        toRemove.values.forEach {
            owner.context.contentResolver.delete(ContentUris.withAppendedId(TvContract.Channels.CONTENT_URI, it), null, null)
        }
        val epgMap = owner.fetchEpgMappings(provider.id, channels)
        channels.forEach { channel ->
            val key = SyncController.channelKey(channel)
            // A null row id skips the EPG mapping update for this channel.
            val channelId = owner.syncChannel(owner.context.contentResolver, existingChannelIds[key], provider.id, channel) ?: return@forEach
            // Storing the id keeps the map passed as channelIds current for later channels.
            existingChannelIds[key] = channelId
            val mappings = epgMap[channel.epgChannelId].orEmpty()
            owner.updateEpgMappings(
                channelRowId = channelId,
                mappings = mappings,
                providerId = provider.id,
                data = channel,
                channelIds = existingChannelIds
            )
        }
    }
}
