package com.bririro.app;

import app.launcher.HomeScreenPublisher;
import app.launcher.WatchNextPublisher;
import app.player.SyncController;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity component: the entry points that Hilt's view-model factories, fragment and
 * view managers read, and MainActivity's injector.
 */
public abstract class ActivityEntryPointBase implements MainActivityEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        ActivityComponent,
        GeneratedComponent {

    /**
     * Fills MainActivity's injected fields from the singleton component of this activity component.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
        SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) this).singletonComponent;
        activity.watchNextManager = (WatchNextPublisher) singletonComponent.watchNextPublisherProvider.get();
        activity.launcherRecommendationsManager = (HomeScreenPublisher) singletonComponent.homeScreenPublisherProvider.get();
        activity.tvInputChannelSyncManager = (SyncController) singletonComponent.syncControllerProvider.get();
    }
}
