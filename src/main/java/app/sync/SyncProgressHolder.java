package app.sync;

/**
 * Pairs a tracker with the last update time; lastUpdate starts at 0.
 */
public final class SyncProgressHolder {
    public final E8.c_2 tracker;
    public long lastUpdate;

    public SyncProgressHolder() {
        this.tracker = new E8.c_2();
        this.lastUpdate = 0L;
    }
}
