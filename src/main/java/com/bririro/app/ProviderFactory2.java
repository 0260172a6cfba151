package com.bririro.app;

import android.content.Context;

import app.auth.DeviceAuthApi;
import app.auth.FavoritesSyncService;
import app.data.query.ProgramStageDao;
import app.settings.ContentSettingsRepository;
import app.sync.ChannelSyncService;
import app.update.AppUpdater;
import app.update.GitHubReleaseChecker;

import com.bririro.app.di.DatabaseModule;
import com.bririro.data.local.BririRoDatabase;
import com.bririro.domain.repository.FavoriteRepository;
import com.bririro.domain.repository.PlaybackProgressRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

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
            case 2:
                return new ChannelSyncService();
            case 6:
                return new DeviceAuthApi((OkHttpClient) component.okHttpClientProvider.get());
            case 9:
                return new FavoritesSyncService(component.providerDao(), component.channelDao(), component.movieDao(),
                        component.seriesDao(), component.episodeDao(), component.favoriteDao(), component.playbackHistoryDao(),
                        (FavoriteRepository) component.favoriteRepositoryProvider.get(),
                        (ContentSettingsRepository) component.preferencesRepositoryProvider.get(),
                        (OkHttpClient) component.okHttpClientProvider.get());
            case 17:
                {
                    ProgramStageDao programStageDao = databaseModule.provideProgramStageDao((BririRoDatabase) component.databaseProvider.get());
                    Preconditions.checkNotNullFromProvides(programStageDao);
                    return new PlaybackProgressRepository(component.programDao(), programStageDao);
                }
            default:
                throw new AssertionError(id);
        }
    }
}
