/*
 * Pairs a coroutine mutex, created unlocked, with a last-update time that starts at zero.
 */
package app.sync;

public final class SyncProgressHolder {
    public final kotlinx.coroutines.sync.MutexImpl tracker;
    public long lastUpdate;

    public SyncProgressHolder() {
        this.tracker = new kotlinx.coroutines.sync.MutexImpl(false);
        this.lastUpdate = 0L;
    }
}
