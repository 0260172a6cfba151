package app.player.coroutines

import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import app.settings.ContentSettingsRepository
import com.bririro.domain.model.LiveStreamFormatMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/*
 * The flows and collectors the given player jobs of part playbackCo read, under the names they call.
 */

/**
 * The stored live stream format (StageCollector's stage 27, between the decoder mode and the surface mode that
 * StateFlowCollector2 and ConfigFlowCollector pair with the engine), as PlaybackStateCollector pairs it.
 */
@Suppress("UNCHECKED_CAST")
val ContentSettingsRepository.getChannelCategoryFlow: Flow<LiveStreamFormatMode>
    get() = flow<LiveStreamFormatMode> { changes.collect(StageCollector(this as FlowCollector<Any?>, 27)) }.distinctUntilChanged()

/** PlaybackStateCollector's collector: the engine prepares live streams in the stored format. */
object ChannelCategoryStateCollector : FlowCollector<Pair<LiveStreamFormatMode, PlayerEngine>> {
    override suspend fun emit(value: Pair<LiveStreamFormatMode, PlayerEngine>) {
        val (mode, engine) = value
        (engine as? Media3PlayerEngine)?.liveStreamFormatMode = mode
    }
}
