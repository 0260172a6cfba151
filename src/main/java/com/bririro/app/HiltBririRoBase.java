package com.bririro.app;

import A7.G1_2;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.settings.M3_2;

/**
 * Application base that builds the singleton component and fills the app's injected fields before
 * the rest of startup runs.
 */
public abstract class HiltBririRoBase extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new Y.n_2(18, this));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    // The flag keeps fields from being injected twice if onCreate is entered again.
    if (!injected) {
      injected = true;
      AppSingletonEntryPoint injector = (AppSingletonEntryPoint) componentManager.generatedComponent();
      BririRoApp app = (BririRoApp) UnsafeCasts.unsafeCast(this);
      SingletonComponentImpl component = (SingletonComponentImpl) injector;
      app.syncManager = (M3_2) component.syncManagerProvider.get();
      app.contentSettingsRepository = (k7.w_2) component.contentSettingsRepositoryProvider.get();
      app.startupHelper = (A6.d_2) component.startupHelperProvider.get();
      app.gitHubReleaseChecker = component.gitHubReleaseChecker();
      app.favoritesSyncService = (G1_2) component.favoritesSyncServiceProvider.get();
      app.providerRepository = (F7.u_2) component.providerRepositoryProvider.get();
      app.startupInitializer = (app.auth.P_2) component.startupInitializerProvider.get();
      app.providerRepository2 = (F7.r_2) component.providerRepository2Provider.get();
      app.cloudConfigServerResolver = (t6.c_2) component.cloudConfigServerResolverProvider.get();
    }
    // Injection comes before super.onCreate, so subclass code that runs after this call already
    // sees the fields filled in.
    super.onCreate();
  }
}
