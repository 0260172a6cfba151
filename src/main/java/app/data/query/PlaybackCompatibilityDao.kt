package app.data.query

import com.bririro.data.local.entity.PlaybackCompatibilityRecordEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the playback_compatibility_records table. */
interface PlaybackCompatibilityDao {
    suspend fun insert(entity: PlaybackCompatibilityRecordEntity): Long

    suspend fun getForDevice(deviceFingerprint: String): List<PlaybackCompatibilityRecordEntity>

    /** Records of this device and stream with at least one failure, latest failure first. */
    suspend fun getKnownBadRecords(
        deviceFingerprint: String, deviceModel: String, streamType: String, videoMimeType: String,
    ): List<PlaybackCompatibilityRecordEntity>

    /** Deletes records whose latest failure and success are both older than [cutoff]. */
    suspend fun pruneBeforeTimestamp(cutoff: Long)

    /** Keeps the [limit] most recently active records and deletes the rest. */
    suspend fun prune(limit: Int)

    /** Counts one more failure on the record of this device and stream shape, creating it when missing; see app.data.dao.savePlaybackCompatibilityRecord. */
    suspend fun recordFailure(
        deviceFingerprint: String, deviceModel: String, androidSdk: Int, streamType: String, videoMimeType: String,
        resolutionBucket: String, decoderName: String, surfaceType: String, failureType: String, timestamp: Long,
    )

    /** Counts one more success on the record of this device and stream shape, creating it when missing. */
    suspend fun recordSuccess(
        deviceFingerprint: String, deviceModel: String, androidSdk: Int, streamType: String, videoMimeType: String,
        resolutionBucket: String, decoderName: String, surfaceType: String, timestamp: Long,
    )
}
