/*
 * Empty holder type, kept as the static Companion instance on CatalogSync.
 */
package app.data.query;

public final class CatalogSyncCompanion {
}
