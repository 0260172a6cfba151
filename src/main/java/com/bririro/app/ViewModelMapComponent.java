/*
 * Hilt view-model component that creates 32 ViewModelFactoryProvider instances, one per view
 * model. Each provider is given the singleton component, this component and its own index from 0
 * to 31. getHiltViewModelMap registers every provider under the fully qualified class name of its
 * view model, with two keys read from separate key classes, and wraps the map in LazyClassKeyMap;
 * the assisted map stays empty. The component also builds GetContinueWatching and
 * SearchInputRepository on demand from the singleton component's providers. It keeps the
 * SavedStateHandle it was built with.
 */
package com.bririro.app;

import com.google.common.collect.ImmutableMap;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModelRef;
import com.bririro.app.vpn.VpnViewModelLazyMapKey;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ViewModelMapComponent extends ViewModelBase {
  /**
   * Source of app-wide dependencies: every provider below receives it, and the two helper builders
   * read the context module and repository providers from it.
   */
  public final SingletonComponentImpl singletonComponent;

  /**
   * The handle passed in by the builder; the providers receive this component and can reach the
   * handle through this public field.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Each provider field is set once in the constructor. The index it gets there, not the field
   * name, is the only argument that sets one provider apart from another.
   */
  public final ViewModelFactoryProvider appShellViewModelProvider;

  public final ViewModelFactoryProvider appUpdatePromptViewModelProvider;

  public final ViewModelFactoryProvider autoTuneReminderViewModelProvider;

  public final ViewModelFactoryProvider dashboardViewModelProvider;

  public final ViewModelFactoryProvider dvrViewModelProvider;

  public final ViewModelFactoryProvider dynamicMultiViewViewModelProvider;

  public final ViewModelFactoryProvider epgViewModelProvider;

  public final ViewModelFactoryProvider favoritesViewModelProvider;

  public final ViewModelFactoryProvider guideNowDriftViewModelProvider;

  public final ViewModelFactoryProvider homeViewModelProvider;

  public final ViewModelFactoryProvider liveVideoBackgroundViewModelProvider;

  public final ViewModelFactoryProvider loginUpdateViewModelProvider;

  public final ViewModelFactoryProvider movieDetailViewModelProvider;

  public final ViewModelFactoryProvider moviesViewModelProvider;

  public final ViewModelFactoryProvider multiViewViewModelProvider;

  public final ViewModelFactoryProvider parentalControlGroupViewModelProvider;

  public final ViewModelFactoryProvider playerSportsViewModelProvider;

  public final ViewModelFactoryProvider playerViewModelProvider;

  public final ViewModelFactoryProvider providerSetupViewModelProvider;

  public final ViewModelFactoryProvider redZoneViewModelProvider;

  public final ViewModelFactoryProvider searchViewModelProvider;

  public final ViewModelFactoryProvider seriesDetailViewModelProvider;

  public final ViewModelFactoryProvider seriesViewModelProvider;

  public final ViewModelFactoryProvider settingsViewModelProvider;

  public final ViewModelFactoryProvider spoilerShieldViewModelProvider;

  public final ViewModelFactoryProvider sportsLivePreviewViewModelProvider;

  public final ViewModelFactoryProvider sportsViewModelProvider;

  public final ViewModelFactoryProvider syncIndicatorViewModelProvider;

  public final ViewModelFactoryProvider tvInputSetupViewModelProvider;

  public final ViewModelFactoryProvider vpnViewModelProvider;

  public final ViewModelFactoryProvider welcomeViewModelProvider;

  public final ViewModelFactoryProvider fantasyYahooViewModelProvider;

  public ViewModelMapComponent(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandleParam;
    // Indices run from 0 to 31 in field order, with no gaps or repeats. A new view model needs a
    // new field, a new index here and its own entry in getHiltViewModelMap.
    this.appShellViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 0);
    this.appUpdatePromptViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 1);
    this.autoTuneReminderViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 2);
    this.dashboardViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 3);
    this.dvrViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 4);
    this.dynamicMultiViewViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 5);
    this.epgViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 6);
    this.favoritesViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 7);
    this.guideNowDriftViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 8);
    // For example, the home provider gets index 9 here and is stored in the map under
    // com.bririro.app.ui.screens.home.HomeViewModel.
    this.homeViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 9);
    this.liveVideoBackgroundViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 10);
    this.loginUpdateViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 11);
    this.movieDetailViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 12);
    this.moviesViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 13);
    this.multiViewViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 14);
    this.parentalControlGroupViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 15);
    this.playerSportsViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 16);
    this.playerViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 17);
    this.providerSetupViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 18);
    this.redZoneViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 19);
    this.searchViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 20);
    this.seriesDetailViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 21);
    this.seriesViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 22);
    this.settingsViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 23);
    this.spoilerShieldViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 24);
    this.sportsLivePreviewViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 25);
    this.sportsViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 26);
    this.syncIndicatorViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 27);
    this.tvInputSetupViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 28);
    this.vpnViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 29);
    this.welcomeViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 30);
    this.fantasyYahooViewModelProvider = new ViewModelFactoryProvider(singletonComponent, this, 31);
  }

  /**
   * A fresh use case is built on every call around the app context and the shared playback history.
   */
  public final app.command.GetContinueWatching getContinueWatching() {
    // The application context comes from the singleton's ApplicationContextModule. The repository
    // comes from the singleton's provider and is cast to PlaybackHistoryRepository, so a provider
    // yielding another type fails with ClassCastException on this call.
    return new app.command.GetContinueWatching(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
        (com.bririro.domain.repository.PlaybackHistoryRepository) singletonComponent.playbackHistoryRepositoryProvider.get());
  }

  /**
   * Builds a new SearchInputRepository on each call, around the RepositorySource from the
   * singleton's provider. Separate calls share that source only when the provider hands back the
   * same object.
   */
  public final app.search.SearchInputRepository searchInputRepository() {
    return new app.search.SearchInputRepository((app.search.RepositorySource) singletonComponent.repositorySourceProvider.get());
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    // No view model here is registered for assisted creation, so this always returns an empty
    // immutable map.
    return ImmutableMap.of();
  }

  @Override
  public final Map getHiltViewModelMap() {
    // A new map is built on every call. The expected size matches the 32 entries below, so the
    // builder need not grow.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(32);
    // LazyClassKeyMap resolves a Class key by its name, so each string must match its view model's
    // fully qualified class name exactly. A misspelt key leaves that view model unfound.
    builder.put("com.bririro.app.ui.components.shell.AppShellViewModel", appShellViewModelProvider);
    builder.put("com.bririro.app.update.AppUpdatePromptViewModel", appUpdatePromptViewModelProvider);
    builder.put("com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel", autoTuneReminderViewModelProvider);
    builder.put("com.bririro.app.ui.screens.dashboard.DashboardViewModel", dashboardViewModelProvider);
    builder.put("com.bririro.app.ui.screens.dvr.DvrViewModel", dvrViewModelProvider);
    builder.put("com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel", dynamicMultiViewViewModelProvider);
    builder.put("com.bririro.app.ui.screens.epg.EpgViewModel", epgViewModelProvider);
    builder.put("com.bririro.app.ui.screens.favorites.FavoritesViewModel", favoritesViewModelProvider);
    builder.put("com.bririro.app.ui.screens.epg.GuideNowDriftViewModel", guideNowDriftViewModelProvider);
    builder.put("com.bririro.app.ui.screens.home.HomeViewModel", homeViewModelProvider);
    builder.put("com.bririro.app.ui.components.LiveVideoBackgroundViewModel", liveVideoBackgroundViewModelProvider);
    builder.put("com.bririro.app.ui.screens.login.LoginUpdateViewModel", loginUpdateViewModelProvider);
    builder.put("com.bririro.app.ui.screens.movies.MovieDetailViewModel", movieDetailViewModelProvider);
    builder.put("com.bririro.app.ui.screens.movies.MoviesViewModel", moviesViewModelProvider);
    builder.put("com.bririro.app.ui.screens.multiview.MultiViewViewModel", multiViewViewModelProvider);
    builder.put("com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel", parentalControlGroupViewModelProvider);
    builder.put("com.bririro.app.ui.screens.player.PlayerSportsViewModel", playerSportsViewModelProvider);
    builder.put("com.bririro.app.ui.screens.player.PlayerViewModel", playerViewModelProvider);
    builder.put("com.bririro.app.ui.screens.provider.ProviderSetupViewModel", providerSetupViewModelProvider);
    builder.put("com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel", redZoneViewModelProvider);
    builder.put("com.bririro.app.ui.screens.search.SearchViewModel", searchViewModelProvider);
    builder.put("com.bririro.app.ui.screens.series.SeriesDetailViewModel", seriesDetailViewModelProvider);
    builder.put("com.bririro.app.ui.screens.series.SeriesViewModel", seriesViewModelProvider);
    builder.put("com.bririro.app.ui.screens.settings.SettingsViewModel", settingsViewModelProvider);
    builder.put("com.bririro.app.ui.screens.sports.SpoilerShieldViewModel", spoilerShieldViewModelProvider);
    builder.put("com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel", sportsLivePreviewViewModelProvider);
    builder.put("com.bririro.app.ui.screens.sports.SportsViewModel", sportsViewModelProvider);
    builder.put("com.bririro.app.ui.components.sync.SyncIndicatorViewModel", syncIndicatorViewModelProvider);
    builder.put("com.bririro.app.tvinput.TvInputSetupViewModel", tvInputSetupViewModelProvider);
    // This key comes from the lazyClassKeyName constant of VpnViewModelLazyMapKey rather than a
    // literal, so its text is defined in that class.
    builder.put(VpnViewModelLazyMapKey.lazyClassKeyName, vpnViewModelProvider);
    builder.put("com.bririro.app.ui.screens.welcome.WelcomeViewModel", welcomeViewModelProvider);
    // The Yahoo fantasy key is likewise read from YahooFantasyViewModelRef.lazyClassKeyName; if it
    // equalled another key, the map would be rejected below.
    builder.put(YahooFantasyViewModelRef.lazyClassKeyName, fantasyYahooViewModelProvider);
    // buildOrThrow throws IllegalArgumentException on duplicate keys. Two entries with the same
    // name therefore fail here on every call, rather than one silently replacing the other.
    ImmutableMap map = builder.buildOrThrow();
    // Wrapping lets callers look providers up by Class while the underlying map stays keyed by
    // string.
    return LazyClassKeyMap.of(map);
  }
}
