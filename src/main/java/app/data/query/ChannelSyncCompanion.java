package app.data.query;

/**
 * Empty companion holder for ChannelSync.
 */
public final class ChannelSyncCompanion {
}
