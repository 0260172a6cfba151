package app.data.query;

/**
 * Empty companion holder for CategorySync.
 */
public final class CategorySyncCompanion {
}
