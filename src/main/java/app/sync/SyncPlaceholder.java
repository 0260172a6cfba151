/*
 * Empty final class with no fields or methods beyond the implicit constructor.
 */
package app.sync;

public final class SyncPlaceholder {
}
