package com.bririro.app;

import app.data.query.CategoryDao;
import app.data.query.ChannelDao;
import app.data.query.EpisodeDao;
import app.data.query.FavoriteDao;
import app.data.query.MovieDao;
import app.data.query.PlaybackHistoryDao;
import app.data.query.ProgramDao;
import app.data.query.ProviderDao;
import app.data.query.SeriesDao;

import com.google.common.collect.ImmutableSet;

import com.bririro.app.di.DatabaseModule;
import com.bririro.data.local.BririRoDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

/**
 * Application-wide root component. Every other component is built from it, and each provider field
 * is created once here in the constructor.
 */
public final class SingletonComponentImpl extends AppSingletonComponent {
    /**
     * Used where a provider or child builder needs the owning component. It always refers to this
     * instance.
     */
    public final SingletonComponentImpl self;

    public final ApplicationContextModule applicationContextModule;

    public final Provider bririRoDatabaseProvider;

    public final Provider provideInternalI18nHttpClientProvider;

    public final Provider provideLiveTvHttpClientProvider;

    public final Provider provideMovieMetadataHttpClientProvider;

    public final Provider provideInternalI18nProvider;

    public final Provider provideValidateXtreamUseCaseProvider;

    public final Provider provideIdentityReconciliationStartupExecutorProvider;

    public final Provider provideNotificationNavigationControllerProvider;

    public final Provider provideResolveChannelLogoUseCaseProvider;

    public final Provider provideTmdbInternalI18nOverrideProvider;

    public final Provider provideTmdbInternalI18nVoteProvider;

    public final Provider provideTelemetryReporterProvider;

    public final Provider provideContentStoreProvider;

    public final Provider provideContentSearchRepositoryProvider;

    public final Provider provideInternalI18nProvider2;

    public final Provider provideResolveChannelLogoUseCaseProvider2;

    public final Provider provideResolveImageUseCaseProvider;

    public final Provider provideProviderDaoProvider;

    public final Provider provideCategoryDaoProvider;

    public final Provider provideMovieDaoProvider;

    public final Provider provideSeriesDaoProvider;

    public final Provider provideFavoriteDaoProvider;

    public final Provider provideRecentChannelDaoProvider;

    public final Provider provideChannelDaoProvider;

    public final Provider provideEpisodeDaoProvider;

    public final Provider provideHiddenChannelSettingDaoProvider;

    public final Provider provideChannelWatchHistoryDaoProvider;

    public final Provider provideSyncMetadataDaoProvider;

    public final Provider provideXtreamDeviceQuotaDaoProvider;

    public final Provider provideChannelReminderDaoProvider;

    public final Provider provideNicknameDaoProvider;

    public final Provider provideProgramDaoProvider;

    public final Provider provideCategoryContentDaoProvider;

    public final Provider provideDownloadDaoProvider;

    public final Provider deviceProfileDaoProvider;

    public final Provider provideScreenRecordingDaoProvider;

    public final Provider provideDatabaseProvider;

    public final Provider provideMultiViewSessionDaoProvider;

    public final Provider provideDynamicMultiViewSessionDaoProvider;

    public final Provider provideCrossProviderDuplicateGroupDaoProvider;

    public final Provider provideAlternativeStreamDaoProvider;

    public final Provider provideAutoTuneStrategyDaoProvider;

    public final Provider provideAutoTuneFeedbackDaoProvider;

    public final Provider provideAutoTuneOutcomeRecorderProvider;

    public final Provider provideIdentityMaintenanceRunnerProvider;

    public final Provider provideStartupMetricsTrackerProvider;

    public final Provider providePlayerDataSourceFactoryProvider;

    public final Provider provideMultiViewRestoreUseCaseProvider;

    public final Provider provideSyncManagerProvider;

    public final Provider provideXtreamDeviceRegistrationManagerProvider;

    public final Provider provideLauncherImpressionTrackerProvider;

    public final Provider provideXtreamDeviceRegistrationMaintenanceWorkSchedulerProvider;

    public final ProviderFactory provideImportStageProvider;

    public final Provider provideProviderRepositoryProvider;

    public final Provider provideContinueWatchingRepositoryProvider;

    public final Provider provideStartupSyncCoordinatorProvider;

    public final Provider provideRecommendationHistoryRepositoryProvider;

    public final Provider provideVodStartupSupportProvider;

    public final Provider provideSportsMatchRepositoryProvider;

    public final Provider provideSportsOutcomeRepositoryProvider;

    public final Provider provideSportsInjuryRepositoryProvider;

    public final Provider provideSearchRepositoryProvider;

    public final Provider provideStartupImportExecutorProvider;

    public final Provider provideNotificationPresentationHelperProvider;

    public final Provider provideCategoryRepositoryProvider;

    public final Provider provideMovieRepositoryProvider;

    public final Provider provideSeriesRepositoryProvider;

    public final Provider provideChannelReminderRepositoryProvider;

    public final Provider provideEpgRepositoryProvider;

    public final Provider providePlaybackHistoryRepositoryProvider;

    public final Provider provideNotificationRepositoryProvider;

    public final Provider provideEntitlementRepositoryProvider;

    public final Provider provideTmdbApiHttpClientProvider;

    public final Provider provideInternalI18nHttpClientProvider2;

    public final Provider provideLiveTvHttpClientProvider2;

    public final Provider provideMovieMetadataHttpClientProvider2;

    public final Provider provideInternalI18nProvider3;

    public final Provider provideValidateXtreamUseCaseProvider2;

    public final Provider provideIdentityReconciliationStartupExecutorProvider2;

    public final Provider provideNotificationNavigationControllerProvider2;

    public final Provider provideResolveChannelLogoUseCaseProvider3;

    public final Provider provideTmdbInternalI18nOverrideProvider2;

    public final Provider provideTmdbInternalI18nVoteProvider2;

    public final Provider provideTelemetryReporterProvider2;

    public final Provider provideContentStoreProvider2;

    public final Provider provideContentSearchRepositoryProvider2;

    public final Provider provideInternalI18nProvider4;

    /**
     * The numbers passed to providerFor and ProviderFactory pick which binding each provider
     * builds. The order of assignment here doesn't follow those numbers, so match by number, not
     * position. Each number must stay unique across all fields, or two providers would build the
     * same binding.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
        this.self = this;
        this.applicationContextModule = applicationContextModuleParam;
        // The database provider is set up before any DAO accessor below can run, because those
        // accessors all call its get.
        this.bririRoDatabaseProvider = DoubleCheck.provider(new ProviderFactory(self, 1));
        this.provideInternalI18nHttpClientProvider = DoubleCheck.provider(new ProviderFactory(self, 0));
        this.provideLiveTvHttpClientProvider = DoubleCheck.provider(new ProviderFactory(self, 3));
        this.provideMovieMetadataHttpClientProvider = DoubleCheck.provider(new ProviderFactory(self, 2));
        this.provideInternalI18nProvider = DoubleCheck.provider(new ProviderFactory(self, 6));
        this.provideValidateXtreamUseCaseProvider = DoubleCheck.provider(new ProviderFactory(self, 5));
        this.provideIdentityReconciliationStartupExecutorProvider = DoubleCheck.provider(new ProviderFactory(self, 4));
        this.provideNotificationNavigationControllerProvider = DoubleCheck.provider(new ProviderFactory(self, 9));
        this.provideResolveChannelLogoUseCaseProvider = DoubleCheck.provider(new ProviderFactory(self, 8));
        this.provideTmdbInternalI18nOverrideProvider = DoubleCheck.provider(new ProviderFactory(self, 10));
        this.provideTmdbInternalI18nVoteProvider = DoubleCheck.provider(new ProviderFactory(self, 12));
        this.provideTelemetryReporterProvider = DoubleCheck.provider(new ProviderFactory(self, 13));
        this.provideContentStoreProvider = DoubleCheck.provider(new ProviderFactory(self, 15));
        this.provideContentSearchRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 14));
        this.provideInternalI18nProvider = DoubleCheck.provider(new ProviderFactory(self, 16));
        this.provideResolveChannelLogoUseCaseProvider = DoubleCheck.provider(new ProviderFactory(self, 11));
        this.provideResolveImageUseCaseProvider = DoubleCheck.provider(new ProviderFactory(self, 17));
        this.provideProviderDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 18));
        this.provideCategoryDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 7));
        this.provideMovieDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 20));
        this.provideSeriesDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 19));
        this.provideFavoriteDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 22));
        this.provideRecentChannelDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 21));
        this.provideChannelDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 23));
        this.provideEpisodeDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 26));
        // From here on, DAOs are wrapped in a double-check provider, so each one is created once
        // and then reused. Providers built with providerFor above have no such wrapper in this
        // class.
        this.provideHiddenChannelSettingDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 27));
        this.provideChannelWatchHistoryDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 25));
        this.provideSyncMetadataDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 28));
        this.provideXtreamDeviceQuotaDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 24));
        this.provideChannelReminderDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 30));
        this.provideNicknameDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 33));
        this.provideProgramDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 32));
        this.provideCategoryContentDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 31));
        this.provideDownloadDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 34));
        this.deviceProfileDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 35));
        this.provideScreenRecordingDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 36));
        // This has its own cached provider with a different binding number from the database
        // provider used by the DAO accessor methods.
        this.provideDatabaseProvider = DoubleCheck.provider(new ProviderFactory(self, 29));
        this.provideMultiViewSessionDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 38));
        this.provideDynamicMultiViewSessionDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 39));
        this.provideCrossProviderDuplicateGroupDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 37));
        this.provideAlternativeStreamDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 40));
        this.provideAutoTuneStrategyDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 42));
        this.provideAutoTuneFeedbackDaoProvider = DoubleCheck.provider(new ProviderFactory(self, 41));
        this.provideAutoTuneOutcomeRecorderProvider = DoubleCheck.provider(new ProviderFactory(self, 44));
        this.provideIdentityMaintenanceRunnerProvider = DoubleCheck.provider(new ProviderFactory(self, 45));
        this.provideStartupMetricsTrackerProvider = DoubleCheck.provider(new ProviderFactory(self, 43));
        this.providePlayerDataSourceFactoryProvider = DoubleCheck.provider(new ProviderFactory(self, 48));
        this.provideMultiViewRestoreUseCaseProvider = DoubleCheck.provider(new ProviderFactory(self, 47));
        this.provideSyncManagerProvider = DoubleCheck.provider(new ProviderFactory(self, 46));
        this.provideXtreamDeviceRegistrationManagerProvider = DoubleCheck.provider(new ProviderFactory(self, 49));
        this.provideLauncherImpressionTrackerProvider = DoubleCheck.provider(new ProviderFactory(self, 50));
        this.provideXtreamDeviceRegistrationMaintenanceWorkSchedulerProvider = DoubleCheck.provider(new ProviderFactory(self, 51));
        // This field is left unwrapped and typed as ProviderFactory, so each get builds a new
        // object instead of returning a cached one.
        this.provideImportStageProvider = new ProviderFactory(self, 52);
        this.provideProviderRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 53));
        this.provideContinueWatchingRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 54));
        this.provideStartupSyncCoordinatorProvider = DoubleCheck.provider(new ProviderFactory(self, 55));
        this.provideRecommendationHistoryRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 56));
        this.provideVodStartupSupportProvider = DoubleCheck.provider(new ProviderFactory(self, 57));
        this.provideSportsMatchRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 59));
        this.provideSportsOutcomeRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 58));
        this.provideSportsInjuryRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 60));
        this.provideSearchRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 61));
        this.provideStartupImportExecutorProvider = DoubleCheck.provider(new ProviderFactory(self, 62));
        this.provideNotificationPresentationHelperProvider = DoubleCheck.provider(new ProviderFactory(self, 63));
        this.provideCategoryRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 68));
        this.provideMovieRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 67));
        this.provideSeriesRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 69));
        this.provideChannelReminderRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 66));
        this.provideEpgRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 65));
        this.providePlaybackHistoryRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 64));
        this.provideNotificationRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 70));
        this.provideEntitlementRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 71));
        this.provideTmdbApiHttpClientProvider = DoubleCheck.provider(new ProviderFactory(self, 72));
        this.provideInternalI18nHttpClientProvider = DoubleCheck.provider(new ProviderFactory(self, 73));
        this.provideLiveTvHttpClientProvider = DoubleCheck.provider(new ProviderFactory(self, 74));
        // The numbered duplicates from here down use bindings different from the first set, and
        // these ones are cached.
        this.provideMovieMetadataHttpClientProvider = DoubleCheck.provider(new ProviderFactory(self, 76));
        this.provideInternalI18nProvider3 = DoubleCheck.provider(new ProviderFactory(self, 75));
        this.provideValidateXtreamUseCaseProvider = DoubleCheck.provider(new ProviderFactory(self, 78));
        this.provideIdentityReconciliationStartupExecutorProvider = DoubleCheck.provider(new ProviderFactory(self, 77));
        this.provideNotificationNavigationControllerProvider = DoubleCheck.provider(new ProviderFactory(self, 79));
        this.provideResolveChannelLogoUseCaseProvider3 = DoubleCheck.provider(new ProviderFactory(self, 80));
        this.provideTmdbInternalI18nOverrideProvider = DoubleCheck.provider(new ProviderFactory(self, 82));
        this.provideTmdbInternalI18nVoteProvider = DoubleCheck.provider(new ProviderFactory(self, 81));
        this.provideTelemetryReporterProvider = DoubleCheck.provider(new ProviderFactory(self, 85));
        this.provideContentStoreProvider = DoubleCheck.provider(new ProviderFactory(self, 84));
        this.provideContentSearchRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 86));
        this.provideInternalI18nProvider4 = DoubleCheck.provider(new ProviderFactory(self, 83));
    }

    /**
     * Creates a new DAO on every call using the shared database. The DAO is not cached. The check
     * fails if the module returns null, so a null is never passed on to a caller.
     */
    public final CategoryDao categoryDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        CategoryDao categoryDao = DatabaseModule.INSTANCE.provideCategoryDao(database);
        Preconditions.checkNotNullFromProvides(categoryDao);
        return categoryDao;
    }

    /**
     * Same steps as categoryDao: fetch the shared database, make the DAO, reject null.
     */
    public final ChannelDao channelDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        ChannelDao channelDao = DatabaseModule.INSTANCE.provideChannelDao(database);
        Preconditions.checkNotNullFromProvides(channelDao);
        return channelDao;
    }

    /**
     * Each call makes a new DAO object. Only the database under it is shared.
     */
    public final EpisodeDao episodeDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        EpisodeDao episodeDao = DatabaseModule.INSTANCE.provideEpisodeDao(database);
        Preconditions.checkNotNullFromProvides(episodeDao);
        return episodeDao;
    }

    /**
     * Fails at once on a null DAO instead of returning it to a consumer.
     */
    public final FavoriteDao favoriteDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        FavoriteDao favoriteDao = DatabaseModule.INSTANCE.provideFavoriteDao(database);
        Preconditions.checkNotNullFromProvides(favoriteDao);
        return favoriteDao;
    }

    /**
     * Same pattern: the database comes from the provider, the DAO is made fresh each call and
     * checked for null.
     */
    public final MovieDao movieDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        MovieDao movieDao = DatabaseModule.INSTANCE.provideMovieDao(database);
        Preconditions.checkNotNullFromProvides(movieDao);
        return movieDao;
    }

    /**
     * The module method name differs from the other DAOs here, but the null check is the same.
     */
    public final PlaybackHistoryDao playbackHistoryDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        PlaybackHistoryDao playbackHistoryDao = DatabaseModule.INSTANCE.providePlaybackHistoryDao(database);
        Preconditions.checkNotNullFromProvides(playbackHistoryDao);
        return playbackHistoryDao;
    }

    /**
     * The program DAO is also cached by its double-check field. This accessor doesn't use that
     * cache.
     */
    public final ProgramDao programDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        ProgramDao programDao = DatabaseModule.INSTANCE.provideProgramDao(database);
        Preconditions.checkNotNullFromProvides(programDao);
        return programDao;
    }

    /**
     * Not cached, unlike the double-check provider fields above.
     */
    public final ProviderDao providerDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        ProviderDao providerDao = DatabaseModule.INSTANCE.provideProviderDao(database);
        Preconditions.checkNotNullFromProvides(providerDao);
        return providerDao;
    }

    /**
     * Series DAO built on each call and checked for null before it is returned.
     */
    public final SeriesDao seriesDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        SeriesDao seriesDao = DatabaseModule.INSTANCE.provideSeriesDao(database);
        Preconditions.checkNotNullFromProvides(seriesDao);
        return seriesDao;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The 3 tells the builder which retained binding set to use. Keep it in step with the
        // builder's own numbering.
        return new ActivityRetainedComponentBuilderImpl(3, self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // The 4 selects the service binding set in the builder.
        return new ServiceCBuilder(4, self);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }
}
