/*
 * Application base that owns the Hilt singleton component. On the first onCreate, it copies nine
 * dependencies from that component into fields of BririRoApp, and does so before calling
 * super.onCreate(). The component is created by ApplicationComponentManager from a supplier that
 * wraps this application in an ApplicationContextModule. generatedComponent and componentManager
 * both hand out that same manager.
 */
package com.bririro.app;

import android.app.Application;

import app.auth.FavoritesSyncService;
import app.cloudconfig.CloudConfigServerResolver;
import app.library.browse.SyncMetadataRepository;
import app.settings.ContentSettingsRepository;
import app.sync.SyncManager;

import com.bririro.domain.repository.ProviderRepository;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBririRoBase extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards injection so that a second onCreate call does not fetch and overwrite the dependencies
   * again.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new SingletonComponentImpl(new ApplicationContextModule(this)));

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
    if (!injected) {
      injected = true;
      AppSingletonEntryPoint injector = (AppSingletonEntryPoint) componentManager.generatedComponent();
      // The cast assumes this object's runtime class is BririRoApp; any other subclass fails here
      // with ClassCastException.
      BririRoApp app = (BririRoApp) UnsafeCasts.unsafeCast(this);
      SingletonComponentImpl component = (SingletonComponentImpl) injector;
      app.syncManager = (SyncManager) component.syncManagerProvider.get();
      app.preferencesRepository = (ContentSettingsRepository) component.contentSettingsRepositoryProvider.get();
      app.syncMetadataRepository = (SyncMetadataRepository) component.syncMetadataRepositoryProvider.get();
      // gitHubReleaseChecker and providerDao come from component methods, while the other seven
      // fields come from provider get() calls.
      app.gitHubReleaseChecker = component.gitHubReleaseChecker();
      app.duckTrackLibrarySync = (FavoritesSyncService) component.favoritesSyncServiceProvider.get();
      app.providerRepository = (ProviderRepository) component.providerRepositoryProvider.get();
      app.diagnosticsRepository = (app.diagnostics.DiagnosticsRepository) component.diagnosticsRepositoryProvider.get();
      app.providerDao = component.providerDao();
      app.cloudConfigServerResolver = (CloudConfigServerResolver) component.cloudConfigServerResolverProvider.get();
    }
    super.onCreate();
  }
}
