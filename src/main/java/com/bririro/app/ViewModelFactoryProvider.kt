/*
 * Turns an integer key into a newly built view model for the app's screens and shared UI pieces.
 * get() switches on id, fetches each dependency from a provider on singletonComponent, casts it to
 * the constructor's parameter type and passes it in by position. Per-view-model values such as the
 * SavedStateHandle, getContinueWatching() and searchInputRepository() come from viewModelComponent
 * instead. Several cases also build small helper objects inline, using viewModelComponent's own
 * singletonComponent reference. Nothing is cached here, so each get() builds a new view model and
 * new helpers; whether the injected dependencies are shared between view models is up to the
 * providers themselves.
 */
package com.bririro.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.auth.DeviceAuthApi
import app.auth.DuckTrackSync
import app.auth.FavoritesSyncService
import com.bririro.app.fantasy.yahoo.YahooClient
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.fantasy.yahoo.YahooSessionStore
import com.bririro.app.pairing.PairingClient
import com.bririro.app.tvinput.TvInputSetupViewModel
import com.bririro.app.ui.components.LiveVideoBackgroundViewModel
import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel
import com.bririro.app.ui.components.shell.AppShellViewModel
import com.bririro.app.ui.components.sync.SyncIndicatorViewModel
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.app.ui.screens.dvr.DvrViewModel
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.app.ui.screens.epg.GuideNowDriftViewModel
import com.bririro.app.ui.screens.favorites.FavoritesViewModel
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.app.ui.screens.login.LoginUpdateViewModel
import com.bririro.app.ui.screens.movies.MovieDetailViewModel
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.app.ui.screens.player.PlayerSportsViewModel
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.app.ui.screens.series.SeriesDetailViewModel
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.app.ui.screens.sports.SpoilerShieldViewModel
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.app.ui.screens.welcome.WelcomeViewModel
import com.bririro.app.update.AppUpdatePromptViewModel
import com.bririro.app.vpn.VpnPreferences
import com.bririro.app.vpn.VpnProfileRepository
import com.bririro.app.vpn.VpnProvisioner
import com.bririro.app.vpn.VpnViewModel
import com.bririro.data.remote.mdblist.MdbCollectionsRepository
import com.bririro.data.remote.xtream.GameCardComposables
import app.player.SyncController
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.bririro.app.managers.ChannelStateStore
import com.bririro.app.managers.BackupManager
import com.bririro.domain.repository.EpgSourceRepository
import com.bririro.domain.NotificationStore
import app.settings.PreferencesRepository as ParentalStore
import app.recording.RecordingManager
import com.bririro.app.managers.ReminderManager
import app.settings.SettingsStore
import app.sports.redzone.FantasyProvider
import kotlinx.coroutines.flow.MutableStateFlow
import app.history.ChannelHistory
import dagger.internal.Provider
import app.livepreview.LivePreviewController
import app.livepreview.LivePreviewPlayer
import app.livepreview.WatchLiveSession
import app.ui.compose2.LoginUiState
import multiview.MultiViewSlots
import app.network.NetworkMonitor
import app.playback.PlayerCallbacks
import app.player.PlayerPreferences
import app.player.TrackInfoProvider
import com.bririro.domain.repository.CategoryRepository
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.ContinueRepository
import com.bririro.domain.repository.EpgRepository
import app.library.browse.F1LiveRepository
import com.bririro.domain.repository.F1Repository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.PlaybackProgressRepository
import com.bririro.domain.repository.ProviderRepository
import app.library.browse.SeriesRepository
import app.domain.repository.ProviderRepository2
import com.bririro.domain.repository.SportsRepository
import app.search.SearchInputRepository
import app.session.SessionStore
import app.settings.ContentSettingsRepository
import app.ui.settings.InternetSpeedTester
import app.sports.ui.TrackedGamesStore as CategoryItemCollector
import app.sports.ui.SpoilerShieldStore
import app.sync.SyncManager
import app.sync.ContentStore
import app.player.coroutines.StreamThumbnails
import app.update.AppUpdater
import app.update.GitHubReleaseChecker
import app.library.browse.ContentSession
import app.command.GetContinueWatching
import com.bririro.domain.usecase.ProviderSetupUseCase
import app.command.RecordingScheduler
import com.bririro.domain.usecase.SyncCoordinator
import com.bririro.app.vpn.VpnManager

/**
 * Creates the view model selected by [id] from the singleton and view-model scoped dependencies.
 */
class ViewModelFactoryProvider(
    @JvmField val singletonComponent: SingletonComponentImpl,
    @JvmField val viewModelComponent: ViewModelMapComponent,
    @JvmField val id: Int,
) : Provider<Any> {
    /**
     * Only the branch for the current id runs, so building one view model never resolves the
     * dependencies of the others. Each `as` cast throws ClassCastException if a provider returns
     * an object of another type. That failure shows up only when that particular id is requested,
     * not when the factory is created.
     */
    override fun get(): Any {
        // Valid keys run from 0 to 31, one per view model class. For example, id 4 yields a
        // DvrViewModel holding one RecordingManager, while id 32 or -1 falls to the else branch
        // and throws AssertionError carrying that id. Arguments are positional, so a new
        // constructor parameter needs its provider lookup inserted at the matching position.
        return when(id) {
            // The shell needs only the content settings repository, taken from the same provider
            // that feeds the content settings argument of many cases below.
            0 -> AppShellViewModel(singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository)

            // AppUpdater from this provider is also passed to the dashboard (3) and settings (23)
            // cases, so a change to its provider affects all three view models.
            1 -> AppUpdatePromptViewModel(singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository,
                singletonComponent.appUpdaterProvider.get() as AppUpdater)

            // The ReminderManager here comes from the same provider that guide (6), home (9) and
            // player (17) also receive, paired in this case only with the channel repository.
            2 -> AutoTuneReminderViewModel(singletonComponent.reminderManagerProvider.get() as ReminderManager,
                singletonComponent.channelRepositoryProvider.get() as ChannelRepository)

            // The dashboard gets its Context from the application context module, not from a
            // provider. getContinueWatching() is called on viewModelComponent once for each
            // dashboard built. With fourteen arguments, the order must match the constructor
            // exactly, including the sync manager, updater and recording manager at the end.
            3 -> DashboardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
                singletonComponent.providerRepositoryProvider.get() as ProviderRepository, singletonComponent.liveSourceRepositoryProvider.get() as LiveSourceRepository,
                singletonComponent.favoriteRepositoryProvider.get() as FavoriteRepository, singletonComponent.channelRepositoryProvider.get() as ChannelRepository,
                singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, singletonComponent.movieRepositoryProvider.get() as MovieRepository,
                singletonComponent.seriesRepositoryProvider.get() as SeriesRepository, singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository,
                viewModelComponent.getContinueWatching(), singletonComponent.categoryRepositoryProvider.get() as CategoryRepository,
                singletonComponent.channelSyncServiceProvider.get() as SyncManager, singletonComponent.appUpdaterProvider.get() as AppUpdater,
                singletonComponent.recordingManagerProvider.get() as RecordingManager)

            // This case passes a single RecordingManager, from the same provider that other cases
            // wrap in a RecordingScheduler.
            4 -> DvrViewModel(singletonComponent.recordingManagerProvider.get() as RecordingManager)

            // auxiliaryPlayerEngineProvider is passed as the provider itself, not as its get()
            // result. The view model therefore holds the means to obtain the engine and decides
            // when to call it. Home (9) and multiview (14) receive it the same way.
            5 -> DynamicMultiViewViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
                singletonComponent.livePreviewPlayerProvider.get() as LivePreviewPlayer, singletonComponent.auxiliaryPlayerEngineProvider,
                singletonComponent.channelRepositoryProvider.get() as ChannelRepository, singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, singletonComponent.epgRepositoryProvider.get() as EpgRepository,
                singletonComponent.duckTrackSyncProvider.get() as DuckTrackSync)

            // A RecordingScheduler is built inline from viewModelComponent's singletonComponent,
            // and a RecordingManager from the outer singletonComponent is passed right after it.
            // The guide therefore receives the manager both wrapped and directly.
            // searchInputRepository() is taken from the view-model component rather than from a
            // singleton provider.
            6 -> EpgViewModel(singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.liveSourceRepositoryProvider.get() as LiveSourceRepository, singletonComponent.channelRepositoryProvider.get() as ChannelRepository,
                singletonComponent.epgRepositoryProvider.get() as EpgRepository, singletonComponent.playbackProgressRepositoryProvider.get() as PlaybackProgressRepository,
                singletonComponent.favoriteRepositoryProvider.get() as FavoriteRepository, singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository,
                singletonComponent.channelStateStoreProvider.get() as ChannelStateStore, singletonComponent.reminderManagerProvider.get() as ReminderManager,
                viewModelComponent.searchInputRepository(), RecordingScheduler(viewModelComponent.singletonComponent.recordingManagerProvider.get() as RecordingManager),
                singletonComponent.recordingManagerProvider.get() as RecordingManager, singletonComponent.livePreviewPlayerProvider.get() as LivePreviewPlayer)

            // Favorites takes the Context first and getContinueWatching() last. Its repository set
            // overlaps the dashboard's, but the arguments are in a different order, so argument
            // lists cannot be copied between cases.
            7 -> FavoritesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
                singletonComponent.favoriteRepositoryProvider.get() as FavoriteRepository, singletonComponent.channelRepositoryProvider.get() as ChannelRepository,
                singletonComponent.movieRepositoryProvider.get() as MovieRepository, singletonComponent.seriesRepositoryProvider.get() as SeriesRepository,
                singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, viewModelComponent.getContinueWatching())

            // This case needs only content settings and the EPG repository; no context or
            // view-model scoped values are involved.
            8 -> GuideNowDriftViewModel(singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository,
                singletonComponent.epgRepositoryProvider.get() as EpgRepository)

            // Home receives the Application through provideApplication rather than a plain
            // Context. Its ContentSession is built inline, and there the content settings
            // provider's object is cast to SettingsStore, while the same provider is cast to
            // ContentSettingsRepository elsewhere. That object must therefore satisfy both types,
            // or this case throws ClassCastException. ChannelStateStore reaches home both inside
            // the ContentSession and as its own argument.
            9 -> HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule),
                singletonComponent.providerRepositoryProvider.get() as ProviderRepository, singletonComponent.liveSourceRepositoryProvider.get() as LiveSourceRepository,
                singletonComponent.channelRepositoryProvider.get() as ChannelRepository, singletonComponent.categoryRepositoryProvider.get() as CategoryRepository,
                singletonComponent.favoriteRepositoryProvider.get() as FavoriteRepository, singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository,
                singletonComponent.epgRepositoryProvider.get() as EpgRepository, singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository,
                viewModelComponent.searchInputRepository(), ContentSession(viewModelComponent.singletonComponent.contentSettingsRepositoryProvider.get() as SettingsStore,
                viewModelComponent.singletonComponent.channelStateStoreProvider.get() as ChannelStateStore),
                singletonComponent.channelStateStoreProvider.get() as ChannelStateStore, singletonComponent.reminderManagerProvider.get() as ReminderManager,
                RecordingScheduler(viewModelComponent.singletonComponent.recordingManagerProvider.get() as RecordingManager),
                singletonComponent.recordingManagerProvider.get() as RecordingManager, singletonComponent.channelSyncServiceProvider.get() as SyncManager,
                singletonComponent.syncControllerProvider.get() as SyncController, singletonComponent.multiViewSlotsProvider.get() as MultiViewSlots,
                singletonComponent.livePreviewControllerProvider.get() as LivePreviewController, singletonComponent.livePreviewPlayerProvider.get() as LivePreviewPlayer,
                singletonComponent.auxiliaryPlayerEngineProvider)

            // This view model takes the same pair, LivePreviewPlayer and ChannelRepository, that
            // the sports live preview case (25) takes.
            10 -> LiveVideoBackgroundViewModel(singletonComponent.livePreviewPlayerProvider.get() as LivePreviewPlayer,
                singletonComponent.channelRepositoryProvider.get() as ChannelRepository)

            // This branch is a block, so the provider lookups and their casts below still run
            // before the view model is created. A provider that returns the wrong type makes id 11
            // throw ClassCastException.
            11 -> {
                // Both dependencies are still resolved, although the view model takes no arguments.
                val releaseChecker = singletonComponent.releaseCheckerProvider.get() as GitHubReleaseChecker
                val installer = singletonComponent.appUpdaterProvider.get() as AppUpdater
                val model = LoginUpdateViewModel()
                MutableStateFlow(LoginUiState.DEFAULT)
                // The block's value is its last expression, so this model is what get() returns
                // for id 11.
                model
            }

            // The SavedStateHandle comes from viewModelComponent and is the first argument here.
            // The series detail case (21) uses the same shape, with SeriesRepository in place of
            // MovieRepository.
            12 -> MovieDetailViewModel(viewModelComponent.savedStateHandle,
                singletonComponent.movieRepositoryProvider.get() as MovieRepository, singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, singletonComponent.continueRepositoryProvider.get() as ContinueRepository)

            // Both getContinueWatching() and searchInputRepository() come from viewModelComponent,
            // and MdbCollectionsRepository is last. The series case (22) mirrors this list, with
            // the series repository in place of the movie repository.
            13 -> MoviesViewModel(singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.movieRepositoryProvider.get() as MovieRepository, singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository,
                singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, singletonComponent.favoriteRepositoryProvider.get() as FavoriteRepository,
                viewModelComponent.getContinueWatching(), viewModelComponent.searchInputRepository(),
                singletonComponent.channelStateStoreProvider.get() as ChannelStateStore, singletonComponent.mdbCollectionsRepositoryProvider.get() as MdbCollectionsRepository)

            // Multiview builds its ContentSession the same way home does, so it depends on the
            // content settings object also being a SettingsStore. It receives
            // auxiliaryPlayerEngineProvider uncalled, right after MultiViewSlots.
            14 -> MultiViewViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
                singletonComponent.multiViewSlotsProvider.get() as MultiViewSlots, singletonComponent.auxiliaryPlayerEngineProvider,
                singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, singletonComponent.channelRepositoryProvider.get() as ChannelRepository,
                singletonComponent.favoriteRepositoryProvider.get() as FavoriteRepository, singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository,
                singletonComponent.providerRepositoryProvider.get() as ProviderRepository, singletonComponent.channelStateStoreProvider.get() as ChannelStateStore,
                ContentSession(viewModelComponent.singletonComponent.contentSettingsRepositoryProvider.get() as SettingsStore,
                viewModelComponent.singletonComponent.channelStateStoreProvider.get() as ChannelStateStore))

            // Here the SavedStateHandle is the last argument, while the detail screens take it
            // first. Placement follows each constructor, not a shared convention.
            15 -> ParentalControlGroupViewModel(singletonComponent.categoryRepositoryProvider.get() as CategoryRepository,
                singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, viewModelComponent.savedStateHandle)

            // This case needs only the sports repository.
            16 -> PlayerSportsViewModel(singletonComponent.sportsRepositoryProvider.get() as SportsRepository)

            // The player has the largest argument list, at twenty-five. ChannelHistory is built
            // inline around the playback history repository, which is also passed directly a few
            // positions earlier. A RecordingScheduler is built inline and followed by the bare
            // RecordingManager, as in the guide case.
            17 -> PlayerViewModel(singletonComponent.playerCallbacksProvider.get() as PlayerCallbacks,
                singletonComponent.epgRepositoryProvider.get() as EpgRepository, singletonComponent.channelRepositoryProvider.get() as ChannelRepository,
                singletonComponent.movieRepositoryProvider.get() as MovieRepository, singletonComponent.seriesRepositoryProvider.get() as SeriesRepository,
                singletonComponent.favoriteRepositoryProvider.get() as FavoriteRepository, singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository,
                singletonComponent.providerRepositoryProvider.get() as ProviderRepository, singletonComponent.liveSourceRepositoryProvider.get() as LiveSourceRepository,
                singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, viewModelComponent.searchInputRepository(),
                ChannelHistory(viewModelComponent.singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository),
                RecordingScheduler(viewModelComponent.singletonComponent.recordingManagerProvider.get() as RecordingManager),
                singletonComponent.recordingManagerProvider.get() as RecordingManager, singletonComponent.reminderManagerProvider.get() as ReminderManager,
                singletonComponent.playerPreferencesProvider.get() as PlayerPreferences, singletonComponent.trackInfoProviderProvider.get() as TrackInfoProvider,
                singletonComponent.sessionStoreProvider.get() as SessionStore, singletonComponent.gameCardComposablesProvider.get() as GameCardComposables,
                singletonComponent.streamThumbnailsProvider.get() as StreamThumbnails, singletonComponent.livePreviewControllerProvider.get() as LivePreviewController,
                singletonComponent.livePreviewPlayerProvider.get() as LivePreviewPlayer, singletonComponent.watchLiveSessionProvider.get() as WatchLiveSession,
                singletonComponent.networkMonitorProvider.get() as NetworkMonitor, singletonComponent.duckTrackSyncProvider.get() as DuckTrackSync)

            // ProviderSetupUseCase is built inline from parentalStoreProvider, cast to
            // ParentalStore (an import alias for app.settings.PreferencesRepository), and from the
            // provider repository. The same provider repository type is also the view model's
            // first argument. PairingClient comes last.
            18 -> ProviderSetupViewModel(singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.liveSourceRepositoryProvider.get() as LiveSourceRepository, ProviderSetupUseCase(viewModelComponent.singletonComponent.parentalStoreProvider.get() as ParentalStore,
                viewModelComponent.singletonComponent.providerRepositoryProvider.get() as ProviderRepository),
                singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, singletonComponent.channelRepositoryProvider.get() as ChannelRepository,
                singletonComponent.epgRepositoryProvider.get() as EpgRepository, singletonComponent.playbackProgressRepositoryProvider.get() as PlaybackProgressRepository,
                singletonComponent.pairingClientProvider.get() as PairingClient)

            // RedZone combines sports, channel, provider and content settings data with the
            // FantasyProvider taken from fantasyProviderProvider.
            19 -> RedZoneViewModel(singletonComponent.sportsRepositoryProvider.get() as SportsRepository,
                singletonComponent.channelRepositoryProvider.get() as ChannelRepository, singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, singletonComponent.fantasyProviderProvider.get() as FantasyProvider)

            // Search does not take the channel, movie and series repositories directly. They are
            // wrapped in a ContentStore built inline from viewModelComponent's singletonComponent,
            // and the RecordingManager is the last argument.
            20 -> SearchViewModel(singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                ContentStore(viewModelComponent.singletonComponent.channelRepositoryProvider.get() as ChannelRepository,
                viewModelComponent.singletonComponent.movieRepositoryProvider.get() as MovieRepository,
                viewModelComponent.singletonComponent.seriesRepositoryProvider.get() as SeriesRepository),
                singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, singletonComponent.channelStateStoreProvider.get() as ChannelStateStore,
                singletonComponent.favoriteRepositoryProvider.get() as FavoriteRepository, singletonComponent.categoryRepositoryProvider.get() as CategoryRepository,
                singletonComponent.recordingManagerProvider.get() as RecordingManager)

            // This case mirrors the movie detail case (12): SavedStateHandle first, then the
            // content repository, provider, playback history and continue repository.
            21 -> SeriesDetailViewModel(viewModelComponent.savedStateHandle,
                singletonComponent.seriesRepositoryProvider.get() as SeriesRepository, singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, singletonComponent.continueRepositoryProvider.get() as ContinueRepository)

            // This case mirrors the movies case (13) argument for argument, with SeriesRepository
            // swapped in for MovieRepository.
            22 -> SeriesViewModel(singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.seriesRepositoryProvider.get() as SeriesRepository, singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository,
                singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, singletonComponent.favoriteRepositoryProvider.get() as FavoriteRepository,
                viewModelComponent.getContinueWatching(), viewModelComponent.searchInputRepository(),
                singletonComponent.channelStateStoreProvider.get() as ChannelStateStore, singletonComponent.mdbCollectionsRepositoryProvider.get() as MdbCollectionsRepository)

            // Settings receives the Application, like home, and twenty-five arguments in all.
            // settingsDataRepositoryProvider is cast to ProviderRepository2. A SyncCoordinator is
            // built inline from the provider repository and NotificationStore.
            // GitHubReleaseChecker and AppUpdater are both passed here, whereas the login case
            // only resolves them.
            23 -> SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule),
                singletonComponent.providerRepositoryProvider.get() as ProviderRepository, singletonComponent.liveSourceRepositoryProvider.get() as LiveSourceRepository,
                singletonComponent.categoryRepositoryProvider.get() as CategoryRepository, singletonComponent.channelRepositoryProvider.get() as ChannelRepository,
                singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository, singletonComponent.internetSpeedTesterProvider.get() as InternetSpeedTester,
                singletonComponent.backupManagerProvider.get() as BackupManager, singletonComponent.recordingManagerProvider.get() as RecordingManager,
                singletonComponent.channelStateStoreProvider.get() as ChannelStateStore,
                singletonComponent.channelSyncServiceProvider.get() as SyncManager, singletonComponent.settingsDataRepositoryProvider.get() as ProviderRepository2,
                singletonComponent.movieRepositoryProvider.get() as MovieRepository, singletonComponent.seriesRepositoryProvider.get() as SeriesRepository,
                singletonComponent.playbackHistoryRepositoryProvider.get() as PlaybackHistoryRepository, singletonComponent.syncControllerProvider.get() as SyncController,
                SyncCoordinator(viewModelComponent.singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                viewModelComponent.singletonComponent.notificationStoreProvider.get() as NotificationStore),
                singletonComponent.epgSourceRepositoryProvider.get() as EpgSourceRepository, singletonComponent.epgRepositoryProvider.get() as EpgRepository,
                singletonComponent.releaseCheckerProvider.get() as GitHubReleaseChecker, singletonComponent.appUpdaterProvider.get() as AppUpdater,
                viewModelComponent.searchInputRepository(), singletonComponent.duckTrackSyncProvider.get() as DuckTrackSync,
                singletonComponent.deviceAuthApiProvider.get() as DeviceAuthApi, singletonComponent.favoritesSyncServiceProvider.get() as FavoritesSyncService)

            // The spoiler shield view model takes only its store.
            24 -> SpoilerShieldViewModel(singletonComponent.spoilerShieldStoreProvider.get() as SpoilerShieldStore)

            // This case takes the same LivePreviewPlayer and ChannelRepository pair as the live
            // video background case (10).
            25 -> SportsLivePreviewViewModel(singletonComponent.livePreviewPlayerProvider.get() as LivePreviewPlayer,
                singletonComponent.channelRepositoryProvider.get() as ChannelRepository)

            // Sports receives both F1Repository and F1LiveRepository, which come from different
            // packages. categoryItemCollectorProvider is cast to CategoryItemCollector, an import
            // alias for TrackedGamesStore.
            26 -> SportsViewModel(singletonComponent.sportsRepositoryProvider.get() as SportsRepository,
                singletonComponent.f1RepositoryProvider.get() as F1Repository, singletonComponent.f1LiveRepositoryProvider.get() as F1LiveRepository,
                singletonComponent.channelRepositoryProvider.get() as ChannelRepository, singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.epgRepositoryProvider.get() as EpgRepository, singletonComponent.livePreviewPlayerProvider.get() as LivePreviewPlayer,
                singletonComponent.watchLiveSessionProvider.get() as WatchLiveSession, singletonComponent.categoryItemCollectorProvider.get() as CategoryItemCollector,
                singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository)

            // channelSyncServiceProvider is cast to SyncManager here, the same cast used by the
            // dashboard (3), home (9) and settings (23) cases.
            27 -> SyncIndicatorViewModel(singletonComponent.channelSyncServiceProvider.get() as SyncManager)

            // TV input setup pairs the provider repository with SyncController, which home (9) and
            // settings (23) also receive.
            28 -> TvInputSetupViewModel(singletonComponent.providerRepositoryProvider.get() as ProviderRepository,
                singletonComponent.syncControllerProvider.get() as SyncController)

            // The VPN screen takes the Context first, followed by four VPN-specific dependencies
            // in the order the constructor declares.
            29 -> VpnViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
                singletonComponent.vpnManagerProvider.get() as VpnManager, singletonComponent.vpnProfileRepositoryProvider.get() as VpnProfileRepository,
                singletonComponent.vpnProvisionerProvider.get() as VpnProvisioner, singletonComponent.vpnPreferencesProvider.get() as VpnPreferences)

            // The welcome screen needs only the provider repository.
            30 -> WelcomeViewModel(singletonComponent.providerRepositoryProvider.get() as ProviderRepository)

            // Here the Context is passed last, while every other Context or Application argument
            // in this switch comes first.
            31 -> YahooFantasyViewModel(singletonComponent.yahooClientProvider.get() as YahooClient,
                singletonComponent.yahooSessionStoreProvider.get() as YahooSessionStore, singletonComponent.contentSettingsRepositoryProvider.get() as ContentSettingsRepository,
                singletonComponent.sportsRepositoryProvider.get() as SportsRepository, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule))

            else -> throw AssertionError(id)
        }
    }
}
