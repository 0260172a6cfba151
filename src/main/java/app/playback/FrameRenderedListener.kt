/*
 * Each video frame about to render records the tracker's clock time as the last frame and clears
 * the stalled flag.
 */
package app.playback

import android.media.MediaFormat
import androidx.media3.common.Format
import androidx.media3.exoplayer.video.VideoFrameMetadataListener

class FrameRenderedListener(
    val host: Media3PlayerEngine,
) : VideoFrameMetadataListener {
    override fun onVideoFrameAboutToBeRendered(
        presentationTimeUs: Long,
        releaseTimeNs: Long,
        format: Format,
        mediaFormat: MediaFormat?,
    ) {
        val bt = host.bufferTracker
        bt.lastFrameMs = bt.clock()
        // A single rendered frame is enough to end a stall.
        bt.stalled = false
    }
}
