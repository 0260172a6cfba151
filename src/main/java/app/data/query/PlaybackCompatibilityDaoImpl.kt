package app.data.query

import androidx.room.EntityInsertAdapter
import app.data.dao.savePlaybackCompatibilityRecord
import app.data.dao.savePlaybackCompatibilityRecordWithCodec
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.PlaybackCompatibilityRecordEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [PlaybackCompatibilityDao]. */
public class PlaybackCompatibilityDaoImpl(
    __db: RoomDatabase,
) : PlaybackCompatibilityDao {
    private val __db: RoomDatabase = __db

    /** The database the query and write lambdas of app.data.dao run on. */
    public val database: RoomDatabase get() = __db

    internal val __insertAdapter: EntityInsertAdapter<PlaybackCompatibilityRecordEntity> =
        object : EntityInsertAdapter<PlaybackCompatibilityRecordEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `playback_compatibility_records` (`id`,`device_fingerprint`,`device_model`,`android_sdk`,`stream_type`,`video_mime_type`,`resolution_bucket`,`decoder_name`,`surface_type`,`failure_type`,`last_failed_at`,`last_succeeded_at`,`failure_count`,`success_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: PlaybackCompatibilityRecordEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.deviceFingerprint)
                statement.bindText(3, entity.deviceModel)
                statement.bindLong(4, entity.androidSdk.toLong())
                statement.bindText(5, entity.streamType)
                statement.bindText(6, entity.videoMimeType)
                statement.bindText(7, entity.resolutionBucket)
                statement.bindText(8, entity.decoderName)
                statement.bindText(9, entity.surfaceType)
                statement.bindText(10, entity.failureType)
                statement.bindLong(11, entity.lastFailedAt)
                statement.bindLong(12, entity.lastSucceededAt)
                statement.bindLong(13, entity.failureCount.toLong())
                statement.bindLong(14, entity.successCount.toLong())
            }
        }

    /** Reads every row of a `SELECT * FROM playback_compatibility_records` statement. */
    private fun readRows(_stmt: SQLiteStatement): List<PlaybackCompatibilityRecordEntity> {
        val _c0 = getColumnIndexOrThrow(_stmt, "id")
        val _c1 = getColumnIndexOrThrow(_stmt, "device_fingerprint")
        val _c2 = getColumnIndexOrThrow(_stmt, "device_model")
        val _c3 = getColumnIndexOrThrow(_stmt, "android_sdk")
        val _c4 = getColumnIndexOrThrow(_stmt, "stream_type")
        val _c5 = getColumnIndexOrThrow(_stmt, "video_mime_type")
        val _c6 = getColumnIndexOrThrow(_stmt, "resolution_bucket")
        val _c7 = getColumnIndexOrThrow(_stmt, "decoder_name")
        val _c8 = getColumnIndexOrThrow(_stmt, "surface_type")
        val _c9 = getColumnIndexOrThrow(_stmt, "failure_type")
        val _c10 = getColumnIndexOrThrow(_stmt, "last_failed_at")
        val _c11 = getColumnIndexOrThrow(_stmt, "last_succeeded_at")
        val _c12 = getColumnIndexOrThrow(_stmt, "failure_count")
        val _c13 = getColumnIndexOrThrow(_stmt, "success_count")
        val _result = ArrayList<PlaybackCompatibilityRecordEntity>()
        while (_stmt.step()) {
            _result.add(PlaybackCompatibilityRecordEntity(id = _stmt.getLong(_c0), deviceFingerprint = _stmt.getText(_c1), deviceModel = _stmt.getText(_c2), androidSdk = _stmt.getLong(_c3).toInt(), streamType = _stmt.getText(_c4), videoMimeType = _stmt.getText(_c5), resolutionBucket = _stmt.getText(_c6), decoderName = _stmt.getText(_c7), surfaceType = _stmt.getText(_c8), failureType = _stmt.getText(_c9), lastFailedAt = _stmt.getLong(_c10), lastSucceededAt = _stmt.getLong(_c11), failureCount = _stmt.getLong(_c12).toInt(), successCount = _stmt.getLong(_c13).toInt()))
        }
        return _result
    }

    override suspend fun insert(entity: PlaybackCompatibilityRecordEntity): Long =
        performSuspending(__db, false, true) { _connection -> __insertAdapter.insertAndReturnId(_connection, entity) }

    override suspend fun getForDevice(deviceFingerprint: String): List<PlaybackCompatibilityRecordEntity> {
        val _sql = "SELECT * FROM playback_compatibility_records WHERE device_fingerprint = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, deviceFingerprint)
                readRows(_stmt)
            }
        }
    }

    override suspend fun getKnownBadRecords(
        deviceFingerprint: String, deviceModel: String, streamType: String, videoMimeType: String,
    ): List<PlaybackCompatibilityRecordEntity> {
        val _sql = "SELECT * FROM playback_compatibility_records WHERE device_fingerprint = ? AND device_model = ? AND stream_type = ? AND video_mime_type = ? AND failure_count > 0 ORDER BY last_failed_at DESC"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, deviceFingerprint)
                _stmt.bindText(2, deviceModel)
                _stmt.bindText(3, streamType)
                _stmt.bindText(4, videoMimeType)
                readRows(_stmt)
            }
        }
    }

    override suspend fun pruneBeforeTimestamp(cutoff: Long) {
        val _sql = "DELETE FROM playback_compatibility_records WHERE MAX(last_failed_at, last_succeeded_at) < ?"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, cutoff)
                _stmt.step()
            }
        }
    }

    override suspend fun prune(limit: Int) {
        val _sql = "DELETE FROM playback_compatibility_records WHERE id NOT IN (SELECT id FROM playback_compatibility_records ORDER BY MAX(last_failed_at, last_succeeded_at) DESC LIMIT ?)"
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, limit.toLong())
                _stmt.step()
            }
        }
    }

    override suspend fun recordFailure(
        deviceFingerprint: String, deviceModel: String, androidSdk: Int, streamType: String, videoMimeType: String,
        resolutionBucket: String, decoderName: String, surfaceType: String, failureType: String, timestamp: Long,
    ) = savePlaybackCompatibilityRecord(
        this, deviceFingerprint, deviceModel, androidSdk, streamType, videoMimeType,
        resolutionBucket, decoderName, surfaceType, failureType, timestamp,
    )

    override suspend fun recordSuccess(
        deviceFingerprint: String, deviceModel: String, androidSdk: Int, streamType: String, videoMimeType: String,
        resolutionBucket: String, decoderName: String, surfaceType: String, timestamp: Long,
    ) = savePlaybackCompatibilityRecordWithCodec(
        this, deviceFingerprint, deviceModel, androidSdk, streamType, videoMimeType,
        resolutionBucket, decoderName, surfaceType, timestamp,
    )
}
