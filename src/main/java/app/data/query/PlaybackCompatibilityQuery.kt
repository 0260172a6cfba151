package app.data.query

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Records one more playback failure on the compatibility record of a device and stream shape
 * (fingerprint, stream type, MIME type, resolution bucket, decoder, surface). Returns the number
 * of rows changed; 0 means no record exists yet and the caller inserts one.
 */
class PlaybackCompatibilityQuery(
    val deviceModel: String,
    val androidSdk: Int,
    val failureType: String,
    val failedAt: Long,
    val deviceFingerprint: String,
    val streamType: String,
    val videoMimeType: String,
    val resolutionBucket: String,
    val decoderName: String,
    val surfaceType: String,
) : Function1<SQLiteConnection, Int> {

    override fun invoke(connection: SQLiteConnection): Int {
        connection.prepare(
            "UPDATE playback_compatibility_records SET device_model = ?, android_sdk = ?, failure_type = ?, " +
                "last_failed_at = ?, failure_count = failure_count + 1 WHERE device_fingerprint = ? AND stream_type = ? " +
                "AND video_mime_type = ? AND resolution_bucket = ? AND decoder_name = ? AND surface_type = ?",
        ).use { statement ->
            statement.bindText(1, deviceModel)
            statement.bindLong(2, androidSdk.toLong())
            statement.bindText(3, failureType)
            statement.bindLong(4, failedAt)
            statement.bindText(5, deviceFingerprint)
            statement.bindText(6, streamType)
            statement.bindText(7, videoMimeType)
            statement.bindText(8, resolutionBucket)
            statement.bindText(9, decoderName)
            statement.bindText(10, surfaceType)
            statement.step()
        }
        return getTotalChangedRows(connection)
    }
}
