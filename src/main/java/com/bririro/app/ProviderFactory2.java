package com.bririro.app;

import android.content.Context;

import app.auth.Api;
import app.auth.DeviceAuthApi;
import app.auth.DuckTrackSearcher;
import app.auth.DuckTrackSync;
import app.auth.PreferenceUrlSource;
import app.auth.ResolvingAuthSource;
import app.auth.WatchAuthProvider;
import app.cloudconfig.CloudConfigServerResolver;
import app.auth.FavoritesSyncService;
import app.data.query.ProgramStageDao;
import app.diagnostics.DiagnosticsRepository;
import app.livepreview.LivePreviewController;
import app.livepreview.LivePreviewPlayer;
import app.livepreview.WatchLiveSession;
import app.playback.PlayerEngine;
import app.search.RepositorySource;
import app.security.CredentialCryptoImpl;
import app.player.PlayerPreferences;
import app.player.TrackInfoProvider;
import app.player.coroutines.StreamThumbnails;
import app.ui.settings.InternetSpeedTester;
import app.settings.ContentSettingsRepository;
import app.update.AppUpdater;
import app.update.GitHubReleaseChecker;

import com.bririro.app.di.DatabaseModule;
import com.bririro.data.local.BririRoDatabase;
import com.bririro.data.remote.xtream.GameCardComposables;
import com.bririro.domain.NotificationStore;
import com.bririro.domain.repository.ContinueRepository;
import com.bririro.domain.repository.FavoriteRepository;
import com.bririro.domain.repository.PlaybackProgressRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import multiview.MultiViewSlots;

import okhttp3.OkHttpClient;

/**
 * Second switching provider of the singleton component: builds the bindings of AppSingletonComponent
 * selected by {@code id}, from the component's other providers as ProviderFactory does.
 */
public final class ProviderFactory2 implements Provider {
    public final SingletonComponentImpl component;

    public final int id;

    public ProviderFactory2(SingletonComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        DatabaseModule databaseModule = DatabaseModule.INSTANCE;
        switch (id) {
            case 0:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    return new AppUpdater(context, (GitHubReleaseChecker) component.releaseCheckerProvider.get());
                }
            case 1:
                return new GitHubReleaseChecker((OkHttpClient) component.okHttpClientProvider.get());
            case 5:
                return new ContinueRepository();
            case 6:
                return new DeviceAuthApi((OkHttpClient) component.okHttpClientProvider.get());
            // DuckTrack: its auth source (the paired account, else the webhook URL of the settings) and
            // the TMDB resolver on it, as DuckTrackModule binds them.
            case 8:
                {
                    ContentSettingsRepository settings = (ContentSettingsRepository) component.preferencesRepositoryProvider.get();
                    OkHttpClient okHttpClient = (OkHttpClient) component.okHttpClientProvider.get();
                    Api auth = new ResolvingAuthSource(new WatchAuthProvider(settings), new PreferenceUrlSource(settings));
                    return new DuckTrackSync(auth, new DuckTrackSearcher(okHttpClient, auth), okHttpClient, settings,
                            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
                }
            case 9:
                return new FavoritesSyncService(component.providerDao(), component.channelDao(), component.movieDao(),
                        component.seriesDao(), component.episodeDao(), component.favoriteDao(), component.playbackHistoryDao(),
                        (FavoriteRepository) component.favoriteRepositoryProvider.get(),
                        (ContentSettingsRepository) component.preferencesRepositoryProvider.get(),
                        (OkHttpClient) component.okHttpClientProvider.get());
            case 10:
                return new GameCardComposables();
            case 11:
                return new InternetSpeedTester(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (OkHttpClient) component.okHttpClientProvider.get());
            case 12:
                return new LivePreviewController();
            // The preview plays on the auxiliary engine (the previews' and the multiview tiles'); the home pauses it when
            // its channel goes full screen on the player's own engine (HomeViewModel.pausePreview).
            case 13:
                return new LivePreviewPlayer((PlayerEngine) component.auxiliaryPlayerEngineProvider.get());
            case 14:
                return new MultiViewSlots();
            case 15:
                return new NotificationStore();
            case 17:
                {
                    ProgramStageDao programStageDao = databaseModule.provideProgramStageDao((BririRoDatabase) component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(programStageDao);
                    return new PlaybackProgressRepository(component.programDao(), programStageDao);
                }
            case 19:
                return new PlayerPreferences();
            case 22:
                return new StreamThumbnails(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 23:
                return new TrackInfoProvider();
            case 24:
                return new WatchLiveSession();
            case 27:
                return new RepositorySource();
            case 28:
                return new CloudConfigServerResolver((OkHttpClient) component.okHttpClientProvider.get());
            case 29:
                return new DiagnosticsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 30:
                return new CredentialCryptoImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            default:
                throw new AssertionError(id);
        }
    }
}
