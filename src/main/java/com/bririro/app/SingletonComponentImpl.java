/*
 * Root of the application's object graph. It owns one provider per app-wide service, and most are
 * wrapped in DoubleCheck so that each service is built on first request and then shared. It also
 * offers shortcuts that obtain data-access objects from the single shared database. The
 * constructor only wires providers. DoubleCheck does not call the wrapped factory until its own
 * get is first called. Child components come from retainedComponentBuilder and
 * serviceComponentBuilder, and both are handed this component.
 */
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

public final class SingletonComponentImpl extends AppSingletonComponent {
    /**
     * Same reference as this. It is passed as the component argument to every ProviderFactory and
     * to both child builders.
     */
    public final SingletonComponentImpl self;

    public final ApplicationContextModule applicationContextModule;

    /**
     * Read by every DAO method below. The constructor stores this same DoubleCheck in
     * databaseProvider as well, so both fields return one database object.
     */
    public final Provider bririRoDatabaseProvider;

    /**
     * One DoubleCheck instance is stored in three fields: this one,
     * contentSettingsRepositoryProvider and parentalStoreProvider. All three names yield the same
     * object, and reassigning only one of them would break that sharing.
     */
    public final Provider preferencesRepositoryProvider;

    public final Provider okHttpClientProvider;

    public final Provider httpConnectivityCheckerProvider;

    public final Provider playbackCompatibilityRepositoryProvider;

    public final Provider mainPlayerEngineProvider;

    public final Provider playbackControllerProvider;

    public final Provider jsonProvider;

    public final Provider stalkerApiServiceProvider;

    public final Provider m3uParserProvider;

    public final Provider xmltvParserProvider;

    public final Provider transactionRunnerProvider;

    public final Provider epgMappingResolverProvider;

    public final Provider epgSourceRepositoryProvider;

    public final Provider repositoryScopeProvider;

    public final Provider epgRepositoryProvider;

    public final Provider appEventBusProvider;

    public final Provider syncMetadataRepositoryProvider;

    public final Provider syncManagerProvider;

    public final Provider favoriteRepositoryProvider;

    public final Provider contentIndexProvider;

    public final Provider xtreamApiServiceProvider;

    public final Provider providerRepositoryProvider;

    public final Provider navigationEventsProvider;

    public final Provider localDiscoveryBackendProvider;

    public final Provider remoteDiscoveryBackendProvider;

    public final Provider discoveryBackendProvider;

    public final Provider discoveryClientProvider;

    public final Provider discoveryServiceProvider;

    public final Provider gsonProvider;

    public final Provider xtreamHttpProbeProvider;

    public final Provider playbackUrlResolverProvider;

    public final Provider recordingSourceResolverProvider;

    public final Provider hlsRecorderProvider;

    public final Provider directStreamRecorderProvider;

    public final Provider recordingStorageManagerProvider;

    public final Provider recordingManagerProvider;

    public final Provider reminderNotifierProvider;

    public final Provider reminderSchedulerProvider;

    public final Provider reminderManagerProvider;

    public final Provider providerDataCleanerProvider;

    public final Provider playbackHistoryRepositoryProvider;

    public final Provider watchNextPublisherProvider;

    public final Provider movieRepositoryProvider;

    public final Provider seriesRepositoryProvider;

    public final Provider homeScreenPublisherProvider;

    public final Provider parentalControlManagerProvider;

    public final Provider channelRepositoryProvider;

    public final Provider syncControllerProvider;

    public final Provider deviceInfoProviderProvider;

    public final Provider networkMonitorProvider;

    public final Provider combinedM3uRepositoryProvider;

    /**
     * Typed as ProviderFactory rather than Provider because it holds the factory directly, with no
     * DoubleCheck around it. Whether repeated get calls share an object therefore depends only on
     * ProviderFactory.
     */
    public final ProviderFactory auxiliaryPlayerEngineProvider;

    public final Provider categoryRepositoryProvider;

    public final Provider themeStateProvider;

    public final Provider playbackQueueProvider;

    public final Provider searchStateRepositoryProvider;

    public final Provider mdbCollectionsRepositoryProvider;

    public final Provider espnApiServiceProvider;

    public final Provider sportsRepositoryProvider;

    public final Provider widgetControllerProvider;

    public final Provider listStateProvider;

    public final Provider sessionStoreProvider;

    public final Provider pairingClientProvider;

    public final Provider yahooOkHttpClientProvider;

    public final Provider yahooFantasyApiProvider;

    public final Provider yahooTokenStoreProvider;

    public final Provider yahooFantasyRepositoryProvider;

    public final Provider yahooFantasyServiceProvider;

    public final Provider fantasyProviderProvider;

    public final Provider imageCacheManagerProvider;

    public final Provider backupManagerProvider;

    public final Provider syncSchedulerProvider;

    public final Provider discoveryApiProvider;

    public final Provider sportsPreferencesProvider;

    public final Provider jolpicaApiServiceProvider;

    public final Provider f1RepositoryProvider;

    public final Provider openF1DataSourceProvider;

    public final Provider f1LiveRepositoryProvider;

    public final Provider sportsEventCacheProvider;

    public final Provider vpnManagerProvider;

    public final Provider vpnCredentialStoreProvider;

    public final Provider vpnProfileRepositoryProvider;

    public final Provider vpnProvisioningClientProvider;

    public final Provider duckTvVpnApiProvider;

    public final Provider torGuardVpnApiProvider;

    public final Provider vpnProvisionerProvider;

    public final Provider castManagerProvider;

    /**
     * A chained assignment such as a = b = DoubleCheck.provider(...) stores one wrapper in both
     * fields, which is how several bindings share one instance. The integers given to
     * ProviderFactory cover 0 through 87, each exactly once. They are not assigned in field order:
     * for example, 9 for jsonProvider is wired just before 8 for stalkerApiServiceProvider. The
     * next unused integer is 88.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
        this.self = this;
        this.applicationContextModule = applicationContextModuleParam;
        // Database binding. Reads through either field build the database on the first get and
        // reuse it after that.
        this.bririRoDatabaseProvider = this.databaseProvider = DoubleCheck.provider(new ProviderFactory(self, 1));
        this.preferencesRepositoryProvider = this.contentSettingsRepositoryProvider = this.parentalStoreProvider = DoubleCheck.provider(new ProviderFactory(self, 0));
        this.okHttpClientProvider = DoubleCheck.provider(new ProviderFactory(self, 3));
        this.httpConnectivityCheckerProvider = DoubleCheck.provider(new ProviderFactory(self, 2));
        this.playbackCompatibilityRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 6));
        // The main player engine and the player callbacks share one wrapper, so a request for the
        // callbacks returns the engine object itself.
        this.mainPlayerEngineProvider = this.playerCallbacksProvider = DoubleCheck.provider(new ProviderFactory(self, 5));
        this.playbackControllerProvider = DoubleCheck.provider(new ProviderFactory(self, 4));
        this.jsonProvider = DoubleCheck.provider(new ProviderFactory(self, 9));
        this.stalkerApiServiceProvider = DoubleCheck.provider(new ProviderFactory(self, 8));
        this.m3uParserProvider = DoubleCheck.provider(new ProviderFactory(self, 10));
        this.xmltvParserProvider = DoubleCheck.provider(new ProviderFactory(self, 12));
        this.transactionRunnerProvider = DoubleCheck.provider(new ProviderFactory(self, 13));
        this.epgMappingResolverProvider = DoubleCheck.provider(new ProviderFactory(self, 15));
        this.epgSourceRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 14));
        this.repositoryScopeProvider = DoubleCheck.provider(new ProviderFactory(self, 16));
        this.epgRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 11));
        this.appEventBusProvider = DoubleCheck.provider(new ProviderFactory(self, 17));
        // Sync metadata and settings data come from one wrapper, and thus from one object.
        this.syncMetadataRepositoryProvider = this.settingsDataRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 18));
        // syncManagerProvider and channelSyncServiceProvider likewise share one object.
        this.syncManagerProvider = this.channelSyncServiceProvider = DoubleCheck.provider(new ProviderFactory(self, 7));
        this.favoriteRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 20));
        this.contentIndexProvider = DoubleCheck.provider(new ProviderFactory(self, 19));
        this.xtreamApiServiceProvider = DoubleCheck.provider(new ProviderFactory(self, 22));
        this.providerRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 21));
        this.navigationEventsProvider = DoubleCheck.provider(new ProviderFactory(self, 23));
        this.localDiscoveryBackendProvider = DoubleCheck.provider(new ProviderFactory(self, 26));
        this.remoteDiscoveryBackendProvider = DoubleCheck.provider(new ProviderFactory(self, 27));
        this.discoveryBackendProvider = DoubleCheck.provider(new ProviderFactory(self, 25));
        this.discoveryClientProvider = DoubleCheck.provider(new ProviderFactory(self, 28));
        this.discoveryServiceProvider = DoubleCheck.provider(new ProviderFactory(self, 24));
        this.gsonProvider = DoubleCheck.provider(new ProviderFactory(self, 30));
        this.xtreamHttpProbeProvider = DoubleCheck.provider(new ProviderFactory(self, 33));
        this.playbackUrlResolverProvider = DoubleCheck.provider(new ProviderFactory(self, 32));
        this.recordingSourceResolverProvider = DoubleCheck.provider(new ProviderFactory(self, 31));
        this.hlsRecorderProvider = DoubleCheck.provider(new ProviderFactory(self, 34));
        this.directStreamRecorderProvider = DoubleCheck.provider(new ProviderFactory(self, 35));
        this.recordingStorageManagerProvider = DoubleCheck.provider(new ProviderFactory(self, 36));
        this.recordingManagerProvider = DoubleCheck.provider(new ProviderFactory(self, 29));
        this.reminderNotifierProvider = DoubleCheck.provider(new ProviderFactory(self, 38));
        this.reminderSchedulerProvider = DoubleCheck.provider(new ProviderFactory(self, 39));
        this.reminderManagerProvider = DoubleCheck.provider(new ProviderFactory(self, 37));
        this.providerDataCleanerProvider = DoubleCheck.provider(new ProviderFactory(self, 40));
        this.playbackHistoryRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 42));
        this.watchNextPublisherProvider = DoubleCheck.provider(new ProviderFactory(self, 41));
        this.movieRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 44));
        this.seriesRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 45));
        this.homeScreenPublisherProvider = DoubleCheck.provider(new ProviderFactory(self, 43));
        // The same sharing applies on this line and the later chained lines. The pairs are
        // parental control with channelStateStoreProvider, combinedM3uRepositoryProvider with
        // liveSourceRepositoryProvider, yahooTokenStoreProvider with yahooSessionStoreProvider,
        // yahooFantasyRepositoryProvider with yahooClientProvider, sportsPreferencesProvider with
        // spoilerShieldStoreProvider, sportsEventCacheProvider with categoryItemCollectorProvider,
        // and vpnCredentialStoreProvider with vpnPreferencesProvider.
        this.parentalControlManagerProvider = this.channelStateStoreProvider = DoubleCheck.provider(new ProviderFactory(self, 48));
        this.channelRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 47));
        this.syncControllerProvider = DoubleCheck.provider(new ProviderFactory(self, 46));
        this.deviceInfoProviderProvider = DoubleCheck.provider(new ProviderFactory(self, 49));
        this.networkMonitorProvider = DoubleCheck.provider(new ProviderFactory(self, 50));
        this.combinedM3uRepositoryProvider = this.liveSourceRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 51));
        // This is the one provider in the constructor that skips DoubleCheck, so nothing in this
        // class caches what its get returns.
        this.auxiliaryPlayerEngineProvider = new ProviderFactory(self, 52);
        this.categoryRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 53));
        this.themeStateProvider = DoubleCheck.provider(new ProviderFactory(self, 54));
        this.playbackQueueProvider = DoubleCheck.provider(new ProviderFactory(self, 55));
        this.searchStateRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 56));
        this.mdbCollectionsRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 57));
        this.espnApiServiceProvider = DoubleCheck.provider(new ProviderFactory(self, 59));
        this.sportsRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 58));
        this.widgetControllerProvider = DoubleCheck.provider(new ProviderFactory(self, 60));
        this.listStateProvider = DoubleCheck.provider(new ProviderFactory(self, 61));
        this.sessionStoreProvider = DoubleCheck.provider(new ProviderFactory(self, 62));
        this.pairingClientProvider = DoubleCheck.provider(new ProviderFactory(self, 63));
        this.yahooOkHttpClientProvider = DoubleCheck.provider(new ProviderFactory(self, 68));
        this.yahooFantasyApiProvider = DoubleCheck.provider(new ProviderFactory(self, 67));
        this.yahooTokenStoreProvider = this.yahooSessionStoreProvider = DoubleCheck.provider(new ProviderFactory(self, 69));
        this.yahooFantasyRepositoryProvider = this.yahooClientProvider = DoubleCheck.provider(new ProviderFactory(self, 66));
        this.yahooFantasyServiceProvider = DoubleCheck.provider(new ProviderFactory(self, 65));
        this.fantasyProviderProvider = DoubleCheck.provider(new ProviderFactory(self, 64));
        this.imageCacheManagerProvider = DoubleCheck.provider(new ProviderFactory(self, 70));
        this.backupManagerProvider = DoubleCheck.provider(new ProviderFactory(self, 71));
        this.syncSchedulerProvider = DoubleCheck.provider(new ProviderFactory(self, 72));
        this.discoveryApiProvider = DoubleCheck.provider(new ProviderFactory(self, 73));
        this.sportsPreferencesProvider = this.spoilerShieldStoreProvider = DoubleCheck.provider(new ProviderFactory(self, 74));
        this.jolpicaApiServiceProvider = DoubleCheck.provider(new ProviderFactory(self, 76));
        this.f1RepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 75));
        this.openF1DataSourceProvider = DoubleCheck.provider(new ProviderFactory(self, 78));
        this.f1LiveRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 77));
        this.sportsEventCacheProvider = this.categoryItemCollectorProvider = DoubleCheck.provider(new ProviderFactory(self, 79));
        this.vpnManagerProvider = DoubleCheck.provider(new ProviderFactory(self, 80));
        this.vpnCredentialStoreProvider = this.vpnPreferencesProvider = DoubleCheck.provider(new ProviderFactory(self, 82));
        this.vpnProfileRepositoryProvider = DoubleCheck.provider(new ProviderFactory(self, 81));
        this.vpnProvisioningClientProvider = DoubleCheck.provider(new ProviderFactory(self, 85));
        this.duckTvVpnApiProvider = DoubleCheck.provider(new ProviderFactory(self, 84));
        this.torGuardVpnApiProvider = DoubleCheck.provider(new ProviderFactory(self, 86));
        this.vpnProvisionerProvider = DoubleCheck.provider(new ProviderFactory(self, 83));
        this.castManagerProvider = DoubleCheck.provider(new ProviderFactory(self, 87));
    }

    /**
     * Each call fetches the database through the cached provider and calls provideCategoryDao on
     * DatabaseModule.INSTANCE again. The DAO is not stored here. checkNotNullFromProvides throws
     * NullPointerException if the module returns null, instead of handing null to the caller.
     */
    public final CategoryDao categoryDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        CategoryDao categoryDao = DatabaseModule.INSTANCE.provideCategoryDao(database);
        Preconditions.checkNotNullFromProvides(categoryDao);
        return categoryDao;
    }

    /**
     * Same three steps as categoryDao: shared database, module call, null check. Only the DAO type
     * and the module method differ, and the same holds for each DAO method below.
     */
    public final ChannelDao channelDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        ChannelDao channelDao = DatabaseModule.INSTANCE.provideChannelDao(database);
        Preconditions.checkNotNullFromProvides(channelDao);
        return channelDao;
    }

    public final EpisodeDao episodeDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        EpisodeDao episodeDao = DatabaseModule.INSTANCE.provideEpisodeDao(database);
        Preconditions.checkNotNullFromProvides(episodeDao);
        return episodeDao;
    }

    public final FavoriteDao favoriteDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        FavoriteDao favoriteDao = DatabaseModule.INSTANCE.provideFavoriteDao(database);
        Preconditions.checkNotNullFromProvides(favoriteDao);
        return favoriteDao;
    }

    public final MovieDao movieDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        MovieDao movieDao = DatabaseModule.INSTANCE.provideMovieDao(database);
        Preconditions.checkNotNullFromProvides(movieDao);
        return movieDao;
    }

    /**
     * The null check runs on every call, so a module that returns null fails at the call site each
     * time rather than once at construction.
     */
    public final PlaybackHistoryDao playbackHistoryDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        PlaybackHistoryDao playbackHistoryDao = DatabaseModule.INSTANCE.providePlaybackHistoryDao(database);
        Preconditions.checkNotNullFromProvides(playbackHistoryDao);
        return playbackHistoryDao;
    }

    public final ProgramDao programDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        ProgramDao programDao = DatabaseModule.INSTANCE.provideProgramDao(database);
        Preconditions.checkNotNullFromProvides(programDao);
        return programDao;
    }

    public final ProviderDao providerDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        ProviderDao providerDao = DatabaseModule.INSTANCE.provideProviderDao(database);
        Preconditions.checkNotNullFromProvides(providerDao);
        return providerDao;
    }

    public final SeriesDao seriesDao() {
        BririRoDatabase database = (BririRoDatabase) bririRoDatabaseProvider.get();
        SeriesDao seriesDao = DatabaseModule.INSTANCE.provideSeriesDao(database);
        Preconditions.checkNotNullFromProvides(seriesDao);
        return seriesDao;
    }

    /**
     * Every call returns a new retained-component builder tied to this component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(3, self);
    }

    /**
     * A new service builder on every call, also given this component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(4, self);
    }

    /**
     * Returns an empty immutable set, so no entries are supplied and callers cannot add any.
     */
    @Override
    public Set getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }
}
