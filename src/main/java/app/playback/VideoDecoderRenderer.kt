package app.playback

import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer

/**
 * Video renderer that never reuses an open decoder for a new format,
 * so the codec is set up again on every format change.
 */
class VideoDecoderRenderer(
    builder: MediaCodecVideoRenderer.Builder,
) : MediaCodecVideoRenderer(builder) {

    public override fun canReuseCodec(
        codecInfo: MediaCodecInfo,
        oldFormat: Format,
        newFormat: Format,
    ): DecoderReuseEvaluation {
        // Result 0 means the codec is not reused, so each format change releases the decoder and
        // sets up a new one; 64 is the discard reason reported.
        return DecoderReuseEvaluation(codecInfo.name, oldFormat, newFormat, 0, 64)
    }
}
