/*
 * A marker implementation of ProviderSetupMarkerInterface with no members of its own.
 */
package setup;

import app.core.ProviderSetupMarkerInterface;

public final class ProviderSetupHook implements ProviderSetupMarkerInterface {
}
