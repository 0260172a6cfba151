package app.playback

import androidx.media3.common.PlaybackException

/** A failure the engine reports on its error flow. */
open class PlayerFailure(message: String) : Exception(message)

/** Reported once when a stream's audio groups hold no track the device can decode. */
class UnsupportedAudioCodecError(message: String) : PlayerFailure(message)

/** Turns a Media3 error into the [PlayerException] the engine reports, its code kept. */
object PlayerErrorMapper {
    fun toPlayerException(error: PlaybackException): PlayerException =
        PlayerException(error.message ?: error.errorCodeName, error.errorCode)
}
