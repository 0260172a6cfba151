package app.library.browse;

/**
 * Pairs a cached value with the time in milliseconds it was stored.
 */
public final class CacheEntry {
    public final long timeMillis;
    public final Object value;

    public CacheEntry(Object obj, long j) {
        this.value = obj;
        this.timeMillis = j;
    }
}
