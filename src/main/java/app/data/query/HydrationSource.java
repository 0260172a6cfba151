/*
 * Marker interface with no members, which CatalogSync declares alongside its DAO interface.
 */
package app.data.query;

public interface HydrationSource {
}
