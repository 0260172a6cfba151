package app.data.query;

/**
 * Empty companion holder for EpgSync.
 */
public final class EpgSyncCompanion {
}
