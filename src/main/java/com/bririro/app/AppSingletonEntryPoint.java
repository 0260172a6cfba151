package com.bririro.app;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point of the application: HiltBririRoBase reaches the singleton component through
 * it to fill BririRoApp's injected fields.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppSingletonEntryPoint {
}
