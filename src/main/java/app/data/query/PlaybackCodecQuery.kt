package app.data.query

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Records one more successful playback on the compatibility record of a device and stream shape,
 * the success counterpart of [PlaybackCompatibilityQuery]. Returns the number of rows changed.
 */
class PlaybackCodecQuery(
    val deviceModel: String,
    val androidSdk: Int,
    val succeededAt: Long,
    val deviceFingerprint: String,
    val streamType: String,
    val videoMimeType: String,
    val resolutionBucket: String,
    val decoderName: String,
    val surfaceType: String,
) : Function1<SQLiteConnection, Int> {

    override fun invoke(connection: SQLiteConnection): Int {
        connection.prepare(
            "UPDATE playback_compatibility_records SET device_model = ?, android_sdk = ?, last_succeeded_at = ?, " +
                "success_count = success_count + 1 WHERE device_fingerprint = ? AND stream_type = ? " +
                "AND video_mime_type = ? AND resolution_bucket = ? AND decoder_name = ? AND surface_type = ?",
        ).use { statement ->
            statement.bindText(1, deviceModel)
            statement.bindLong(2, androidSdk.toLong())
            statement.bindLong(3, succeededAt)
            statement.bindText(4, deviceFingerprint)
            statement.bindText(5, streamType)
            statement.bindText(6, videoMimeType)
            statement.bindText(7, resolutionBucket)
            statement.bindText(8, decoderName)
            statement.bindText(9, surfaceType)
            statement.step()
        }
        return getTotalChangedRows(connection)
    }
}
