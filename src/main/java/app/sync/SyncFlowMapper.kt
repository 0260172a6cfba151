package app.sync

import app.player.coroutines.EpgRequestKey
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The player's guide source (ProgramGuideJob, kind 12): each channel of [source] as the guide's request key
 * (its provider, id, EPG id and stream id); no channel, no key.
 */
class SyncFlowMapper(private val source: Flow<Channel?>, private val kind: Int) : Flow<EpgRequestKey> {
    override suspend fun collect(collector: FlowCollector<EpgRequestKey>) {
        source.collect { channel ->
            if (channel != null) collector.emit(EpgRequestKey(channel.providerId, channel.id, channel.epgChannelId, channel.streamId))
        }
    }
}
