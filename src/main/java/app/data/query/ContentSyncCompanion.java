package app.data.query;

/**
 * Empty companion holder for ContentSync.
 */
public final class ContentSyncCompanion {
}
