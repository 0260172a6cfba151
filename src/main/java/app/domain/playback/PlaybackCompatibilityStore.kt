package app.domain.playback

import com.bririro.domain.model.PlaybackCompatibilityKey
import com.bririro.domain.model.PlaybackCompatibilityRecord

/** What the player learns about streams this device fails or manages to play, so that known-bad set-ups are avoided. */
interface PlaybackCompatibilityStore {
    suspend fun getKnownBadRecords(
        deviceFingerprint: String,
        deviceModel: String,
        streamType: String,
        videoMimeType: String,
    ): List<PlaybackCompatibilityRecord>

    suspend fun recordFailure(key: PlaybackCompatibilityKey, failureType: String, updatedAt: Long)

    suspend fun recordSuccess(key: PlaybackCompatibilityKey, updatedAt: Long)
}
