/*
 * Empty final class with no fields or methods.
 */
package app.data.query;

public final class SyncConfig {
}
