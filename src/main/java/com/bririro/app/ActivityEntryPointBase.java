package com.bririro.app;

import app.launcher.HomeScreenPublisher;
import app.launcher.WatchNextPublisher;
import app.player.SyncController;
import com.bririro.app.cast.CastManager;
import com.bririro.app.cast.CastRouteChooserActivity;
import com.bririro.app.cast.CastRouteChooserActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity component: the entry points that Hilt's view-model factories, fragment and
 * view managers read, and the injectors of MainActivity and the cast route chooser.
 */
public abstract class ActivityEntryPointBase implements MainActivityEntryPoint, CastRouteChooserActivity_GeneratedInjector,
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

    /** Fills the cast route chooser's castManager from the singleton component. */
    @Override
    public void injectCastRouteChooserActivity(CastRouteChooserActivity activity) {
        SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) this).singletonComponent;
        activity.castManager = (CastManager) singletonComponent.castManagerProvider.get();
    }
}
