package app.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point of the TV input service, installed in the service component.
 */
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface ServiceComponentInterface {
}
