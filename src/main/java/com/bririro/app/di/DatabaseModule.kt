package com.bririro.app.di

import android.content.Context
import androidx.room.Room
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
import com.bririro.data.local.BririRoDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Room database and its DAOs. The database file is ducktv.db (BririRoApp moves an older
 * bririro.db to that name at start).
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): BririRoDatabase =
        Room.databaseBuilder(context, BririRoDatabase::class.java, BririRoDatabase.DATABASE_NAME)
            .addMigrations(BririRoDatabase.MIGRATION_1_2, BririRoDatabase.MIGRATION_2_3)
            .fallbackToDestructiveMigration(true)
            .build()

    @Provides
    fun provideProviderDao(database: BririRoDatabase): ProviderDao = database.providerDao()

    @Provides
    fun provideChannelDao(database: BririRoDatabase): ChannelDao = database.channelDao()

    @Provides
    fun provideCategoryDao(database: BririRoDatabase): CategoryDao = database.categoryDao()

    @Provides
    fun provideFavoriteDao(database: BririRoDatabase): FavoriteDao = database.favoriteDao()

    @Provides
    fun provideEpisodeDao(database: BririRoDatabase): EpisodeDao = database.episodeDao()

    @Provides
    fun provideMovieDao(database: BririRoDatabase): MovieDao = database.movieDao()

    @Provides
    fun provideSeriesDao(database: BririRoDatabase): SeriesDao = database.seriesDao()

    @Provides
    fun provideProgramDao(database: BririRoDatabase): ProgramDao = database.programDao()

    @Provides
    fun providePlaybackHistoryDao(database: BririRoDatabase): PlaybackHistoryDao = database.playbackHistoryDao()

    @Provides
    fun provideSearchHistoryDao(database: BririRoDatabase): SearchHistoryDao = database.searchHistoryDao()

    @Provides
    fun provideSyncMetadataDao(database: BririRoDatabase): SyncMetadataDao = database.syncMetadataDao()

    @Provides
    fun provideChannelPreferenceDao(database: BririRoDatabase): ChannelPreferenceDao = database.channelPreferenceDao()

    @Provides
    fun provideVirtualGroupDao(database: BririRoDatabase): VirtualGroupDao = database.virtualGroupDao()

    @Provides
    fun provideEpgSourceDao(database: BririRoDatabase): EpgSourceDao = database.epgSourceDao()

    @Provides
    fun provideProviderEpgSourceDao(database: BririRoDatabase): ProviderEpgSourceDao = database.providerEpgSourceDao()

    @Provides
    fun provideChannelEpgMappingDao(database: BririRoDatabase): ChannelEpgMappingDao = database.channelEpgMappingDao()

    @Provides
    fun provideEpgChannelDao(database: BririRoDatabase): EpgChannelDao = database.epgChannelDao()

    @Provides
    fun provideEpgProgrammeDao(database: BririRoDatabase): EpgProgrammeDao = database.epgProgrammeDao()

    @Provides
    fun provideProgramReminderDao(database: BririRoDatabase): ProgramReminderDao = database.programReminderDao()

    @Provides
    fun provideRecordingRunDao(database: BririRoDatabase): RecordingRunDao = database.recordingRunDao()

    @Provides
    fun provideRecordingScheduleDao(database: BririRoDatabase): RecordingScheduleDao = database.recordingScheduleDao()

    @Provides
    fun provideRecordingStorageDao(database: BririRoDatabase): RecordingStorageDao = database.recordingStorageDao()

    @Provides
    fun provideTmdbIdentityDao(database: BririRoDatabase): TmdbIdentityDao = database.tmdbIdentityDao()

    @Provides
    fun providePlaybackCompatibilityDao(database: BririRoDatabase): PlaybackCompatibilityDao = database.playbackCompatibilityDao()

    @Provides
    fun provideProgramStageDao(database: BririRoDatabase): ProgramStageDao = database.programStageDao()

    @Provides
    fun provideMovieCategoryHydrationDao(database: BririRoDatabase): MovieCategoryHydrationDao = database.movieCategoryHydrationDao()

    @Provides
    fun provideSeriesCategoryHydrationDao(database: BririRoDatabase): SeriesCategoryHydrationDao = database.seriesCategoryHydrationDao()

    @Provides
    fun provideCombinedM3uProfileDao(database: BririRoDatabase): CombinedM3uProfileDao = database.combinedM3uProfileDao()

    @Provides
    fun provideCombinedM3uProfileMemberDao(database: BririRoDatabase): CombinedM3uProfileMemberDao = database.combinedM3uProfileMemberDao()

    @Provides
    fun provideCatalogSyncDao(database: BririRoDatabase): CatalogSyncDao = database.catalogSyncDao()
}
