/*
 * Marker interface with no members, so implementers gain no behaviour from it.
 */
package app.data.query;

public interface CategoryHydrationSource {
}
