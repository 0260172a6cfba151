/*
 * Builds one dependency per call: get() switches on the fixed id given at construction and
 * constructs the binding that number selects, from 0 to 87. Each case pulls its inputs from the
 * provider fields and DAO accessors of the shared SingletonComponentImpl. Asking for one binding
 * can therefore build the bindings it depends on, in the order its arguments are read. Module
 * methods supply configured objects and are null-checked, and plain constructors supply the rest.
 * The switch caches nothing itself, so whether an instance is reused depends on how the component
 * holds this provider.
 */
package com.bririro.app;

import android.content.Context;

import com.google.gson.Gson;
import com.bririro.app.cast.CastManager;
import com.bririro.app.di.DatabaseModule;
import com.bririro.app.di.FantasyProviderModule;
import com.bririro.app.di.JolpicaModule;
import com.bririro.app.di.MdbListModule;
import com.bririro.app.di.NetworkModule;
import com.bririro.app.di.OpenF1Module;
import com.bririro.app.di.RepositoryModule;
import com.bririro.app.di.SportsModule;
import com.bririro.app.fantasy.yahoo.YahooApi;
import com.bririro.app.fantasy.yahoo.YahooFantasyModule;
import com.bririro.app.fantasy.yahoo.YahooClient;
import com.bririro.app.fantasy.yahoo.YahooFantasyProvider;
import com.bririro.app.fantasy.yahoo.YahooSessionStore;
import com.bririro.app.pairing.PairingClient;
import com.bririro.app.vpn.DuckTvVpnApi;
import com.bririro.app.vpn.TorGuardVpnApi;
import com.bririro.app.vpn.VpnProfileRepository;
import com.bririro.app.vpn.VpnPreferences;
import com.bririro.app.vpn.VpnModule;
import com.bririro.app.vpn.VpnProvisioner;
import com.bririro.app.vpn.VpnManager;
import com.bririro.data.local.BririRoDatabase;
import com.bririro.data.remote.espn.EspnService;
import com.bririro.data.remote.jolpica.JolpicaService;
import com.bririro.data.remote.mdblist.MdbCollectionsRepository;
import com.bririro.data.remote.openf1.Openf1Service;
import com.bririro.data.remote.stalker.StalkerApiService;
import com.bririro.data.remote.xtream.PlaybackUrlResolver;
import com.bririro.data.remote.xtream.XtreamApiService;
import com.bririro.data.remote.xtream.RedirectResolver;
import com.bririro.data.security.CredentialCrypto;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.data.query.CatalogSyncDao;
import app.data.query.CategoryDao;
import app.data.query.ChannelDao;
import app.data.query.ChannelEpgMappingDao;
import app.data.query.ChannelPreferenceDao;
import app.data.query.CombinedM3uProfileDao;
import app.data.query.CombinedM3uProfileMemberDao;
import app.data.query.EpgChannelDao;
import app.data.query.EpgProgrammeDao;
import app.data.query.EpgSourceDao;
import app.data.query.EpisodeDao;
import app.data.query.FavoriteDao;
import app.data.query.MovieCategoryHydrationDao;
import app.data.query.MovieDao;
import app.data.query.PlaybackCompatibilityDao;
import app.data.query.PlaybackHistoryDao;
import app.data.query.ProgramDao;
import app.data.query.ProgramReminderDao;
import app.data.query.ProgramStageDao;
import app.data.query.ProviderDao;
import app.data.query.ProviderEpgSourceDao;
import app.data.query.RecordingRunDao;
import app.data.query.RecordingScheduleDao;
import app.data.query.RecordingStorageDao;
import app.data.query.SearchHistoryDao;
import app.data.query.SeriesCategoryHydrationDao;
import app.data.query.SeriesDao;
import app.data.query.SyncMetadataDao;
import app.data.query.TmdbIdentityDao;
import app.data.query.VirtualGroupDao;

import app.device.DeviceInfoProvider;

import app.discovery.CompositeDiscoveryBackend;
import app.discovery.ContentIndex;
import app.discovery.DiscoveryApi;
import app.discovery.DiscoveryBackend;
import app.discovery.DiscoveryClient;
import app.discovery.DiscoveryService;
import app.discovery.HttpDiscoveryClient;
import app.discovery.LocalDiscoveryBackend;
import app.discovery.RemoteDiscoveryBackend;

import com.bririro.domain.repository.CategoryRepository;
import com.bririro.domain.repository.ChannelRepository;
import com.bririro.domain.repository.EpgRepository;
import com.bririro.domain.repository.EpgSourceRepository;
import app.library.browse.F1LiveRepository;
import com.bririro.domain.repository.F1Repository;
import com.bririro.domain.repository.FavoriteRepository;
import com.bririro.domain.repository.MovieRepository;
import app.library.browse.PlaybackCompatibilityRepository;
import com.bririro.domain.repository.PlaybackHistoryRepository;
import com.bririro.domain.repository.ProviderRepository;
import app.library.browse.SeriesRepository;
import com.bririro.domain.repository.SportsRepository;
import app.library.browse.SyncMetadataRepository;

import app.epg.EpgMappingResolver;

import app.events.AppEventBus;

import app.sports.redzone.FantasyProvider;

import app.images.ImageCacheManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import app.launcher.HomeScreenPublisher;
import app.launcher.WatchNextPublisher;

import com.bririro.app.managers.BackupManager;
import app.recording.RecordingManager;
import com.bririro.app.managers.ReminderManager;

import app.navigation.NavigationEvents;

import app.network.HttpConnectivityChecker;
import app.network.NetworkMonitor;

import app.notification.ReminderNotifier;
import app.notification.ReminderScheduler;

import okhttp3.OkHttpClient;

import com.bririro.app.managers.ChannelStateStore;

import app.m3u.M3uParser;
import app.xmltv.XmltvParser;

import app.playback.ListState;
import app.playback.PlaybackController;
import app.playback.PlaybackQueue;

import app.playback.PlayerEngine;

import app.settings.PreferencesRepository;

import app.recording.DirectStreamRecorder;
import app.recording.HlsRecorder;
import app.recording.RecordingSourceResolver;
import app.recording.RecordingStorageManager;

import app.library.browse.CategoryRepositoryImpl;
import app.library.browse.ChannelRepositoryImpl;
import app.library.browse.LiveSourceRepositoryImpl;
import app.library.browse.EpgRepositoryImpl;
import app.library.browse.EpgSourceRepositoryImpl;
import app.library.browse.FavoritesRepositoryImpl;
import app.library.browse.MovieRepositoryImpl;
import app.library.browse.PlaybackHistoryRepositoryImpl;
import app.library.browse.ProviderRepositoryImpl;
import com.bririro.domain.repository.SearchStateRepository;
import app.library.browse.SeriesRepositoryImpl;

import app.session.SessionStore;

import app.sports.ui.TrackedGamesStore;
import app.sports.ui.SpoilerShieldStore;

import app.sync.ProviderDataCleaner;
import app.sync.SyncManager;
import app.sync.SyncScheduler;

import app.ui.theme.ThemeState;

import com.bririro.data.local.DatabaseTransactionRunner;
import com.bririro.data.local.TransactionRunner;

import app.player.SyncController;

import app.widget.WidgetController;

/**
 * Switching provider of the singleton component: builds the binding selected by {@code id}.
 */
public final class ProviderFactory implements Provider {
    /**
     * The shared graph that every case reads its dependencies from. It is held by reference, so
     * all ProviderFactory objects built over one component resolve against the same provider
     * fields and the same DAO accessors.
     */
    public final SingletonComponentImpl component;
    /**
     * Selects which binding get() builds. It is final, so one ProviderFactory stands for exactly
     * one binding for its whole life. Valid values run from 0 to 87, and anything else reaches the
     * default branch.
     */
    public final int id;

    /**
     * Stores the pair without checking the id. A bad id only shows up later, when get() is first
     * called and falls through to the AssertionError branch.
     */
    public ProviderFactory(SingletonComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    /**
     * Dispatches on id and returns a newly built object for that binding, or throws AssertionError
     * for an unknown id. Dependencies are fetched with provider get() calls and cast to their
     * expected types, so a provider field yielding another type fails here with
     * ClassCastException. For example, a factory with id 13 reads databaseProvider and returns new
     * DatabaseTransactionRunner(database), and calling get() twice on it yields two separate
     * runners.
     */
    @Override
    public final Object get() {
        int id = this.id;
        // The five module singletons are read once up front so the cases below can call module
        // methods without repeating INSTANCE. Cases that use no module simply ignore these locals.
        SportsModule sportsModule = SportsModule.INSTANCE;
        JolpicaModule jolpicaModule = JolpicaModule.INSTANCE;
        OpenF1Module openF1Module = OpenF1Module.INSTANCE;
        NetworkModule networkModule = NetworkModule.INSTANCE;
        DatabaseModule databaseModule = DatabaseModule.INSTANCE;
        switch (id) {
            // Settings repository over the channel preference and search history tables. The
            // channel repository is passed as DoubleCheck.lazy, so it is not built here. The Lazy
            // calls channelRepositoryProvider.get() only on its own first get() and returns that
            // same result afterwards. If building the channel repository needs the preferences
            // binding, this deferral keeps the two from constructing each other in a loop.
            case 0:
                {
                    Object companion = PreferencesRepository.Companion;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    // Each DAO here is obtained by asking databaseProvider for the database again
                    // and passing it to the module method. checkNotNullFromProvides throws
                    // NullPointerException if the module returned null, so a broken DAO binding
                    // fails at construction rather than at its first query.
                    ChannelPreferenceDao channelPreferenceDao = databaseModule.provideChannelPreferenceDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(channelPreferenceDao);
                    SearchHistoryDao searchHistoryDao = databaseModule.provideSearchHistoryDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(searchHistoryDao);
                    return new app.settings.ContentSettingsRepository(context, channelPreferenceDao, searchHistoryDao, DoubleCheck.lazy(this.component.channelRepositoryProvider));
                }
            case 1:
                {
                    // Opens the database from the application context. Every DAO in this switch is
                    // derived from the object databaseProvider returns, so the DAOs share one
                    // database only if that provider hands back the same instance each time.
                    BririRoDatabase database = databaseModule.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule));
                    Preconditions.checkNotNullFromProvides(database);
                    return database;
                }
            case 2:
                {
                    // The connectivity checker receives the object from okHttpClientProvider, the
                    // same field that the recorders, resolvers and API services below read. Its
                    // requests therefore use the same client configuration as those bindings.
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    return new HttpConnectivityChecker(okHttpClient);
                }
            case 3:
                {
                    // The HTTP client takes the preferences binding as an input, so building it
                    // first builds preferences. Any binding below that reads okHttpClientProvider
                    // can in turn pull preferences into existence.
                    OkHttpClient okHttpClient = networkModule.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule),
                            (PreferencesRepository) this.component.preferencesRepositoryProvider.get());
                    Preconditions.checkNotNullFromProvides(okHttpClient);
                    return okHttpClient;
                }
            case 4:
                {
                    // The controller receives whatever mainPlayerEngineProvider yields. Case 5 and
                    // case 52 build engines from identical inputs through different module
                    // methods, so which engine this controller drives is decided only by that
                    // field.
                    PlayerEngine playerEngine = (PlayerEngine) this.component.mainPlayerEngineProvider.get();
                    return new PlaybackController(playerEngine);
                }
            case 5:
                {
                    // Main player engine, built from the application context, the shared HTTP
                    // client and the playback compatibility repository. Case 52 passes the same
                    // three inputs to provideAuxiliaryPlayerEngine, so the two engines differ only
                    // in what the two module methods do with them.
                    PlayerEngine playerEngine = networkModule.provideMainPlayerEngine(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule),
                            (OkHttpClient) this.component.okHttpClientProvider.get(), (PlaybackCompatibilityRepository) this.component.playbackCompatibilityRepositoryProvider.get());
                    Preconditions.checkNotNullFromProvides(playerEngine);
                    return playerEngine;
                }
            case 6:
                {
                    // Compatibility repository over a single DAO. Both engine cases read
                    // playbackCompatibilityRepositoryProvider and cast its value to this type, so
                    // the engines cannot be built without it.
                    PlaybackCompatibilityDao playbackCompatibilityDao = databaseModule.providePlaybackCompatibilityDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(playbackCompatibilityDao);
                    return new PlaybackCompatibilityRepository(playbackCompatibilityDao);
                }
            case 7:
                {
                    // SyncManager gathers the catalog DAOs, the Stalker service, JSON, the M3U
                    // parser, both EPG repositories, HTTP, CredentialCrypto, sync metadata, the
                    // transaction runner and preferences. Arguments are fetched top to bottom, and
                    // any binding not yet held is constructed at the point it is read, in that
                    // order, before SyncManager itself exists.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    // These DAO accessors are methods on the component and are called directly.
                    // The catalog sync and TmdbIdentityDao DAOs come from the database module
                    // instead, so only those two get the explicit null check.
                    ProviderDao providerDao = this.component.providerDao();
                    ChannelDao channelDao = this.component.channelDao();
                    MovieDao movieDao = this.component.movieDao();
                    SeriesDao seriesDao = this.component.seriesDao();
                    ProgramDao programDao = this.component.programDao();
                    CategoryDao categoryDao = this.component.categoryDao();
                    CatalogSyncDao catalogSyncDao = databaseModule.provideCatalogSyncDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(catalogSyncDao);
                    TmdbIdentityDao tmdbIdentityDao = databaseModule.provideTmdbIdentityDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(tmdbIdentityDao);
                    StalkerApiService stalkerApiService = (StalkerApiService) this.component.stalkerApiServiceProvider.get();
                    Json json = (Json) this.component.jsonProvider.get();
                    M3uParser m3uParser = (M3uParser) this.component.m3uParserProvider.get();
                    EpgRepository epgRepository = (EpgRepository) this.component.epgRepositoryProvider.get();
                    EpgSourceRepository epgSourceRepository = (EpgSourceRepository) this.component.epgSourceRepositoryProvider.get();
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    CredentialCrypto crypto = (CredentialCrypto) this.component.credentialCryptoProvider.get();
                    SyncMetadataRepository syncMetadataRepository = (SyncMetadataRepository) this.component.syncMetadataRepositoryProvider.get();
                    TransactionRunner transactionRunner = (TransactionRunner) this.component.transactionRunnerProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    return new SyncManager(context, providerDao, channelDao, movieDao, seriesDao, programDao, categoryDao, catalogSyncDao, tmdbIdentityDao,
                            stalkerApiService, json, m3uParser, epgRepository, epgSourceRepository, okHttpClient, crypto, syncMetadataRepository,
                            transactionRunner, preferencesRepository);
                }
            case 8:
                {
                    // The Stalker service is built over the shared HTTP client and the JSON
                    // binding. The Xtream service and the EspnService, JolpicaService and
                    // Openf1Service bindings read the same two provider fields. They therefore
                    // share one JSON configuration whenever that provider reuses its instance.
                    StalkerApiService stalkerApiService = networkModule.provideStalkerApiService((OkHttpClient) this.component.okHttpClientProvider.get(),
                            (Json) this.component.jsonProvider.get());
                    Preconditions.checkNotNullFromProvides(stalkerApiService);
                    return stalkerApiService;
                }
            case 9:
                {
                    // The JSON binding is built from no inputs. The null check is the only
                    // validation applied before it is handed to every service that reads
                    // jsonProvider.
                    Json json = networkModule.provideXtreamJson();
                    Preconditions.checkNotNullFromProvides(json);
                    return json;
                }
            case 10:
                {
                    // M3U parser from the repository module's companion, built with no inputs.
                    // SyncManager in case 7 reads it through m3uParserProvider.
                    M3uParser m3uParser = RepositoryModule.Companion.provideM3uParser();
                    Preconditions.checkNotNullFromProvides(m3uParser);
                    return m3uParser;
                }
            case 11:
                {
                    // Programme guide repository, built from the programme and programme-stage
                    // DAOs, ChannelDao, the XMLTV parser, HTTP, the transaction runner, the EPG
                    // source repository, preferences and a CoroutineScope. The scope is read last,
                    // so it is only requested after every other input has been obtained.
                    ProgramDao programDao = this.component.programDao();
                    ProgramStageDao programStageDao = databaseModule.provideProgramStageDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(programStageDao);
                    ChannelDao channelDao = this.component.channelDao();
                    XmltvParser xmltvParser = (XmltvParser) this.component.xmltvParserProvider.get();
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    TransactionRunner transactionRunner = (TransactionRunner) this.component.transactionRunnerProvider.get();
                    EpgSourceRepository epgSourceRepository = (EpgSourceRepository) this.component.epgSourceRepositoryProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    CoroutineScope repositoryScope = (CoroutineScope) this.component.repositoryScopeProvider.get();
                    return new EpgRepositoryImpl(programDao, programStageDao, channelDao, xmltvParser, okHttpClient, transactionRunner,
                            epgSourceRepository, preferencesRepository, repositoryScope);
                }
            case 12:
                {
                    // XMLTV parser from the network module, built without inputs. Both EPG
                    // repository cases, 11 and 14, read it through xmltvParserProvider.
                    XmltvParser xmltvParser = networkModule.provideXmltvParser();
                    Preconditions.checkNotNullFromProvides(xmltvParser);
                    return xmltvParser;
                }
            case 13:
                {
                    // The transaction runner is built over the database binding. Many cases here
                    // pass it alongside DAOs taken from that same binding, so it and those DAOs
                    // address one database when databaseProvider reuses its instance.
                    BririRoDatabase database = (BririRoDatabase) this.component.databaseProvider.get();
                    return new DatabaseTransactionRunner(database);
                }
            case 14:
                {
                    // EPG source repository. It takes five EPG-related DAOs from the module, each
                    // null-checked, plus the parser, HTTP, the mapping resolver and the
                    // transaction runner. Unlike EpgRepositoryImpl in case 11, it also takes the
                    // application context, as its first argument.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    EpgSourceDao epgSourceDao = databaseModule.provideEpgSourceDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(epgSourceDao);
                    ProviderEpgSourceDao providerEpgSourceDao = databaseModule.provideProviderEpgSourceDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(providerEpgSourceDao);
                    ChannelEpgMappingDao channelEpgMappingDao = databaseModule.provideChannelEpgMappingDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(channelEpgMappingDao);
                    EpgChannelDao epgChannelDao = databaseModule.provideEpgChannelDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(epgChannelDao);
                    EpgProgrammeDao epgProgrammeDao = databaseModule.provideEpgProgrammeDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(epgProgrammeDao);
                    XmltvParser xmltvParser = (XmltvParser) this.component.xmltvParserProvider.get();
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    EpgMappingResolver epgMappingResolver = (EpgMappingResolver) this.component.epgMappingResolverProvider.get();
                    TransactionRunner transactionRunner = (TransactionRunner) this.component.transactionRunnerProvider.get();
                    return new EpgSourceRepositoryImpl(context, epgSourceDao, providerEpgSourceDao, channelEpgMappingDao, epgChannelDao, epgProgrammeDao,
                            xmltvParser, okHttpClient, epgMappingResolver, transactionRunner);
                }
            case 15:
                {
                    // The mapping resolver takes only DAOs: channel, channel-to-EPG mapping,
                    // provider EPG source, EPG channel, EPG programme and programme. It receives
                    // no HTTP client, parser or preferences from this switch.
                    ChannelDao channelDao = this.component.channelDao();
                    ChannelEpgMappingDao channelEpgMappingDao = databaseModule.provideChannelEpgMappingDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(channelEpgMappingDao);
                    ProviderEpgSourceDao providerEpgSourceDao = databaseModule.provideProviderEpgSourceDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(providerEpgSourceDao);
                    EpgChannelDao epgChannelDao = databaseModule.provideEpgChannelDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(epgChannelDao);
                    EpgProgrammeDao epgProgrammeDao = databaseModule.provideEpgProgrammeDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(epgProgrammeDao);
                    ProgramDao programDao = this.component.programDao();
                    return new EpgMappingResolver(channelDao, channelEpgMappingDao, providerEpgSourceDao, epgChannelDao, epgProgrammeDao, programDao);
                }
            case 16:
                {
                    // The CoroutineScope handed to EpgRepositoryImpl through
                    // repositoryScopeProvider. Its dispatcher and job are chosen inside
                    // provideRepositoryCoroutineScope, and the null check guards its result.
                    CoroutineScope repositoryScope = RepositoryModule.Companion.provideRepositoryCoroutineScope();
                    Preconditions.checkNotNullFromProvides(repositoryScope);
                    return repositoryScope;
                }
            case 17:
                // A fresh AppEventBus on every call to this method. Publishers and listeners
                // exchange events only if the component gives them the same instance.
                return new AppEventBus();
            case 18:
                {
                    // Sync metadata repository over one DAO. SyncManager, ProviderRepositoryImpl
                    // and MovieRepositoryImpl all receive it through
                    // syncMetadataRepositoryProvider.
                    SyncMetadataDao syncMetadataDao = databaseModule.provideSyncMetadataDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(syncMetadataDao);
                    return new SyncMetadataRepository(syncMetadataDao);
                }
            case 19:
                {
                    Object companion = ContentIndex.Companion;
                    // ContentIndex gets the provider, channel, movie, series, episode, favorite
                    // and playback history DAOs, plus the favorites repository, preferences and an
                    // HTTP client. FavoriteDao and FavoriteRepository are both passed, so
                    // favorites reach it by two routes.
                    ProviderDao providerDao = this.component.providerDao();
                    ChannelDao channelDao = this.component.channelDao();
                    MovieDao movieDao = this.component.movieDao();
                    SeriesDao seriesDao = this.component.seriesDao();
                    EpisodeDao episodeDao = this.component.episodeDao();
                    FavoriteDao favoriteDao = this.component.favoriteDao();
                    PlaybackHistoryDao playbackHistoryDao = this.component.playbackHistoryDao();
                    FavoriteRepository favoriteRepository = (FavoriteRepository) this.component.favoriteRepositoryProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    return new ContentIndex(providerDao, channelDao, movieDao, seriesDao, episodeDao, favoriteDao, playbackHistoryDao, favoriteRepository,
                            preferencesRepository, okHttpClient);
                }
            case 20:
                {
                    // Favorites repository built from the favorites DAO, the virtual group DAO and
                    // the transaction runner. ContentIndex in case 19 asks
                    // favoriteRepositoryProvider for a FavoriteRepository.
                    FavoriteDao favoriteDao = this.component.favoriteDao();
                    VirtualGroupDao virtualGroupDao = databaseModule.provideVirtualGroupDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(virtualGroupDao);
                    TransactionRunner transactionRunner = (TransactionRunner) this.component.transactionRunnerProvider.get();
                    return new FavoritesRepositoryImpl(favoriteDao, virtualGroupDao, transactionRunner);
                }
            case 21:
                {
                    // Provider repository with the provider, channel and programme DAOs, both
                    // Stalker and Xtream services, CredentialCrypto, preferences, SyncManager,
                    // sync metadata and the transaction runner. Because syncManagerProvider is
                    // read here, the first request for this repository may construct SyncManager
                    // with its full dependency list.
                    ProviderDao providerDao = this.component.providerDao();
                    ChannelDao channelDao = this.component.channelDao();
                    ProgramDao programDao = this.component.programDao();
                    StalkerApiService stalkerApiService = (StalkerApiService) this.component.stalkerApiServiceProvider.get();
                    XtreamApiService xtreamApiService = (XtreamApiService) this.component.xtreamApiServiceProvider.get();
                    CredentialCrypto crypto = (CredentialCrypto) this.component.credentialCryptoProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    SyncMetadataRepository syncMetadataRepository = (SyncMetadataRepository) this.component.syncMetadataRepositoryProvider.get();
                    TransactionRunner transactionRunner = (TransactionRunner) this.component.transactionRunnerProvider.get();
                    return new ProviderRepositoryImpl(providerDao, channelDao, programDao, stalkerApiService, xtreamApiService, crypto,
                            preferencesRepository, syncManager, syncMetadataRepository, transactionRunner);
                }
            case 22:
                {
                    // The Xtream service is built the same way as the Stalker service in case 8,
                    // from the shared HTTP client and JSON binding, but through
                    // provideXtreamApiService.
                    XtreamApiService xtreamApiService = networkModule.provideXtreamApiService((OkHttpClient) this.component.okHttpClientProvider.get(),
                            (Json) this.component.jsonProvider.get());
                    Preconditions.checkNotNullFromProvides(xtreamApiService);
                    return xtreamApiService;
                }
            case 23:
                // NavigationEvents has no dependencies. Each call to get() here returns a new
                // instance.
                return new NavigationEvents();
            case 24:
                {
                    // The discovery service combines a backend, a client, HTTP, preferences and
                    // context. HttpDiscoveryClient in case 28 also reads discoveryBackendProvider,
                    // so the service and its client see the same backend only if that provider
                    // reuses its instance.
                    DiscoveryBackend discoveryBackend = (DiscoveryBackend) this.component.discoveryBackendProvider.get();
                    DiscoveryClient discoveryClient = (DiscoveryClient) this.component.discoveryClientProvider.get();
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return new DiscoveryService(discoveryBackend, discoveryClient, okHttpClient, preferencesRepository, context);
                }
            case 25:
                {
                    // The composite wraps a local and a remote backend, which this switch builds
                    // in cases 26 and 27 from the preferences binding alone.
                    LocalDiscoveryBackend localDiscoveryBackend = (LocalDiscoveryBackend) this.component.localDiscoveryBackendProvider.get();
                    RemoteDiscoveryBackend remoteDiscoveryBackend = (RemoteDiscoveryBackend) this.component.remoteDiscoveryBackendProvider.get();
                    return new CompositeDiscoveryBackend(localDiscoveryBackend, remoteDiscoveryBackend);
                }
            case 26:
                {
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    // Both backend cases take the same single input, preferences. Anything that
                    // distinguishes local from remote lives in their own classes, not in how they
                    // are built here.
                    return new LocalDiscoveryBackend(preferencesRepository);
                }
            case 27:
                {
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    return new RemoteDiscoveryBackend(preferencesRepository);
                }
            case 28:
                {
                    Object companion = HttpDiscoveryClient.Companion;
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    DiscoveryBackend discoveryBackend = (DiscoveryBackend) this.component.discoveryBackendProvider.get();
                    return new HttpDiscoveryClient(okHttpClient, discoveryBackend);
                }
            case 29:
                {
                    // RecordingManager gathers Gson, ProviderDao, the schedule, run and storage
                    // DAOs, a source resolver, the HLS and direct-stream recorders, the storage
                    // manager and preferences. Reading recordingSourceResolverProvider can in turn
                    // require a PlaybackUrlResolver and a RedirectResolver, as cases 31 to 33
                    // show.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    Gson gson = (Gson) this.component.gsonProvider.get();
                    ProviderDao providerDao = this.component.providerDao();
                    RecordingScheduleDao recordingScheduleDao = databaseModule.provideRecordingScheduleDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(recordingScheduleDao);
                    RecordingRunDao recordingRunDao = databaseModule.provideRecordingRunDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(recordingRunDao);
                    RecordingStorageDao recordingStorageDao = databaseModule.provideRecordingStorageDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(recordingStorageDao);
                    RecordingSourceResolver recordingSourceResolver = (RecordingSourceResolver) this.component.recordingSourceResolverProvider.get();
                    HlsRecorder hlsRecorder = (HlsRecorder) this.component.hlsRecorderProvider.get();
                    DirectStreamRecorder directStreamRecorder = (DirectStreamRecorder) this.component.directStreamRecorderProvider.get();
                    RecordingStorageManager recordingStorageManager = (RecordingStorageManager) this.component.recordingStorageManagerProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    return new RecordingManager(context, gson, providerDao, recordingScheduleDao, recordingRunDao, recordingStorageDao,
                            recordingSourceResolver, hlsRecorder, directStreamRecorder, recordingStorageManager, preferencesRepository);
                }
            case 30:
                {
                    // Gson comes from the network module with no inputs. RecordingManager,
                    // YahooClient, BackupManager and both VPN API cases read it from gsonProvider.
                    Gson gson = networkModule.provideGson();
                    Preconditions.checkNotNullFromProvides(gson);
                    return gson;
                }
            case 31:
                {
                    // The recording source resolver combines HTTP, provider rows and the
                    // PlaybackUrlResolver. That is the same playbackUrlResolverProvider field the
                    // channel, movie and series repositories read.
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    ProviderDao providerDao = this.component.providerDao();
                    PlaybackUrlResolver playbackUrlResolver = (PlaybackUrlResolver) this.component.playbackUrlResolverProvider.get();
                    return new RecordingSourceResolver(okHttpClient, providerDao, playbackUrlResolver);
                }
            case 32:
                {
                    // PlaybackUrlResolver takes provider rows, CredentialCrypto, the Stalker
                    // service, preferences and a RedirectResolver. The local name xtreamHttpProbe
                    // follows the provider field the resolver comes from.
                    ProviderDao providerDao = this.component.providerDao();
                    CredentialCrypto crypto = (CredentialCrypto) this.component.credentialCryptoProvider.get();
                    StalkerApiService stalkerApiService = (StalkerApiService) this.component.stalkerApiServiceProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    RedirectResolver xtreamHttpProbe = (RedirectResolver) this.component.xtreamHttpProbeProvider.get();
                    return new PlaybackUrlResolver(providerDao, crypto, stalkerApiService, preferencesRepository, xtreamHttpProbe);
                }
            case 33:
                {
                    // The RedirectResolver is built over the shared HTTP client alone, with no
                    // other input.
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    return new RedirectResolver(okHttpClient);
                }
            case 34:
                {
                    // The HLS and direct-stream recorders each take only the shared HTTP client.
                    // Recordings therefore go through the same client that okHttpClientProvider
                    // gives every other binding here.
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    return new HlsRecorder(okHttpClient);
                }
            case 35:
                {
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    return new DirectStreamRecorder(okHttpClient);
                }
            case 36:
                {
                    // The storage manager needs only the application context. RecordingManager in
                    // case 29 receives it through recordingStorageManagerProvider.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return new RecordingStorageManager(context);
                }
            case 37:
                {
                    // The reminder manager joins the reminder table with a notifier and a
                    // scheduler. This switch builds each of those from the application context
                    // alone, in cases 38 and 39.
                    ProgramReminderDao programReminderDao = databaseModule.provideProgramReminderDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(programReminderDao);
                    ReminderNotifier reminderNotifier = (ReminderNotifier) this.component.reminderNotifierProvider.get();
                    ReminderScheduler reminderScheduler = (ReminderScheduler) this.component.reminderSchedulerProvider.get();
                    return new ReminderManager(programReminderDao, reminderNotifier, reminderScheduler);
                }
            case 38:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return new ReminderNotifier(context);
                }
            case 39:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return new ReminderScheduler(context);
                }
            case 40:
                {
                    // ProviderDataCleaner receives the database itself, DAOs for channels,
                    // programmes, EPG programmes, episodes, favorites, reminders and search
                    // history, and the SyncManager. databaseProvider is read once directly and
                    // once per module DAO, so all of these point at one database only if that
                    // provider returns one instance.
                    BririRoDatabase database = (BririRoDatabase) this.component.databaseProvider.get();
                    ChannelDao channelDao = this.component.channelDao();
                    ProgramDao programDao = this.component.programDao();
                    EpgProgrammeDao epgProgrammeDao = databaseModule.provideEpgProgrammeDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(epgProgrammeDao);
                    EpisodeDao episodeDao = this.component.episodeDao();
                    FavoriteDao favoriteDao = this.component.favoriteDao();
                    ProgramReminderDao programReminderDao = databaseModule.provideProgramReminderDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(programReminderDao);
                    SearchHistoryDao searchHistoryDao = databaseModule.provideSearchHistoryDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(searchHistoryDao);
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    return new ProviderDataCleaner(database, channelDao, programDao, epgProgrammeDao, episodeDao, favoriteDao, programReminderDao,
                            searchHistoryDao, syncManager);
                }
            case 41:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    // WatchNextPublisher works from the PlaybackHistoryRepository binding rather
                    // than from PlaybackHistoryDao, together with the application context.
                    PlaybackHistoryRepository playbackHistoryRepository = (PlaybackHistoryRepository) this.component.playbackHistoryRepositoryProvider.get();
                    return new WatchNextPublisher(context, playbackHistoryRepository);
                }
            case 42:
                {
                    // Playback history repository, built from the history DAO, preferences, the
                    // movie and episode DAOs and the transaction runner.
                    PlaybackHistoryDao playbackHistoryDao = this.component.playbackHistoryDao();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    MovieDao movieDao = this.component.movieDao();
                    EpisodeDao episodeDao = this.component.episodeDao();
                    TransactionRunner transactionRunner = (TransactionRunner) this.component.transactionRunnerProvider.get();
                    return new PlaybackHistoryRepositoryImpl(playbackHistoryDao, preferencesRepository, movieDao, episodeDao, transactionRunner);
                }
            case 43:
                {
                    Object companion = HomeScreenPublisher.Companion;
                    // HomeScreenPublisher pulls the provider, playback history, movie and series
                    // repositories. Reading providerRepositoryProvider first may construct
                    // ProviderRepositoryImpl, and through it SyncManager, before this publisher
                    // exists.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    ProviderRepository providerRepository = (ProviderRepository) this.component.providerRepositoryProvider.get();
                    PlaybackHistoryRepository playbackHistoryRepository = (PlaybackHistoryRepository) this.component.playbackHistoryRepositoryProvider.get();
                    MovieRepository movieRepository = (MovieRepository) this.component.movieRepositoryProvider.get();
                    SeriesRepository seriesRepository = (SeriesRepository) this.component.seriesRepositoryProvider.get();
                    return new HomeScreenPublisher(context, providerRepository, playbackHistoryRepository, movieRepository, seriesRepository);
                }
            case 44:
                {
                    // The movie repository takes thirteen positional arguments. These are the
                    // movie, category, provider, favorite and playback history DAOs, both
                    // services, CredentialCrypto, preferences, the URL resolver, the hydration
                    // DAO, sync metadata and the transaction runner. The order at the constructor
                    // call must match its declared parameters.
                    MovieDao movieDao = this.component.movieDao();
                    CategoryDao categoryDao = this.component.categoryDao();
                    ProviderDao providerDao = this.component.providerDao();
                    StalkerApiService stalkerApiService = (StalkerApiService) this.component.stalkerApiServiceProvider.get();
                    XtreamApiService xtreamApiService = (XtreamApiService) this.component.xtreamApiServiceProvider.get();
                    CredentialCrypto crypto = (CredentialCrypto) this.component.credentialCryptoProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    FavoriteDao favoriteDao = this.component.favoriteDao();
                    PlaybackHistoryDao playbackHistoryDao = this.component.playbackHistoryDao();
                    PlaybackUrlResolver playbackUrlResolver = (PlaybackUrlResolver) this.component.playbackUrlResolverProvider.get();
                    MovieCategoryHydrationDao movieCategoryHydrationDao = databaseModule.provideMovieCategoryHydrationDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(movieCategoryHydrationDao);
                    SyncMetadataRepository syncMetadataRepository = (SyncMetadataRepository) this.component.syncMetadataRepositoryProvider.get();
                    TransactionRunner transactionRunner = (TransactionRunner) this.component.transactionRunnerProvider.get();
                    return new MovieRepositoryImpl(movieDao, categoryDao, providerDao, stalkerApiService, xtreamApiService, crypto, preferencesRepository,
                            favoriteDao, playbackHistoryDao, playbackUrlResolver, movieCategoryHydrationDao, syncMetadataRepository, transactionRunner);
                }
            case 45:
                {
                    // The series repository is built like the movie case, but with EpisodeDao and
                    // the series category hydration DAO. It receives neither sync metadata nor a
                    // transaction runner, giving twelve arguments in all.
                    SeriesDao seriesDao = this.component.seriesDao();
                    EpisodeDao episodeDao = this.component.episodeDao();
                    CategoryDao categoryDao = this.component.categoryDao();
                    FavoriteDao favoriteDao = this.component.favoriteDao();
                    PlaybackHistoryDao playbackHistoryDao = this.component.playbackHistoryDao();
                    ProviderDao providerDao = this.component.providerDao();
                    StalkerApiService stalkerApiService = (StalkerApiService) this.component.stalkerApiServiceProvider.get();
                    XtreamApiService xtreamApiService = (XtreamApiService) this.component.xtreamApiServiceProvider.get();
                    CredentialCrypto crypto = (CredentialCrypto) this.component.credentialCryptoProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    PlaybackUrlResolver playbackUrlResolver = (PlaybackUrlResolver) this.component.playbackUrlResolverProvider.get();
                    SeriesCategoryHydrationDao seriesCategoryHydrationDao = databaseModule.provideSeriesCategoryHydrationDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(seriesCategoryHydrationDao);
                    return new SeriesRepositoryImpl(seriesDao, episodeDao, categoryDao, favoriteDao, playbackHistoryDao, providerDao, stalkerApiService,
                            xtreamApiService, crypto, preferencesRepository, playbackUrlResolver, seriesCategoryHydrationDao);
                }
            case 46:
                {
                    Object companion = SyncController.Companion;
                    // SyncController gets the application context and the provider, channel and
                    // EPG repositories. It depends on those repositories, not on SyncManager
                    // directly.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    ProviderRepository providerRepository = (ProviderRepository) this.component.providerRepositoryProvider.get();
                    ChannelRepository channelRepository = (ChannelRepository) this.component.channelRepositoryProvider.get();
                    EpgRepository epgRepository = (EpgRepository) this.component.epgRepositoryProvider.get();
                    return new SyncController(context, providerRepository, channelRepository, epgRepository);
                }
            case 47:
                {
                    // The channel repository takes the channel, category and favorite DAOs,
                    // preferences, a ChannelStateStore and the playback URL resolver. This switch
                    // builds the ChannelStateStore from preferences in case 48, so preferences
                    // reaches this repository twice: directly and through the store.
                    ChannelDao channelDao = this.component.channelDao();
                    CategoryDao categoryDao = this.component.categoryDao();
                    FavoriteDao favoriteDao = this.component.favoriteDao();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    ChannelStateStore parentalControlManager = (ChannelStateStore) this.component.parentalControlManagerProvider.get();
                    PlaybackUrlResolver playbackUrlResolver = (PlaybackUrlResolver) this.component.playbackUrlResolverProvider.get();
                    return new ChannelRepositoryImpl(channelDao, categoryDao, favoriteDao, preferencesRepository, parentalControlManager, playbackUrlResolver);
                }
            // Parental control keeps its state in the settings store, the preferences binding
            // itself.
            case 48:
                {
                    PreferencesRepository parentalControlStore = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    return new ChannelStateStore(parentalControlStore);
                }
            case 49:
                {
                    // DeviceInfoProvider needs only the application context.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return new DeviceInfoProvider(context);
                }
            case 50:
                {
                    // NetworkMonitor combines the application context with preferences, so
                    // building it also requests the preferences binding.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    return new NetworkMonitor(context, preferencesRepository);
                }
            case 51:
                {
                    // LiveSourceRepositoryImpl joins combined M3U profiles and their members with
                    // provider rows, the channel repository and preferences. The two profile DAOs
                    // come from the module and are each null-checked.
                    CombinedM3uProfileDao combinedM3uProfileDao = databaseModule.provideCombinedM3uProfileDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(combinedM3uProfileDao);
                    CombinedM3uProfileMemberDao combinedM3uProfileMemberDao = databaseModule.provideCombinedM3uProfileMemberDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(combinedM3uProfileMemberDao);
                    ProviderDao providerDao = this.component.providerDao();
                    ChannelRepository channelRepository = (ChannelRepository) this.component.channelRepositoryProvider.get();
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    return new LiveSourceRepositoryImpl(combinedM3uProfileDao, combinedM3uProfileMemberDao, providerDao, channelRepository, preferencesRepository);
                }
            case 52:
                {
                    // Auxiliary engine, built from the same context, HTTP client and compatibility
                    // repository as case 5. The two engines therefore share whatever those
                    // provider fields return.
                    PlayerEngine playerEngine = networkModule.provideAuxiliaryPlayerEngine(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule),
                            (OkHttpClient) this.component.okHttpClientProvider.get(), (PlaybackCompatibilityRepository) this.component.playbackCompatibilityRepositoryProvider.get());
                    Preconditions.checkNotNullFromProvides(playerEngine);
                    return playerEngine;
                }
            case 53:
                {
                    // The category repository spans the category, channel, movie and series DAOs,
                    // plus the transaction runner.
                    CategoryDao categoryDao = this.component.categoryDao();
                    ChannelDao channelDao = this.component.channelDao();
                    MovieDao movieDao = this.component.movieDao();
                    SeriesDao seriesDao = this.component.seriesDao();
                    TransactionRunner transactionRunner = (TransactionRunner) this.component.transactionRunnerProvider.get();
                    return new CategoryRepositoryImpl(categoryDao, channelDao, movieDao, seriesDao, transactionRunner);
                }
            case 54:
                // ThemeState, PlaybackQueue and SearchStateRepository take no dependencies. This
                // method returns a new one on each call, so screens share state only if the
                // component reuses a single instance.
                return new ThemeState();
            case 55:
                return new PlaybackQueue();
            case 56:
                return new SearchStateRepository();
            case 57:
                {
                    // MdbCollectionsRepository is built by MdbListModule from the shared HTTP
                    // client and JSON binding, then null-checked.
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    Json json = (Json) this.component.jsonProvider.get();
                    MdbCollectionsRepository mdbListClient = MdbListModule.INSTANCE.provideMdbListClient(okHttpClient, json);
                    Preconditions.checkNotNullFromProvides(mdbListClient);
                    return mdbListClient;
                }
            case 58:
                {
                    // The sports repository is derived from the EspnService binding. Case 59
                    // builds that service from the shared HTTP client and JSON.
                    SportsRepository sportsRepository = sportsModule.provideSportsRepository((EspnService) this.component.espnApiServiceProvider.get());
                    Preconditions.checkNotNullFromProvides(sportsRepository);
                    return sportsRepository;
                }
            case 59:
                {
                    EspnService espnApiService = sportsModule.provideEspnApiService((OkHttpClient) this.component.okHttpClientProvider.get(),
                            (Json) this.component.jsonProvider.get());
                    Preconditions.checkNotNullFromProvides(espnApiService);
                    return espnApiService;
                }
            case 60:
                {
                    // WidgetController needs only the application context.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return new WidgetController(context);
                }
            case 61:
                {
                    // ListState is filled in after construction. items starts as Kotlin's
                    // immutable shared EmptyList and filter as an empty string, so a fresh state
                    // holds no null in either field. Every fresh state refers to the same empty
                    // list object.
                    ListState listState = new ListState();
                    listState.items = kotlin.collections.EmptyList.INSTANCE;
                    listState.filter = "";
                    return listState;
                }
            case 62:
                // SessionStore takes no dependencies. Each call returns a new, separate store.
                return new SessionStore();
            case 63:
                {
                    Object companion = PairingClient.Companion;
                    // PairingClient needs only the shared HTTP client.
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    return new PairingClient(okHttpClient);
                }
            case 64:
                {
                    // FantasyProviderModule receives only the Yahoo provider binding and returns
                    // it as the FantasyProvider type. Its result is null-checked before being
                    // handed out.
                    YahooFantasyProvider yahooFantasyService = (YahooFantasyProvider) this.component.yahooFantasyServiceProvider.get();
                    FantasyProvider fantasyProvider = FantasyProviderModule.INSTANCE.provideFantasyProvider(yahooFantasyService);
                    Preconditions.checkNotNullFromProvides(fantasyProvider);
                    return fantasyProvider;
                }
            case 65:
                {
                    // YahooFantasyProvider pairs the YahooClient with the YahooSessionStore.
                    // YahooClient in case 66 reads the same yahooTokenStoreProvider field, so both
                    // hold the same session store when that provider reuses its instance.
                    YahooClient yahooFantasyRepository = (YahooClient) this.component.yahooFantasyRepositoryProvider.get();
                    YahooSessionStore yahooTokenStore = (YahooSessionStore) this.component.yahooTokenStoreProvider.get();
                    return new YahooFantasyProvider(yahooFantasyRepository, yahooTokenStore);
                }
            case 66:
                {
                    YahooApi yahooFantasyApi = (YahooApi) this.component.yahooFantasyApiProvider.get();
                    YahooSessionStore yahooTokenStore = (YahooSessionStore) this.component.yahooTokenStoreProvider.get();
                    Gson gson = (Gson) this.component.gsonProvider.get();
                    return new YahooClient(yahooFantasyApi, yahooTokenStore, gson);
                }
            case 67:
                {
                    // The Yahoo API is built over a separate client read from
                    // yahooOkHttpClientProvider. Case 68 makes such a client by passing the shared
                    // client to provideYahooOkHttpClient.
                    OkHttpClient yahooOkHttpClient = (OkHttpClient) this.component.yahooOkHttpClientProvider.get();
                    YahooApi yahooFantasyApi = YahooFantasyModule.INSTANCE.provideYahooFantasyApi(yahooOkHttpClient);
                    Preconditions.checkNotNullFromProvides(yahooFantasyApi);
                    return yahooFantasyApi;
                }
            case 68:
                {
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    OkHttpClient yahooOkHttpClient = YahooFantasyModule.INSTANCE.provideYahooOkHttpClient(okHttpClient);
                    Preconditions.checkNotNullFromProvides(yahooOkHttpClient);
                    return yahooOkHttpClient;
                }
            case 69:
                {
                    // YahooSessionStore needs only the application context.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return new YahooSessionStore(context);
                }
            case 70:
                {
                    // ImageCacheManager combines the application context with the shared HTTP
                    // client.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    return new ImageCacheManager(context, okHttpClient);
                }
            case 71:
                {
                    // BackupManager collects preferences, CredentialCrypto, the provider,
                    // favorite, virtual group, playback history, movie and episode DAOs, the
                    // category repository, Gson and the recording schedule DAO.
                    // preferencesRepositoryProvider is read twice, for the second and eleventh
                    // arguments. They are one object only if that provider returns a cached
                    // instance.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    PreferencesRepository preferencesRepository = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    CredentialCrypto crypto = (CredentialCrypto) this.component.credentialCryptoProvider.get();
                    ProviderDao providerDao = this.component.providerDao();
                    FavoriteDao favoriteDao = this.component.favoriteDao();
                    VirtualGroupDao virtualGroupDao = databaseModule.provideVirtualGroupDao((BririRoDatabase) this.component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(virtualGroupDao);
                    PlaybackHistoryDao playbackHistoryDao = this.component.playbackHistoryDao();
                    MovieDao movieDao = this.component.movieDao();
                    EpisodeDao episodeDao = this.component.episodeDao();
                    CategoryRepository categoryRepository = (CategoryRepository) this.component.categoryRepositoryProvider.get();
                    PreferencesRepository parentalPinVerifier = (PreferencesRepository) this.component.preferencesRepositoryProvider.get();
                    Gson gson = (Gson) this.component.gsonProvider.get();
                    RecordingScheduleDao backupScheduleDao = databaseModule.provideRecordingScheduleDao((BririRoDatabase) this.component.databaseProvider.get());
                    return new BackupManager(context, preferencesRepository, crypto, providerDao, favoriteDao, virtualGroupDao, playbackHistoryDao, movieDao,
                            episodeDao, categoryRepository, parentalPinVerifier, gson, backupScheduleDao);
                }
            case 72:
                {
                    // SyncScheduler wraps the SyncManager binding. The first request for the
                    // scheduler may therefore also construct SyncManager and everything it depends
                    // on.
                    SyncManager syncManager = (SyncManager) this.component.syncManagerProvider.get();
                    return new SyncScheduler(syncManager);
                }
            case 73:
                {
                    Object companion = DiscoveryApi.Companion;
                    // DiscoveryApi needs only the shared HTTP client.
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    return new DiscoveryApi(okHttpClient);
                }
            case 74:
                {
                    // This cast is narrower than the PreferencesRepository casts elsewhere. The
                    // object from preferencesRepositoryProvider must be a
                    // ContentSettingsRepository, as case 0 builds, or this case throws
                    // ClassCastException.
                    app.settings.ContentSettingsRepository preferencesRepository = (app.settings.ContentSettingsRepository) this.component.preferencesRepositoryProvider.get();
                    return new SpoilerShieldStore(preferencesRepository);
                }
            case 75:
                {
                    // F1Repository is derived from the JolpicaService binding. Case 76 builds that
                    // service from the shared HTTP client and JSON.
                    F1Repository f1Repository = jolpicaModule.provideF1Repository((JolpicaService) this.component.jolpicaApiServiceProvider.get());
                    Preconditions.checkNotNullFromProvides(f1Repository);
                    return f1Repository;
                }
            case 76:
                {
                    JolpicaService jolpicaApiService = jolpicaModule.provideJolpicaApiService((OkHttpClient) this.component.okHttpClientProvider.get(),
                            (Json) this.component.jsonProvider.get());
                    Preconditions.checkNotNullFromProvides(jolpicaApiService);
                    return jolpicaApiService;
                }
            case 77:
                {
                    // F1LiveRepository is derived from the Openf1Service binding. Case 78 builds
                    // that service from the shared HTTP client and JSON.
                    F1LiveRepository f1LiveRepository = openF1Module.provideF1LiveRepository((Openf1Service) this.component.openF1DataSourceProvider.get());
                    Preconditions.checkNotNullFromProvides(f1LiveRepository);
                    return f1LiveRepository;
                }
            case 78:
                {
                    Openf1Service openF1DataSource = openF1Module.provideOpenF1DataSource((OkHttpClient) this.component.okHttpClientProvider.get(),
                            (Json) this.component.jsonProvider.get());
                    Preconditions.checkNotNullFromProvides(openF1DataSource);
                    return openF1DataSource;
                }
            case 79:
                // TrackedGamesStore takes no dependencies. Each call returns a new store.
                return new TrackedGamesStore();
            case 80:
                {
                    // VpnManager needs only the application context.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    return new VpnManager(context);
                }
            case 81:
                {
                    // VpnProfileRepository reads VpnPreferences from vpnCredentialStoreProvider.
                    // Case 82 builds VpnPreferences from the application context and the same
                    // CredentialCrypto binding that the provider and media repositories read.
                    VpnPreferences vpnCredentialStore = (VpnPreferences) this.component.vpnCredentialStoreProvider.get();
                    return new VpnProfileRepository(vpnCredentialStore);
                }
            case 82:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
                    CredentialCrypto crypto = (CredentialCrypto) this.component.credentialCryptoProvider.get();
                    return new VpnPreferences(context, crypto);
                }
            case 83:
                {
                    // VpnProvisioner joins the DuckTvVpnApi and TorGuardVpnApi bindings with the
                    // VPN preferences store. Cases 84 and 86 build both APIs from
                    // vpnProvisioningClientProvider and Gson.
                    DuckTvVpnApi duckTvVpnApi = (DuckTvVpnApi) this.component.duckTvVpnApiProvider.get();
                    TorGuardVpnApi torGuardVpnApi = (TorGuardVpnApi) this.component.torGuardVpnApiProvider.get();
                    VpnPreferences vpnCredentialStore = (VpnPreferences) this.component.vpnCredentialStoreProvider.get();
                    return new VpnProvisioner(duckTvVpnApi, torGuardVpnApi, vpnCredentialStore);
                }
            case 84:
                {
                    OkHttpClient vpnProvisioningClient = (OkHttpClient) this.component.vpnProvisioningClientProvider.get();
                    Gson gson = (Gson) this.component.gsonProvider.get();
                    DuckTvVpnApi duckTvVpnApi = VpnModule.Companion.provideDuckTvVpnApi(vpnProvisioningClient, gson);
                    Preconditions.checkNotNullFromProvides(duckTvVpnApi);
                    return duckTvVpnApi;
                }
            case 85:
                {
                    OkHttpClient okHttpClient = (OkHttpClient) this.component.okHttpClientProvider.get();
                    // The provisioning client is derived from the shared client by
                    // provideVpnProvisioningClient. The two VPN API cases read this client rather
                    // than the shared one directly.
                    OkHttpClient vpnProvisioningClient = VpnModule.Companion.provideVpnProvisioningClient(okHttpClient);
                    Preconditions.checkNotNullFromProvides(vpnProvisioningClient);
                    return vpnProvisioningClient;
                }
            case 86:
                {
                    OkHttpClient vpnProvisioningClient = (OkHttpClient) this.component.vpnProvisioningClientProvider.get();
                    Gson gson = (Gson) this.component.gsonProvider.get();
                    TorGuardVpnApi torGuardVpnApi = VpnModule.Companion.provideTorGuardVpnApi(vpnProvisioningClient, gson);
                    Preconditions.checkNotNullFromProvides(torGuardVpnApi);
                    return torGuardVpnApi;
                }
            case 87:
                // CastManager needs only the application context.
                return new CastManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule));
            // An id outside 0 to 87 means the component and this switch disagree. The
            // AssertionError carries the offending id, for example "88".
            default:
                {
                    int unknownId = this.id;
                    throw new AssertionError(unknownId);
                }
        }
    }
}
