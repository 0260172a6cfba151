/*
 * Empty interface declaring no methods, so implementing it adds only a type.
 */
package app.sync;

public interface SyncMarker {
}
