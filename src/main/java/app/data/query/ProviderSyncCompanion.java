/*
 * Empty holder type, kept as the static Companion instance on ProviderSync.
 */
package app.data.query;

public final class ProviderSyncCompanion {
}
