package app.data.query;

/**
 * Empty companion holder for WatchHistorySync.
 */
public final class WatchHistorySyncCompanion {
}
