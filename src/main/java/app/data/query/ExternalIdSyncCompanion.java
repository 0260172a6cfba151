package app.data.query;

/**
 * Empty companion holder for ExternalIdSync.
 */
public final class ExternalIdSyncCompanion {
}
