package app.data.query;

/**
 * Empty companion holder for VirtualGroupSync.
 */
public final class VirtualGroupSyncCompanion {
}
