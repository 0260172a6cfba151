package com.bririro.app;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds a service component under the singleton component; the service must be set before build.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
  public final int id;

  public final SingletonComponentImpl singletonComponent;

  public Service service;

  public ServiceCBuilder(int id, SingletonComponentImpl singletonComponent) {
    this.id = id;
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceComponentImpl(singletonComponent);
  }
}
