package com.bririro.app;

import android.support.v4.media.session.ProviderSupport;

import checks.ProvidedChecks;
import collect.ConstantsHolder;
import collect.ReadOnlySet;
import dao.CategoryDao;
import dao.ChannelDao;
import dao.EpisodeDao;
import dao.FavoriteDao;
import dao.MovieDao;
import dao.PlaybackHistoryDao;
import dao.ProgramDao;
import dao.ProviderDao;
import dao.SeriesDao;
import inject.DoubleCheckProvider;
import inject.Provider2;
import lifecycle.ActivityRetainedComponentBuilderImpl;
import service.ServiceCBuilder;

import com.bririro.app.di.DatabaseModule;
import com.bririro.data.local.BririRoDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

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

    public final Provider2 bririRoDatabaseProvider;

    public final Provider2 provideInternalI18nHttpClientProvider;

    public final Provider2 provideLiveTvHttpClientProvider;

    public final Provider2 provideMovieMetadataHttpClientProvider;

    public final Provider2 provideInternalI18nProvider;

    public final Provider2 provideValidateXtreamUseCaseProvider;

    public final Provider2 provideIdentityReconciliationStartupExecutorProvider;

    public final Provider2 provideNotificationNavigationControllerProvider;

    public final Provider2 provideResolveChannelLogoUseCaseProvider;

    public final Provider2 provideTmdbInternalI18nOverrideProvider;

    public final Provider2 provideTmdbInternalI18nVoteProvider;

    public final Provider2 provideTelemetryReporterProvider;

    public final Provider2 provideContentStoreProvider;

    public final Provider2 provideContentSearchRepositoryProvider;

    public final Provider2 provideInternalI18nProvider2;

    public final Provider2 provideResolveChannelLogoUseCaseProvider2;

    public final Provider2 provideResolveImageUseCaseProvider;

    public final Provider2 provideProviderDaoProvider;

    public final Provider2 provideCategoryDaoProvider;

    public final Provider2 provideMovieDaoProvider;

    public final Provider2 provideSeriesDaoProvider;

    public final Provider2 provideFavoriteDaoProvider;

    public final Provider2 provideRecentChannelDaoProvider;

    public final Provider2 provideChannelDaoProvider;

    public final Provider2 provideEpisodeDaoProvider;

    public final Provider2 provideHiddenChannelSettingDaoProvider;

    public final Provider2 provideChannelWatchHistoryDaoProvider;

    public final Provider2 provideSyncMetadataDaoProvider;

    public final Provider2 provideXtreamDeviceQuotaDaoProvider;

    public final Provider2 provideChannelReminderDaoProvider;

    public final Provider2 provideNicknameDaoProvider;

    public final Provider2 provideProgramDaoProvider;

    public final Provider2 provideCategoryContentDaoProvider;

    public final Provider2 provideDownloadDaoProvider;

    public final Provider2 deviceProfileDaoProvider;

    public final Provider2 provideScreenRecordingDaoProvider;

    public final Provider2 provideDatabaseProvider;

    public final Provider2 provideMultiViewSessionDaoProvider;

    public final Provider2 provideDynamicMultiViewSessionDaoProvider;

    public final Provider2 provideCrossProviderDuplicateGroupDaoProvider;

    public final Provider2 provideAlternativeStreamDaoProvider;

    public final Provider2 provideAutoTuneStrategyDaoProvider;

    public final Provider2 provideAutoTuneFeedbackDaoProvider;

    public final Provider2 provideAutoTuneOutcomeRecorderProvider;

    public final Provider2 provideIdentityMaintenanceRunnerProvider;

    public final Provider2 provideStartupMetricsTrackerProvider;

    public final Provider2 providePlayerDataSourceFactoryProvider;

    public final Provider2 provideMultiViewRestoreUseCaseProvider;

    public final Provider2 provideSyncManagerProvider;

    public final Provider2 provideXtreamDeviceRegistrationManagerProvider;

    public final Provider2 provideLauncherImpressionTrackerProvider;

    public final Provider2 provideXtreamDeviceRegistrationMaintenanceWorkSchedulerProvider;

    public final ProviderFactory provideImportStageProvider;

    public final Provider2 provideProviderRepositoryProvider;

    public final Provider2 provideContinueWatchingRepositoryProvider;

    public final Provider2 provideStartupSyncCoordinatorProvider;

    public final Provider2 provideRecommendationHistoryRepositoryProvider;

    public final Provider2 provideVodStartupSupportProvider;

    public final Provider2 provideSportsMatchRepositoryProvider;

    public final Provider2 provideSportsOutcomeRepositoryProvider;

    public final Provider2 provideSportsInjuryRepositoryProvider;

    public final Provider2 provideSearchRepositoryProvider;

    public final Provider2 provideStartupImportExecutorProvider;

    public final Provider2 provideNotificationPresentationHelperProvider;

    public final Provider2 provideCategoryRepositoryProvider;

    public final Provider2 provideMovieRepositoryProvider;

    public final Provider2 provideSeriesRepositoryProvider;

    public final Provider2 provideChannelReminderRepositoryProvider;

    public final Provider2 provideEpgRepositoryProvider;

    public final Provider2 providePlaybackHistoryRepositoryProvider;

    public final Provider2 provideNotificationRepositoryProvider;

    public final Provider2 provideEntitlementRepositoryProvider;

    public final Provider2 provideTmdbApiHttpClientProvider;

    public final Provider2 provideInternalI18nHttpClientProvider2;

    public final Provider2 provideLiveTvHttpClientProvider2;

    public final Provider2 provideMovieMetadataHttpClientProvider2;

    public final Provider2 provideInternalI18nProvider3;

    public final Provider2 provideValidateXtreamUseCaseProvider2;

    public final Provider2 provideIdentityReconciliationStartupExecutorProvider2;

    public final Provider2 provideNotificationNavigationControllerProvider2;

    public final Provider2 provideResolveChannelLogoUseCaseProvider3;

    public final Provider2 provideTmdbInternalI18nOverrideProvider2;

    public final Provider2 provideTmdbInternalI18nVoteProvider2;

    public final Provider2 provideTelemetryReporterProvider2;

    public final Provider2 provideContentStoreProvider2;

    public final Provider2 provideContentSearchRepositoryProvider2;

    public final Provider2 provideInternalI18nProvider4;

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
        this.bririRoDatabaseProvider = ProviderSupport.providerFor(this, 1);
        this.provideInternalI18nHttpClientProvider = ProviderSupport.providerFor(this, 0);
        this.provideLiveTvHttpClientProvider = ProviderSupport.providerFor(this, 3);
        this.provideMovieMetadataHttpClientProvider = ProviderSupport.providerFor(this, 2);
        this.provideInternalI18nProvider = ProviderSupport.providerFor(this, 6);
        this.provideValidateXtreamUseCaseProvider = ProviderSupport.providerFor(this, 5);
        this.provideIdentityReconciliationStartupExecutorProvider = ProviderSupport.providerFor(this, 4);
        this.provideNotificationNavigationControllerProvider = ProviderSupport.providerFor(this, 9);
        this.provideResolveChannelLogoUseCaseProvider = ProviderSupport.providerFor(this, 8);
        this.provideTmdbInternalI18nOverrideProvider = ProviderSupport.providerFor(this, 10);
        this.provideTmdbInternalI18nVoteProvider = ProviderSupport.providerFor(this, 12);
        this.provideTelemetryReporterProvider = ProviderSupport.providerFor(this, 13);
        this.provideContentStoreProvider = ProviderSupport.providerFor(this, 15);
        this.provideContentSearchRepositoryProvider = ProviderSupport.providerFor(this, 14);
        this.provideInternalI18nProvider2 = ProviderSupport.providerFor(this, 16);
        this.provideResolveChannelLogoUseCaseProvider2 = ProviderSupport.providerFor(this, 11);
        this.provideResolveImageUseCaseProvider = ProviderSupport.providerFor(this, 17);
        this.provideProviderDaoProvider = ProviderSupport.providerFor(this, 18);
        this.provideCategoryDaoProvider = ProviderSupport.providerFor(this, 7);
        this.provideMovieDaoProvider = ProviderSupport.providerFor(this, 20);
        this.provideSeriesDaoProvider = ProviderSupport.providerFor(this, 19);
        this.provideFavoriteDaoProvider = ProviderSupport.providerFor(this, 22);
        this.provideRecentChannelDaoProvider = ProviderSupport.providerFor(this, 21);
        this.provideChannelDaoProvider = ProviderSupport.providerFor(this, 23);
        this.provideEpisodeDaoProvider = ProviderSupport.providerFor(this, 26);
        // From here on, DAOs are wrapped in a double-check provider, so each one is created once
        // and then reused. Providers built with providerFor above have no such wrapper in this
        // class.
        this.provideHiddenChannelSettingDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 27));
        this.provideChannelWatchHistoryDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 25));
        this.provideSyncMetadataDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 28));
        this.provideXtreamDeviceQuotaDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 24));
        this.provideChannelReminderDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 30));
        this.provideNicknameDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 33));
        this.provideProgramDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 32));
        this.provideCategoryContentDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 31));
        this.provideDownloadDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 34));
        this.deviceProfileDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 35));
        this.provideScreenRecordingDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 36));
        // This has its own cached provider with a different binding number from the database
        // provider used by the DAO accessor methods.
        this.provideDatabaseProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 29));
        this.provideMultiViewSessionDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 38));
        this.provideDynamicMultiViewSessionDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 39));
        this.provideCrossProviderDuplicateGroupDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 37));
        this.provideAlternativeStreamDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 40));
        this.provideAutoTuneStrategyDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 42));
        this.provideAutoTuneFeedbackDaoProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 41));
        this.provideAutoTuneOutcomeRecorderProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 44));
        this.provideIdentityMaintenanceRunnerProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 45));
        this.provideStartupMetricsTrackerProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 43));
        this.providePlayerDataSourceFactoryProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 48));
        this.provideMultiViewRestoreUseCaseProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 47));
        this.provideSyncManagerProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 46));
        this.provideXtreamDeviceRegistrationManagerProvider = DoubleCheckProvider.wrap(new ProviderFactory(self, 49));
        this.provideLauncherImpressionTrackerProvider = ProviderSupport.providerFor(this, 50);
        this.provideXtreamDeviceRegistrationMaintenanceWorkSchedulerProvider = ProviderSupport.providerFor(this, 51);
        // This field is left unwrapped and typed as ProviderFactory, so each get builds a new
        // object instead of returning a cached one.
        this.provideImportStageProvider = new ProviderFactory(self, 52);
        this.provideProviderRepositoryProvider = ProviderSupport.providerFor(this, 53);
        this.provideContinueWatchingRepositoryProvider = ProviderSupport.providerFor(this, 54);
        this.provideStartupSyncCoordinatorProvider = ProviderSupport.providerFor(this, 55);
        this.provideRecommendationHistoryRepositoryProvider = ProviderSupport.providerFor(this, 56);
        this.provideVodStartupSupportProvider = ProviderSupport.providerFor(this, 57);
        this.provideSportsMatchRepositoryProvider = ProviderSupport.providerFor(this, 59);
        this.provideSportsOutcomeRepositoryProvider = ProviderSupport.providerFor(this, 58);
        this.provideSportsInjuryRepositoryProvider = ProviderSupport.providerFor(this, 60);
        this.provideSearchRepositoryProvider = ProviderSupport.providerFor(this, 61);
        this.provideStartupImportExecutorProvider = ProviderSupport.providerFor(this, 62);
        this.provideNotificationPresentationHelperProvider = ProviderSupport.providerFor(this, 63);
        this.provideCategoryRepositoryProvider = ProviderSupport.providerFor(this, 68);
        this.provideMovieRepositoryProvider = ProviderSupport.providerFor(this, 67);
        this.provideSeriesRepositoryProvider = ProviderSupport.providerFor(this, 69);
        this.provideChannelReminderRepositoryProvider = ProviderSupport.providerFor(this, 66);
        this.provideEpgRepositoryProvider = ProviderSupport.providerFor(this, 65);
        this.providePlaybackHistoryRepositoryProvider = ProviderSupport.providerFor(this, 64);
        this.provideNotificationRepositoryProvider = ProviderSupport.providerFor(this, 70);
        this.provideEntitlementRepositoryProvider = ProviderSupport.providerFor(this, 71);
        this.provideTmdbApiHttpClientProvider = ProviderSupport.providerFor(this, 72);
        this.provideInternalI18nHttpClientProvider2 = ProviderSupport.providerFor(this, 73);
        this.provideLiveTvHttpClientProvider2 = ProviderSupport.providerFor(this, 74);
        // The numbered duplicates from here down use bindings different from the first set, and
        // these ones are cached.
        this.provideMovieMetadataHttpClientProvider2 = DoubleCheckProvider.wrap(new ProviderFactory(self, 76));
        this.provideInternalI18nProvider3 = DoubleCheckProvider.wrap(new ProviderFactory(self, 75));
        this.provideValidateXtreamUseCaseProvider2 = DoubleCheckProvider.wrap(new ProviderFactory(self, 78));
        this.provideIdentityReconciliationStartupExecutorProvider2 = DoubleCheckProvider.wrap(new ProviderFactory(self, 77));
        this.provideNotificationNavigationControllerProvider2 = DoubleCheckProvider.wrap(new ProviderFactory(self, 79));
        this.provideResolveChannelLogoUseCaseProvider3 = DoubleCheckProvider.wrap(new ProviderFactory(self, 80));
        this.provideTmdbInternalI18nOverrideProvider2 = DoubleCheckProvider.wrap(new ProviderFactory(self, 82));
        this.provideTmdbInternalI18nVoteProvider2 = DoubleCheckProvider.wrap(new ProviderFactory(self, 81));
        this.provideTelemetryReporterProvider2 = DoubleCheckProvider.wrap(new ProviderFactory(self, 85));
        this.provideContentStoreProvider2 = DoubleCheckProvider.wrap(new ProviderFactory(self, 84));
        this.provideContentSearchRepositoryProvider2 = DoubleCheckProvider.wrap(new ProviderFactory(self, 86));
        this.provideInternalI18nProvider4 = DoubleCheckProvider.wrap(new ProviderFactory(self, 83));
    }

    /**
     * Creates a new DAO on every call using the shared database. The DAO is not cached. The check
     * fails if the module returns null, so a null is never passed on to a caller.
     */
    public final CategoryDao categoryDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        CategoryDao categoryDao = DatabaseModule.INSTANCE.provideCategoryDao(database);
        ProvidedChecks.checkProvided(categoryDao);
        return categoryDao;
    }

    /**
     * Same steps as categoryDao: fetch the shared database, make the DAO, reject null.
     */
    public final ChannelDao channelDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        ChannelDao channelDao = DatabaseModule.INSTANCE.provideChannelDao(database);
        ProvidedChecks.checkProvided(channelDao);
        return channelDao;
    }

    /**
     * Each call makes a new DAO object. Only the database under it is shared.
     */
    public final EpisodeDao episodeDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        EpisodeDao episodeDao = DatabaseModule.INSTANCE.provideEpisodeDao(database);
        ProvidedChecks.checkProvided(episodeDao);
        return episodeDao;
    }

    /**
     * Fails at once on a null DAO instead of returning it to a consumer.
     */
    public final FavoriteDao favoriteDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        FavoriteDao favoriteDao = DatabaseModule.INSTANCE.provideFavoriteDao(database);
        ProvidedChecks.checkProvided(favoriteDao);
        return favoriteDao;
    }

    /**
     * Same pattern: the database comes from the provider, the DAO is made fresh each call and
     * checked for null.
     */
    public final MovieDao movieDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        MovieDao movieDao = DatabaseModule.INSTANCE.provideMovieDao(database);
        ProvidedChecks.checkProvided(movieDao);
        return movieDao;
    }

    /**
     * The module method name differs from the other DAOs here, but the null check is the same.
     */
    public final PlaybackHistoryDao playbackHistoryDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        PlaybackHistoryDao playbackHistoryDao = DatabaseModule.INSTANCE.providePlaybackHistoryDao(database);
        ProvidedChecks.checkProvided(playbackHistoryDao);
        return playbackHistoryDao;
    }

    /**
     * The program DAO is also cached by its double-check field. This accessor doesn't use that
     * cache.
     */
    public final ProgramDao programDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        ProgramDao programDao = DatabaseModule.INSTANCE.provideProgramDao(database);
        ProvidedChecks.checkProvided(programDao);
        return programDao;
    }

    /**
     * Not cached, unlike the double-check provider fields above.
     */
    public final ProviderDao providerDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        ProviderDao providerDao = DatabaseModule.INSTANCE.provideProviderDao(database);
        ProvidedChecks.checkProvided(providerDao);
        return providerDao;
    }

    /**
     * Series DAO built on each call and checked for null before it is returned.
     */
    public final SeriesDao seriesDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        SeriesDao seriesDao = DatabaseModule.INSTANCE.provideSeriesDao(database);
        ProvidedChecks.checkProvided(seriesDao);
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
        // This read of the constant is never used. It only loads the holder class.
        int tableSizeLimit = ConstantsHolder.tableSizeLimit;
        return ReadOnlySet.EMPTY;
    }
}
