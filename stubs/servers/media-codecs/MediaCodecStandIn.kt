// Stand-in for the device's AAC audio decoder (the Robolectric host has no codecs): registered with
// Robolectric's MediaCodec shadows, it takes any AAC access unit and gives 1024 samples of silence
// (stereo 16-bit PCM), so live MPEG-TS streams with AAC audio play under Robolectric as on a device.
package stubs.servers.mediacodecs

import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

object MediaCodecStandIn {
    const val AAC = "audio/mp4a-latm"

    /** Registers the AAC decoder; call before the player is built. */
    fun installAacDecoder() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, AAC) }
        val level = CodecProfileLevel().apply { profile = CodecProfileLevel.AACObjectLC }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder()
                .setName("standin.aac.decoder")
                .setIsEncoder(false)
                .setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setIsEncoder(false)
                        .setProfileLevels(arrayOf(level))
                        .build()
                )
                .build()
        )
        ShadowMediaCodec.addDecoder(AAC, ShadowMediaCodec.CodecConfig(8 * 1024, 1024 * 2 * 2) { input, output ->
            input.position(input.limit())
            while (output.hasRemaining()) output.put(0)
        })
    }
}
