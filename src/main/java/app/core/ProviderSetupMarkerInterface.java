package app.core;

/**
 * Marker carried by provider-setup hooks such as setup.ProviderSetupHook; it declares no members.
 */
public interface ProviderSetupMarkerInterface {
}
