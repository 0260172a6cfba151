/*
 * Service-level component that keeps only its singleton parent and declares no bindings of its
 * own. It exists to implement the service component interfaces listed on the class.
 */
package com.bririro.app;

import app.player.ServiceComponentInterface;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements ServiceComponentInterface, ServiceComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
