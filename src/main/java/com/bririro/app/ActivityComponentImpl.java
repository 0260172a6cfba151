/*
 * Supplies the activity-level parts of the Hilt graph: builders for fragment, view and view-model
 * child components, and the factory that maps view-model class names to their key-module values.
 * It holds references to the singleton component and the activity-retained component it was
 * created under, and passes them down to the child builders it creates. The fragment builder also
 * receives this component itself. The view-model key map is rebuilt on every call to
 * getViewModelKeys. getHiltInternalFactoryFactory pairs a fresh copy of that map with a fresh
 * view-model component builder each time it runs.
 */
package com.bririro.app;

import com.google.common.collect.ImmutableMap;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModelRefAlt;
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel_HiltModules$KeyModule;
import com.bririro.app.tvinput.TvInputSetupViewModel_HiltModules;
import com.bririro.app.ui.components.LiveVideoBackgroundViewModel_HiltModules;
import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel_HiltModules;
import com.bririro.app.ui.components.shell.AppShellViewModel_HiltModules;
import com.bririro.app.ui.components.sync.SyncIndicatorViewModel_HiltModules;
import com.bririro.app.ui.screens.dashboard.DashboardViewModel_HiltModules;
import com.bririro.app.ui.screens.dvr.DvrViewModel_HiltModules;
import com.bririro.app.ui.screens.epg.EpgViewModel_HiltModules;
import com.bririro.app.ui.screens.epg.GuideNowDriftViewModel_HiltModules;
import com.bririro.app.ui.screens.favorites.FavoritesViewModel_HiltModules;
import com.bririro.app.ui.screens.home.HomeViewModel_HiltModules;
import com.bririro.app.ui.screens.login.LoginUpdateViewModel_HiltModules;
import com.bririro.app.ui.screens.movies.MovieDetailViewModel_HiltModules;
import com.bririro.app.ui.screens.movies.MoviesViewModel_HiltModules;
import com.bririro.app.ui.screens.multiview.MultiViewViewModel_HiltModules;
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel_HiltModules;
import com.bririro.app.ui.screens.player.PlayerSportsViewModel_HiltModules;
import com.bririro.app.ui.screens.player.PlayerViewModel_HiltModules;
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel_HiltModules;
import com.bririro.app.ui.screens.search.SearchViewModel_HiltModules;
import com.bririro.app.ui.screens.series.SeriesDetailViewModel_HiltModules;
import com.bririro.app.ui.screens.series.SeriesViewModel_HiltModules;
import com.bririro.app.ui.screens.settings.SettingsViewModel_HiltModules;
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel_HiltModules;
import com.bririro.app.ui.screens.sports.SpoilerShieldViewModel_HiltModules;
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel_HiltModules;
import com.bririro.app.ui.screens.sports.SportsViewModel_HiltModules;
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel_HiltModules;
import com.bririro.app.ui.screens.welcome.WelcomeViewModel_HiltModules;
import com.bririro.app.update.AppUpdatePromptViewModel_HiltModules;
import com.bririro.app.vpn.VpnViewModelLazyMapKey;
import com.bririro.app.vpn.VpnViewModel_HiltModules;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ActivityComponentImpl extends ActivityEntryPointBase {
    /**
     * Always the same reference as this. It is the value handed to the fragment builder as its
     * parent activity component.
     */
    public final ActivityComponentImpl self;

    /**
     * The singleton parent, passed unchanged to the fragment and view-model builders.
     */
    public final SingletonComponentImpl singletonComponent;

    /**
     * The retained parent, also passed to both the fragment and view-model builders.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Both parents are stored as given, with no null check in this constructor.
     */
    public ActivityComponentImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Each call returns a new builder holding the singleton, the retained and this activity
     * component. No builder is cached or reused between calls.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, self);
    }

    /**
     * Unlike the fragment builder, the view builder is created without any component references.
     */
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
    }

    /**
     * Builds the factory from two new parts: the key map from getViewModelKeys and a
     * ViewModelComponentBuilder2 over the singleton and retained components. The activity
     * component itself is not passed. Calling this twice therefore builds the whole map twice.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(),
                new ViewModelComponentBuilder2(singletonComponent, activityRetainedComponent));
    }

    /**
     * Returns a new builder on every call, with the same two parents used inside
     * getHiltInternalFactoryFactory, so both paths start from the same component pair.
     */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder2(singletonComponent, activityRetainedComponent);
    }

    /**
     * Maps each view model's fully qualified class name to the value its KeyModule.provide()
     * returns. Every call creates a new map and runs every provide() call again.
     */
    @Override
    public final Map getViewModelKeys() {
        // Expected size is 32, which matches the count of put calls below. If a view model is
        // added or removed, change this value and the builder size together.
        // The 32 passed here is checked to be non-negative by the builder itself.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(32);
        // Keys are plain strings rather than Class objects, so a misspelled name does not fail
        // here. It only leaves the intended class name absent from the map.
        builder.put("com.bririro.app.ui.components.shell.AppShellViewModel",
                AppShellViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.update.AppUpdatePromptViewModel",
                AppUpdatePromptViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel",
                AutoTuneReminderViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.dashboard.DashboardViewModel",
                DashboardViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.dvr.DvrViewModel",
                DvrViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel",
                DynamicMultiViewViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.epg.EpgViewModel",
                EpgViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.favorites.FavoritesViewModel",
                FavoritesViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.epg.GuideNowDriftViewModel",
                GuideNowDriftViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.home.HomeViewModel",
                HomeViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.components.LiveVideoBackgroundViewModel",
                LiveVideoBackgroundViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.login.LoginUpdateViewModel",
                LoginUpdateViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.movies.MovieDetailViewModel",
                MovieDetailViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.movies.MoviesViewModel",
                MoviesViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.multiview.MultiViewViewModel",
                MultiViewViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel",
                ParentalControlGroupViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.player.PlayerSportsViewModel",
                PlayerSportsViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.player.PlayerViewModel",
                PlayerViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.provider.ProviderSetupViewModel",
                ProviderSetupViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel",
                RedZoneViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.search.SearchViewModel",
                SearchViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.series.SeriesDetailViewModel",
                SeriesDetailViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.series.SeriesViewModel",
                SeriesViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.settings.SettingsViewModel",
                SettingsViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.sports.SpoilerShieldViewModel",
                SpoilerShieldViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel",
                SportsLivePreviewViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.sports.SportsViewModel",
                SportsViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.components.sync.SyncIndicatorViewModel",
                SyncIndicatorViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.tvinput.TvInputSetupViewModel",
                TvInputSetupViewModel_HiltModules.KeyModule.provide());
        // This key comes from a constant on another class instead of a literal. If its value ever
        // equals any other key added here, buildOrThrow fails.
        builder.put(VpnViewModelLazyMapKey.lazyClassKeyName, VpnViewModel_HiltModules.KeyModule.provide());
        builder.put("com.bririro.app.ui.screens.welcome.WelcomeViewModel",
                WelcomeViewModel_HiltModules.KeyModule.provide());
        // Same pattern as the VPN entry. The value comes from
        // YahooFantasyViewModel_HiltModules$KeyModule as imported, rather than from a nested
        // KeyModule like the other entries.
        builder.put(YahooFantasyViewModelRefAlt.lazyClassKeyName, YahooFantasyViewModel_HiltModules$KeyModule.provide());
        // buildOrThrow rejects duplicate keys with IllegalArgumentException instead of keeping one
        // of them. Two entries sharing a class name therefore stop the map from being built at
        // all.
        ImmutableMap keys = builder.buildOrThrow();
        // The immutable string-keyed map is wrapped in Dagger's LazyClassKeyMap before it reaches
        // the view-model factory.
        return LazyClassKeyMap.of(keys);
    }
}
