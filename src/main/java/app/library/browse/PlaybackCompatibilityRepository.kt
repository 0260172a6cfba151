/*
 * Saves playback outcomes through a DAO and reads back records judged known-bad, as a
 * PlaybackCompatibilityStore. Reads are filtered by device fingerprint, model, stream type and
 * video MIME type, then narrowed in memory. Both writes pass every key field to the DAO; only the
 * failure path then prunes the table, by age and then by size. Write errors other than
 * cancellation are logged under the PlaybackCompat tag.
 */
package app.library.browse

import android.util.Log
import app.data.query.PlaybackCompatibilityDao
import app.domain.playback.PlaybackCompatibilityStore
import com.bririro.domain.model.PlaybackCompatibilityKey
import com.bririro.domain.model.PlaybackCompatibilityRecord
import java.util.concurrent.CancellationException

class PlaybackCompatibilityRepository(
    private val recordRuntimeExceptionDao: PlaybackCompatibilityDao,
) : PlaybackCompatibilityStore {
    /**
     * Returns records that match the four query fields and whose isKnownBad is true; an empty
     * query result gives an empty list.
     */
    override suspend fun getKnownBadRecords(
        deviceFingerprint: String,
        deviceModel: String,
        streamType: String,
        videoMimeType: String,
    ): List<PlaybackCompatibilityRecord> {
        // Each row becomes a record whose key holds eight stored columns, including SDK,
        // resolution bucket, decoder and surface, which the query does not filter on.
        return recordRuntimeExceptionDao.getKnownBadRecords(
            deviceFingerprint = deviceFingerprint,
            deviceModel = deviceModel,
            streamType = streamType,
            videoMimeType = videoMimeType,
        ).map { entity ->
            PlaybackCompatibilityRecord(
                PlaybackCompatibilityKey(
                    entity.deviceFingerprint,
                    entity.deviceModel,
                    entity.androidSdk,
                    entity.streamType,
                    entity.videoMimeType,
                    entity.resolutionBucket,
                    entity.decoderName,
                    entity.surfaceType,
                ),
                entity.failureType,
                entity.lastFailedAt,
                entity.lastSucceededAt,
                entity.failureCount,
                entity.successCount,
            )
        }.filter { it.isKnownBad }
    }

    override suspend fun recordFailure(
        key: PlaybackCompatibilityKey,
        failureType: String,
        updatedAt: Long,
    ) {
        // Diagnostic write: failures are logged and never propagated to the caller.
        try {
            recordRuntimeExceptionDao.recordFailure(
                deviceFingerprint = key.deviceFingerprint,
                deviceModel = key.deviceModel,
                androidSdk = key.androidSdk,
                streamType = key.streamType,
                videoMimeType = key.videoMimeType,
                resolutionBucket = key.resolutionBucket,
                decoderName = key.decoderName,
                surfaceType = key.surfaceType,
                failureType = failureType,
                timestamp = updatedAt,
            )
            // Pruning shares the failure write's try, so a pruning error is logged like a failed
            // write. The cutoff is now minus the TTL: at now = 10,000,000,000 it is 2,224,000,000.
            pruneOldRecords(
                keep = RUNTIME_EXCEPTION_DIAGNOSTIC_BUFFER_SIZE,
                cutoff = System.currentTimeMillis() - RUNTIME_EXCEPTION_DIAGNOSTIC_TTL_MILLIS,
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown first because the wider Exception catch below would
            // otherwise swallow it and keep a cancelled coroutine running.
            throw e
        } catch (e: Exception) {
            Log.e("PlaybackCompat", "recordFailure failed (diagnostic row lost)", e)
        }
    }

    override suspend fun recordSuccess(
        key: PlaybackCompatibilityKey,
        updatedAt: Long,
    ) {
        // Same handling as recordFailure.
        try {
            recordRuntimeExceptionDao.recordSuccess(
                deviceFingerprint = key.deviceFingerprint,
                deviceModel = key.deviceModel,
                androidSdk = key.androidSdk,
                streamType = key.streamType,
                videoMimeType = key.videoMimeType,
                resolutionBucket = key.resolutionBucket,
                decoderName = key.decoderName,
                surfaceType = key.surfaceType,
                timestamp = updatedAt,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("PlaybackCompat", "recordSuccess failed (diagnostic row lost)", e)
        }
    }

    /** Deletes records older than [cutoff], then trims the table to [keep] rows. */
    suspend fun pruneOldRecords(keep: Int, cutoff: Long) {
        // The age cut runs before the count cap, so the cap of keep rows applies only to rows that
        // survive the cutoff.
        recordRuntimeExceptionDao.pruneBeforeTimestamp(cutoff)
        recordRuntimeExceptionDao.prune(limit = keep)
    }

    private companion object {
        /**
         * Passed as keep when pruning after each recorded failure.
         */
        const val RUNTIME_EXCEPTION_DIAGNOSTIC_BUFFER_SIZE = 250

        // 90 days
        const val RUNTIME_EXCEPTION_DIAGNOSTIC_TTL_MILLIS = 7_776_000_000L
    }
}
