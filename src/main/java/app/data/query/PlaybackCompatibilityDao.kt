package app.data.query

import com.bririro.data.local.entity.PlaybackCompatibilityRecordEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the playback_compatibility_records table. */
interface PlaybackCompatibilityDao {
    suspend fun insert(entity: PlaybackCompatibilityRecordEntity): Long

    suspend fun getForDevice(deviceFingerprint: String): List<PlaybackCompatibilityRecordEntity>
}
