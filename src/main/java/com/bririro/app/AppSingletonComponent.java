package com.bririro.app;

import app.recording.RecordingManager;
import app.sync.SyncManager;
import app.update.GitHubReleaseChecker;

import com.bririro.data.manager.recording.RecordingReconcileWorker;
import com.bririro.data.sync.SyncWorkerEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Base of the singleton component: the entry points that Hilt's managers reach it through, and the
 * bindings of the graph that the view-model factory and the application read but that
 * SingletonComponentImpl's own switching provider does not build (ProviderFactory2 builds those).
 * The second names of a binding (contentSettingsRepositoryProvider for preferencesRepositoryProvider
 * ...) are set by SingletonComponentImpl's constructor to the same provider.
 */
public abstract class AppSingletonComponent implements AppSingletonEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SyncWorkerEntryPoint,
        RecordingReconcileWorker.Dependencies,
        SingletonComponent,
        GeneratedComponent {
    public Provider contentSettingsRepositoryProvider;

    public Provider databaseProvider;

    public Provider yahooClientProvider;

    public Provider yahooSessionStoreProvider;

    public Provider vpnPreferencesProvider;

    public Provider channelStateStoreProvider;

    public Provider settingsDataRepositoryProvider;

    public Provider channelSyncServiceProvider;

    public Provider playerCallbacksProvider;

    public Provider parentalStoreProvider;

    public Provider liveSourceRepositoryProvider;

    public Provider categoryItemCollectorProvider;

    public Provider spoilerShieldStoreProvider;

    public final Provider appUpdaterProvider;

    public final Provider releaseCheckerProvider;

    public final Provider continueRepositoryProvider;

    public final Provider deviceAuthApiProvider;

    public final Provider duckTrackSyncProvider;

    public final Provider favoritesSyncServiceProvider;

    public final Provider gameCardComposablesProvider;

    public final Provider internetSpeedTesterProvider;

    public final Provider livePreviewControllerProvider;

    public final Provider livePreviewPlayerProvider;

    public final Provider multiViewSlotsProvider;

    public final Provider notificationStoreProvider;

    public final Provider playbackProgressRepositoryProvider;

    public final Provider playerPreferencesProvider;

    public final Provider streamThumbnailsProvider;

    public final Provider trackInfoProviderProvider;

    public final Provider watchLiveSessionProvider;

    public final Provider repositorySourceProvider;

    public final Provider cloudConfigServerResolverProvider;

    public final Provider diagnosticsRepositoryProvider;

    public final Provider credentialCryptoProvider;

    protected AppSingletonComponent() {
        // The factories only read the component when get() runs, after SingletonComponentImpl's
        // constructor has set its own providers.
        SingletonComponentImpl component = (SingletonComponentImpl) this;
        this.appUpdaterProvider = DoubleCheck.provider(new ProviderFactory2(component, 0));
        this.releaseCheckerProvider = DoubleCheck.provider(new ProviderFactory2(component, 1));
        this.continueRepositoryProvider = DoubleCheck.provider(new ProviderFactory2(component, 5));
        this.deviceAuthApiProvider = DoubleCheck.provider(new ProviderFactory2(component, 6));
        this.duckTrackSyncProvider = DoubleCheck.provider(new ProviderFactory2(component, 8));
        this.favoritesSyncServiceProvider = DoubleCheck.provider(new ProviderFactory2(component, 9));
        this.gameCardComposablesProvider = DoubleCheck.provider(new ProviderFactory2(component, 10));
        this.internetSpeedTesterProvider = DoubleCheck.provider(new ProviderFactory2(component, 11));
        this.livePreviewControllerProvider = DoubleCheck.provider(new ProviderFactory2(component, 12));
        this.livePreviewPlayerProvider = DoubleCheck.provider(new ProviderFactory2(component, 13));
        this.multiViewSlotsProvider = DoubleCheck.provider(new ProviderFactory2(component, 14));
        this.notificationStoreProvider = DoubleCheck.provider(new ProviderFactory2(component, 15));
        this.playbackProgressRepositoryProvider = DoubleCheck.provider(new ProviderFactory2(component, 17));
        this.playerPreferencesProvider = DoubleCheck.provider(new ProviderFactory2(component, 19));
        this.streamThumbnailsProvider = DoubleCheck.provider(new ProviderFactory2(component, 22));
        this.trackInfoProviderProvider = DoubleCheck.provider(new ProviderFactory2(component, 23));
        this.watchLiveSessionProvider = DoubleCheck.provider(new ProviderFactory2(component, 24));
        this.repositorySourceProvider = DoubleCheck.provider(new ProviderFactory2(component, 27));
        this.cloudConfigServerResolverProvider = DoubleCheck.provider(new ProviderFactory2(component, 28));
        this.diagnosticsRepositoryProvider = DoubleCheck.provider(new ProviderFactory2(component, 29));
        this.credentialCryptoProvider = DoubleCheck.provider(new ProviderFactory2(component, 30));
    }

    /** The sync manager that the sync workers take from the graph. */
    @Override
    public final SyncManager syncManager() {
        return (SyncManager) ((SingletonComponentImpl) this).syncManagerProvider.get();
    }

    /** What the daily data maintenance works on: the database, its DAOs and the sync manager. */
    @Override
    public final app.sync.DatabaseStats databaseStats() {
        SingletonComponentImpl graph = (SingletonComponentImpl) this;
        com.bririro.data.local.BririRoDatabase database = (com.bririro.data.local.BririRoDatabase) databaseProvider.get();
        return new app.sync.DatabaseStats(database, new app.data.query.ProviderSettingsDao(database), graph.categoryDao(),
                new app.data.query.StreamDao(database), new app.data.query.EpgDao(database), new app.data.query.RecentDao(database),
                graph.favoriteDao(), graph.episodeDao(), syncManager());
    }

    /** The recording manager that the recording reconcile worker takes from the graph. */
    @Override
    public final RecordingManager recordingManager() {
        return (RecordingManager) ((SingletonComponentImpl) this).recordingManagerProvider.get();
    }

    /** The release checker that the application's update check uses (the same binding). */
    public final GitHubReleaseChecker gitHubReleaseChecker() {
        return (GitHubReleaseChecker) releaseCheckerProvider.get();
    }
}
