package com.bririro.data.local

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.data.query.CatalogSyncDao
import app.data.query.CategoryDao
import app.data.query.ChannelDao
import app.data.query.ChannelEpgMappingDao
import app.data.query.ChannelPreferenceDao
import app.data.query.CombinedM3uProfileDao
import app.data.query.CombinedM3uProfileMemberDao
import app.data.query.EpgChannelDao
import app.data.query.EpgProgrammeDao
import app.data.query.EpgSourceDao
import app.data.query.EpisodeDao
import app.data.query.FavoriteDao
import app.data.query.MovieCategoryHydrationDao
import app.data.query.MovieDao
import app.data.query.PlaybackCompatibilityDao
import app.data.query.PlaybackHistoryDao
import app.data.query.ProgramDao
import app.data.query.ProgramReminderDao
import app.data.query.ProgramStageDao
import app.data.query.ProviderDao
import app.data.query.ProviderEpgSourceDao
import app.data.query.RecordingRunDao
import app.data.query.RecordingScheduleDao
import app.data.query.RecordingStorageDao
import app.data.query.SearchHistoryDao
import app.data.query.SeriesCategoryHydrationDao
import app.data.query.SeriesDao
import app.data.query.SyncMetadataDao
import app.data.query.TmdbIdentityDao
import app.data.query.VirtualGroupDao

/**
 * The app's Room database: providers, their categories, channels, movies, series and guide data,
 * favourites, history, recordings and the import stages. BririRoDatabase_Impl holds the schema
 * and the DAO implementations.
 */
abstract class BririRoDatabase : RoomDatabase() {
    abstract fun providerDao(): ProviderDao

    abstract fun channelDao(): ChannelDao

    abstract fun categoryDao(): CategoryDao

    abstract fun favoriteDao(): FavoriteDao

    abstract fun episodeDao(): EpisodeDao

    abstract fun movieDao(): MovieDao

    abstract fun seriesDao(): SeriesDao

    abstract fun programDao(): ProgramDao

    abstract fun playbackHistoryDao(): PlaybackHistoryDao

    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun syncMetadataDao(): SyncMetadataDao

    abstract fun channelPreferenceDao(): ChannelPreferenceDao

    abstract fun virtualGroupDao(): VirtualGroupDao

    abstract fun epgSourceDao(): EpgSourceDao

    abstract fun providerEpgSourceDao(): ProviderEpgSourceDao

    abstract fun channelEpgMappingDao(): ChannelEpgMappingDao

    abstract fun epgChannelDao(): EpgChannelDao

    abstract fun epgProgrammeDao(): EpgProgrammeDao

    abstract fun programReminderDao(): ProgramReminderDao

    abstract fun recordingRunDao(): RecordingRunDao

    abstract fun recordingScheduleDao(): RecordingScheduleDao

    abstract fun recordingStorageDao(): RecordingStorageDao

    abstract fun tmdbIdentityDao(): TmdbIdentityDao

    abstract fun playbackCompatibilityDao(): PlaybackCompatibilityDao

    abstract fun programStageDao(): ProgramStageDao

    abstract fun movieCategoryHydrationDao(): MovieCategoryHydrationDao

    abstract fun seriesCategoryHydrationDao(): SeriesCategoryHydrationDao

    abstract fun combinedM3uProfileDao(): CombinedM3uProfileDao

    abstract fun combinedM3uProfileMemberDao(): CombinedM3uProfileMemberDao

    abstract fun catalogSyncDao(): CatalogSyncDao

    companion object {
        const val VERSION = 3

        /** Version 2: the recording runs' error message, change times, stop and cancel times and active flag. */
        /** Version 3: how a run's capture source was found, the resolver's status, the quality asked for, manual runs. */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `resolution_mode` TEXT")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `resolver_status` TEXT")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `requested_quality` TEXT")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `is_manual` INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `error_message` TEXT")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `updated_at_ms` INTEGER")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `last_modified_ms` INTEGER")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `stopped_at_ms` INTEGER")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `ended_at` INTEGER")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `cancelled_at` INTEGER")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `is_active` INTEGER NOT NULL DEFAULT 1")
                connection.execSQL("ALTER TABLE `recording_runs` ADD COLUMN `cancelled_at_ms` INTEGER")
            }
        }

        const val DATABASE_NAME = "ducktv.db"
    }
}
