/*
 * Reads and writes one provider's sync metadata through Room, converting between the SyncMetadata
 * model and SyncMetadataEntity. Both methods cast the DAO to ChannelSync and run a prepared query
 * object through performSuspending. Reads run read-only with no transaction, and writes run
 * writable inside one.
 */
package app.library.browse

import androidx.room.util.performSuspending
import app.data.query.DaoWriteAction
import app.data.query.SyncMetadataDao
import app.data.query.ChannelSync
import app.data.query.SyncMetadataCallable
import app.domain.repository.ProviderRepository2
import app.epg.mapper.toSyncMetadata
import com.bririro.data.local.entity.SyncMetadataEntity
import com.bririro.domain.model.SyncMetadata

class SyncMetadataRepository(
    val database: SyncMetadataDao,
) : ProviderRepository2 {
    override suspend fun getSyncMetadata(providerId: Long): SyncMetadata? {
        // The cast assumes the Room implementation of the DAO and throws ClassCastException for any
        // other.
        val cache = database as ChannelSync
        val query = SyncMetadataCallable(
            providerId,
            29,
        )
        // The untyped result is cast to a nullable entity, and a missing row makes the method
        // return null instead of a model.
        val entity = performSuspending(cache.database, true, false, query) as SyncMetadataEntity?
        if (entity != null) {
            return entity.toSyncMetadata()
        }
        return null
    }
    /**
     * Builds an entity from the model and writes it with DaoWriteAction in a writable transaction.
     * Whether an existing row for the provider is replaced depends on DaoWriteAction.
     */
    override suspend fun saveSyncMetadata(metadata: SyncMetadata) {
        // Fields are copied one to one, so a field added to the model is not stored unless it is
        // added here too. movieSyncMode is stored as its enum constant name, so renaming a
        // constant changes what is written.
        val entity = SyncMetadataEntity(
            providerId = metadata.providerId,
            lastLiveSync = metadata.lastLiveSync,
            lastLiveSuccess = metadata.lastLiveSuccess,
            lastMovieSync = metadata.lastMovieSync,
            lastSeriesSync = metadata.lastSeriesSync,
            lastSeriesSuccess = metadata.lastSeriesSuccess,
            lastEpgSync = metadata.lastEpgSync,
            lastEpgSuccess = metadata.lastEpgSuccess,
            lastMovieAttempt = metadata.lastMovieAttempt,
            lastMovieSuccess = metadata.lastMovieSuccess,
            lastMoviePartial = metadata.lastMoviePartial,
            liveCount = metadata.liveCount,
            movieCount = metadata.movieCount,
            seriesCount = metadata.seriesCount,
            epgCount = metadata.epgCount,
            lastSyncStatus = metadata.lastSyncStatus,
            movieSyncMode = metadata.movieSyncMode.name,
            movieWarningsCount = metadata.movieWarningsCount,
            movieCatalogStale = metadata.movieCatalogStale,
            liveAvoidFullUntil = metadata.liveAvoidFullUntil,
            movieAvoidFullUntil = metadata.movieAvoidFullUntil,
            seriesAvoidFullUntil = metadata.seriesAvoidFullUntil,
            liveSequentialFailuresRemembered = metadata.liveSequentialFailuresRemembered,
            liveHealthySyncStreak = metadata.liveHealthySyncStreak,
            movieParallelFailuresRemembered = metadata.movieParallelFailuresRemembered,
            movieHealthySyncStreak = metadata.movieHealthySyncStreak,
            seriesSequentialFailuresRemembered = metadata.seriesSequentialFailuresRemembered,
            seriesHealthySyncStreak = metadata.seriesHealthySyncStreak,
        )
        val cache = database as ChannelSync
        // The write goes through the same cast cache as reads, so this path fails the same way
        // when the DAO is not a ChannelSync.
        performSuspending(cache.database, false, true, DaoWriteAction(cache, 15, entity))
    }
}
