package com.bririro.app.tvinput;

import android.media.tv.TvInputService;

import app.settings.PreferencesRepository;

import com.bririro.app.ServiceComponentImpl;
import com.bririro.app.SingletonComponentImpl;
import com.bririro.domain.repository.ChannelRepository;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Service base that builds the TV input service's component and injects its fields before the
 * service is created.
 */
public abstract class HiltTvInputServiceBase extends TvInputService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SingletonComponentImpl component = ((ServiceComponentImpl) generatedComponent()).singletonComponent;
      BririRoTvInputService service = (BririRoTvInputService) this;
      service.channelRepository = (ChannelRepository) component.channelRepositoryProvider.get();
      service.preferences = (PreferencesRepository) component.preferencesRepositoryProvider.get();
    }
  }
}
