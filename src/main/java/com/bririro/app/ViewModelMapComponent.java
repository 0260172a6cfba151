package com.bririro.app;

import com.google.common.collect.ImmutableMap;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModelLazyMapKey;
import com.bririro.app.vpn.VpnViewModelLazyMapKey;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Holds one switching provider per view model and exposes them as a map keyed by the view model's
 * class name.
 */
public final class ViewModelMapComponent extends ViewModelBase {
  public final SingletonComponentImpl singletonComponent;

  public final SavedStateHandle savedStateHandle;

  public final SwitchingProvider appShellViewModelProvider;

  public final SwitchingProvider appUpdatePromptViewModelProvider;

  public final SwitchingProvider autoTuneReminderViewModelProvider;

  public final SwitchingProvider dashboardViewModelProvider;

  public final SwitchingProvider dvrViewModelProvider;

  public final SwitchingProvider dynamicMultiViewViewModelProvider;

  public final SwitchingProvider epgViewModelProvider;

  public final SwitchingProvider favoritesViewModelProvider;

  public final SwitchingProvider guideNowDriftViewModelProvider;

  public final SwitchingProvider homeViewModelProvider;

  public final SwitchingProvider liveVideoBackgroundViewModelProvider;

  public final SwitchingProvider loginUpdateViewModelProvider;

  public final SwitchingProvider movieDetailViewModelProvider;

  public final SwitchingProvider moviesViewModelProvider;

  public final SwitchingProvider multiViewViewModelProvider;

  public final SwitchingProvider parentalControlGroupViewModelProvider;

  public final SwitchingProvider playerSportsViewModelProvider;

  public final SwitchingProvider playerViewModelProvider;

  public final SwitchingProvider providerSetupViewModelProvider;

  public final SwitchingProvider redZoneViewModelProvider;

  public final SwitchingProvider searchViewModelProvider;

  public final SwitchingProvider seriesDetailViewModelProvider;

  public final SwitchingProvider seriesViewModelProvider;

  public final SwitchingProvider settingsViewModelProvider;

  public final SwitchingProvider spoilerShieldViewModelProvider;

  public final SwitchingProvider sportsLivePreviewViewModelProvider;

  public final SwitchingProvider sportsViewModelProvider;

  public final SwitchingProvider syncIndicatorViewModelProvider;

  public final SwitchingProvider tvInputSetupViewModelProvider;

  public final SwitchingProvider vpnViewModelProvider;

  public final SwitchingProvider welcomeViewModelProvider;

  public final SwitchingProvider fantasyYahooViewModelProvider;

  public ViewModelMapComponent(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandleParam;
    // Each index is the case the switching provider uses to pick its view model; 0 to 31 must stay
    // in step with the provider's own cases, and reusing or skipping an index serves the wrong
    // view model or none.
    this.appShellViewModelProvider = new SwitchingProvider(singletonComponent, this, 0);
    this.appUpdatePromptViewModelProvider = new SwitchingProvider(singletonComponent, this, 1);
    this.autoTuneReminderViewModelProvider = new SwitchingProvider(singletonComponent, this, 2);
    this.dashboardViewModelProvider = new SwitchingProvider(singletonComponent, this, 3);
    this.dvrViewModelProvider = new SwitchingProvider(singletonComponent, this, 4);
    this.dynamicMultiViewViewModelProvider = new SwitchingProvider(singletonComponent, this, 5);
    this.epgViewModelProvider = new SwitchingProvider(singletonComponent, this, 6);
    this.favoritesViewModelProvider = new SwitchingProvider(singletonComponent, this, 7);
    this.guideNowDriftViewModelProvider = new SwitchingProvider(singletonComponent, this, 8);
    this.homeViewModelProvider = new SwitchingProvider(singletonComponent, this, 9);
    this.liveVideoBackgroundViewModelProvider = new SwitchingProvider(singletonComponent, this, 10);
    this.loginUpdateViewModelProvider = new SwitchingProvider(singletonComponent, this, 11);
    this.movieDetailViewModelProvider = new SwitchingProvider(singletonComponent, this, 12);
    this.moviesViewModelProvider = new SwitchingProvider(singletonComponent, this, 13);
    this.multiViewViewModelProvider = new SwitchingProvider(singletonComponent, this, 14);
    this.parentalControlGroupViewModelProvider = new SwitchingProvider(singletonComponent, this, 15);
    this.playerSportsViewModelProvider = new SwitchingProvider(singletonComponent, this, 16);
    this.playerViewModelProvider = new SwitchingProvider(singletonComponent, this, 17);
    this.providerSetupViewModelProvider = new SwitchingProvider(singletonComponent, this, 18);
    this.redZoneViewModelProvider = new SwitchingProvider(singletonComponent, this, 19);
    this.searchViewModelProvider = new SwitchingProvider(singletonComponent, this, 20);
    this.seriesDetailViewModelProvider = new SwitchingProvider(singletonComponent, this, 21);
    this.seriesViewModelProvider = new SwitchingProvider(singletonComponent, this, 22);
    this.settingsViewModelProvider = new SwitchingProvider(singletonComponent, this, 23);
    this.spoilerShieldViewModelProvider = new SwitchingProvider(singletonComponent, this, 24);
    this.sportsLivePreviewViewModelProvider = new SwitchingProvider(singletonComponent, this, 25);
    this.sportsViewModelProvider = new SwitchingProvider(singletonComponent, this, 26);
    this.syncIndicatorViewModelProvider = new SwitchingProvider(singletonComponent, this, 27);
    this.tvInputSetupViewModelProvider = new SwitchingProvider(singletonComponent, this, 28);
    this.vpnViewModelProvider = new SwitchingProvider(singletonComponent, this, 29);
    this.welcomeViewModelProvider = new SwitchingProvider(singletonComponent, this, 30);
    this.fantasyYahooViewModelProvider = new SwitchingProvider(singletonComponent, this, 31);
  }

  /**
   * A fresh store wrapper is built on every call around the singleton's shared data store source.
   */
  public final G7.o_2 createDataStore() {
    return new G7.o_2((F7.q_2) singletonComponent.dataStoreSourceProvider.get());
  }

  /**
   * A fresh repository wrapper is built on every call around the singleton's shared repository
   * source.
   */
  public final Z.N_2 createRepository() {
    return new Z.N_2((F7.k_2) singletonComponent.repositorySourceProvider.get());
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    // Always returns the same shared map instance.
    return ImmutableMap.of();
  }

  @Override
  public final Map getHiltViewModelMap() {
    // The size of 32 matches the 32 providers registered below; keep it in step when one is added
    // or removed.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(32);
    // Keys are fully qualified view model class names, so a renamed or moved view model needs its
    // key changed here too.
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
    // These two keys come from lazy key constants instead of literals, so those classes' names are
    // not written out here.
    builder.put(VpnViewModelLazyMapKey.lazyClassKeyName, vpnViewModelProvider);
    builder.put("com.bririro.app.ui.screens.welcome.WelcomeViewModel", welcomeViewModelProvider);
    builder.put(YahooFantasyViewModelLazyMapKey.lazyClassKeyName, fantasyYahooViewModelProvider);
    ImmutableMap map = builder.buildOrThrow();
    return LazyClassKeyMap.of(map);
  }
}
