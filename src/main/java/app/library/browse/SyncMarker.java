/*
 * Has no members, so an instance carries no data beyond its type.
 */
package app.library.browse;

public final class SyncMarker {
}
