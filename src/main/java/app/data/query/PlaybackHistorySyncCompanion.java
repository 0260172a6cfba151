package app.data.query;

/**
 * Empty companion holder for PlaybackHistorySync.
 */
public final class PlaybackHistorySyncCompanion {
}
