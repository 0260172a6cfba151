package app.player

import android.content.Context
import android.media.tv.TvContract
import android.media.tv.TvInputManager
import android.media.tv.TvInputService
import android.net.Uri
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.bririro.app.tvinput.BririRoTvInputService
import com.bririro.domain.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A session of the app's TV input: plays the channel rows [SyncController] published. A row's
 * internal provider flag 1 holds the provider channel id, whose stream the channel repository resolves.
 * Buffering and ready states reach the system through [PlayerEventListener] (kind 0).
 */
class FeedSource(
    context: Context,
    private val service: BririRoTvInputService,
) : TvInputService.Session(context) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var tuneJob: Job? = null
    private var player: ExoPlayer? = null
    private var surface: Surface? = null
    private val appContext = context.applicationContext

    override fun onSetSurface(surface: Surface?): Boolean {
        this.surface = surface
        player?.setVideoSurface(surface)
        return true
    }

    override fun onSetStreamVolume(volume: Float) {
        player?.volume = volume
    }

    override fun onTune(channelUri: Uri): Boolean {
        notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING)
        tuneJob?.cancel()
        tuneJob = scope.launch {
            val channelId = providerChannelId(channelUri)
            val channel = channelId?.let { service.channelRepository.getChannel(it) }
            if (channel == null) {
                player?.release()
                player = null
                notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN)
                return@launch
            }
            val stream = (service.channelRepository.getStreamInfo(channel) as? Result.Success)?.data
            val url = stream?.url ?: channel.streamUrl
            if (url.isBlank()) {
                player?.release()
                player = null
                notifyVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN)
                return@launch
            }
            val httpFactory = DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(stream?.headers.orEmpty())
            stream?.userAgent?.let { httpFactory.setUserAgent(it) }
            player?.release()
            player = ExoPlayer.Builder(appContext)
                .setMediaSourceFactory(DefaultMediaSourceFactory(httpFactory))
                .build()
                .apply {
                    addListener(PlayerEventListener(0, this@FeedSource))
                    setVideoSurface(surface)
                    setMediaItem(MediaItem.fromUri(url))
                    prepare()
                    playWhenReady = true
                }
        }
        return true
    }

    override fun onSetCaptionEnabled(enabled: Boolean) {
    }

    override fun onRelease() {
        scope.cancel()
        player?.release()
        player = null
    }

    /** The provider channel id stored in the published row. */
    private fun providerChannelId(channelUri: Uri): Long? =
        appContext.contentResolver.query(
            channelUri,
            arrayOf(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_FLAG1),
            null,
            null,
            null
        )?.use { cursor -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null }
}
